/*
 * Sets up the EditText of the field node PanelLayout opened. On the first pass it clears the
 * background and attaches a watcher that sends typed text to the state's onValueChange. Every pass
 * then applies enabled, the line mode, the IME action and the Done handler, and pushes the value's
 * text and selection into the view. The node's policy field works as a guard around that push, so
 * the watcher does not echo the text back as an edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import kotlin.Unit;

/**
 * The text field's inner content: sets up the EditText node PanelLayout made with the value's
 * text, the style, the keyboard and its Done action; typing hands the new text to the state's
 * onValueChange, and it comes back as the value.
 */
public final class PanelInnerContent implements ContentFunction {
    public final PanelActions actions;
    public final PanelState state;
    public final boolean enabled;
    public final PanelTheme theme;
    public final PanelCallbacks onTextLayout;
    public final PanelNavigator keyboard;
    /**
     * The current value; its content text and its packed selection range are read.
     */
    public final LayoutConfig value;
    public final PanelPreferences offsetMapping;
    public final AnalyticsTracker interactions;
    public final PanelContext bringIntoView;
    /**
     * Only 1 changes the view, making it single-line; other values leave the line mode as it is.
     */
    public final int maxLines;

    public PanelInnerContent(PanelActions actions, PanelState state, boolean enabled, PanelTheme theme, PanelCallbacks onTextLayout,
            PanelNavigator keyboard, LayoutConfig value, PanelPreferences offsetMapping, AnalyticsTracker interactions,
            PanelContext bringIntoView, int maxLines) {
        this.actions = actions;
        this.state = state;
        this.enabled = enabled;
        this.theme = theme;
        this.onTextLayout = onTextLayout;
        this.keyboard = keyboard;
        this.value = value;
        this.offsetMapping = offsetMapping;
        this.interactions = interactions;
        this.bringIntoView = bringIntoView;
        this.maxLines = maxLines;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        LayoutNode node = c.currentNode();
        // The cast assumes the node's view is an EditText.
        EditText view = (EditText) node.view;
        // The watcher captures this local, so it keeps the state from the pass that inserted the
        // node.
        PanelState state = this.state;
        // True only while the node is being inserted, so the background is cleared and the watcher
        // added once per view. Adding the watcher on every pass would stack listeners and fire
        // onValueChange several times for one edit.
        if (c.inserting) {
            view.setBackground(null);
            view.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    // A non-null policy means invoke itself is writing the text, so that change is
                    // dropped. Without this check the pushed value would come back as a user edit.
                    if (node.policy == null && state.onValueChange != null) {
                        state.onValueChange.invoke(s.toString());
                    }
                }
            });
        }
        view.setEnabled(this.enabled);
        if (this.maxLines == 1) {
            view.setSingleLine(true);
        }
        // Actions of any other type give null, so Done then falls through to the platform.
        KeyboardActionsSpec actions = this.actions instanceof KeyboardActionsSpec ? (KeyboardActionsSpec) this.actions : null;
        // Keyboard settings of any other type give IME_ACTION_UNSPECIFIED.
        view.setImeOptions(this.keyboard instanceof KeyboardSettings ? ((KeyboardSettings) this.keyboard).imeAction : EditorInfo.IME_ACTION_UNSPECIFIED);
        // A new listener replaces the old one on each pass, so it always sees this pass's actions.
        // Returning true marks Done as handled; other actions, or a missing onDone, return false
        // so the platform's default runs.
        view.setOnEditorActionListener((v, action, event) -> {
            if (action == EditorInfo.IME_ACTION_DONE && actions != null && actions.onDone != null) {
                actions.onDone.invoke(v);
                return true;
            }
            return false;
        });
        String text = this.value.content.text;
        boolean differs = !view.getText().toString().equals(text);
        // Set before styling, so any text TextLabel.style writes is ignored by the watcher, and
        // cleared only after the selection is placed.
        node.policy = Boolean.TRUE;
        // The text is passed only when it differs from what the view shows; otherwise null goes in
        // its place.
        TextLabel.style(view, differs ? text : null, 0, 0, null, 0, (TextAppearance) this.theme, c);
        if (differs) {
            // After a text change the cursor moves to the end of the value's range, clamped to the
            // view's length. For example, end 10 on a 6-character text gives 6, so setSelection
            // never gets an index past the text.
            view.setSelection(Math.min(PackedRange.end(this.value.range), view.length()));
        }
        // Clearing the guard lets later typing reach onValueChange again.
        node.policy = null;
        return Unit.INSTANCE;
    }
}
