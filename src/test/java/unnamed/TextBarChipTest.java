/*
 * Composes the text bar chip alone inside a 300 by 400 box on a plain activity, and checks its
 * placement, tap-to-edit and drag against the values the export uses. The bar's state lives in a
 * three-slot array. Each callback writes its slot, records an event and invalidates the content,
 * so the next composition reads the new values. The tests reach the chip through fixed child
 * positions and search below it for its TextView or EditText.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A text bar on the review preview: placed like the export, tapped, dragged and edited. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextBarChipTest {
    /**
     * Slots are text, vertical position as a fraction of the box height, and editing. A position
     * of 0.75 puts the centre at 300 of 400, which is 100 below the middle.
     */
    private final Object[] bar = {"", 0.75f, false};
    /**
     * Every callback in order: positions as Float, tap, done, and typed text. Tests check both the
     * order and what is absent.
     */
    private final List<Object> events = new ArrayList<>();
    private Activity activity;

    private View show() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DensityInfo density = DensityInfo.of(activity);
        ContentSetter.setContent(activity, new ComposableBlock(1, (ContentFunction) (c, ch) -> {
            Composer composer = (Composer) c;
            IntStateHolder height = (IntStateHolder) composer.remember("h", () -> new IntStateHolder(0));
            Ui.box(composer, ViewModifier.size(EmptyModifier.INSTANCE, 300, 400), (Ui.Content) box ->
                    ComposableBlock.run(new AddTextChipContent(density, (Float) bar[1], (Boolean) bar[2], true,
                            pos -> { bar[1] = pos; events.add(pos); ContentSetter.invalidate(); return Unit.INSTANCE; },
                            () -> { bar[2] = true; events.add("tap"); ContentSetter.invalidate(); return Unit.INSTANCE; },
                            height, new ShapeHandle(), () -> { bar[2] = false; events.add("done"); return Unit.INSTANCE; }, (String) bar[0],
                            text -> { bar[0] = text; events.add(text); ContentSetter.invalidate(); return Unit.INSTANCE; }),
                            new BoxConstraintsScope(300, 400), box));
            return Unit.INSTANCE;
        }, true));
        // Composition must have produced the views before bar() walks them.
        shadowOf(Looper.getMainLooper()).idle();
        return bar();
    }

    /** The chip: content view, composition root, the preview box, the chip. */
    private View bar() {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((ViewGroup) root.getChildAt(0)).getChildAt(0);
    }

    /**
     * Depth-first search that checks the given view first and returns the first match, or null if
     * there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Converts dp to pixels with the activity's display metrics, the unit the chip's translation
     * is compared in.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    @Test
    public void blankBarShowsPlaceholderAtItsPlaceInTheRendererSize() {
        View chip = show();
        TextView label = find(chip, TextView.class);
        assertEquals("Text hinzuf\u00fcgen", label.getText().toString());
        // centre at 0.75 of the height: 0.25 * 400 dp below the middle
        assertEquals(Math.round(dp(100)), chip.getTranslationY(), 1f);
        // max(12, min(400 * 0.038, 300 * 0.06)) = 15.2 sp, as the export sizes it
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.2f, activity.getResources().getDisplayMetrics()), label.getTextSize(), 0.01f);
    }

    @Test
    public void tapEditsAndTypingGoesToTheBar() {
        View chip = show();
        // performClick is true only when a click listener ran, so the chip handles taps itself.
        assertTrue(chip.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again after recomposition, because editing shows a field containing an
        // EditText where the chip was.
        View field = bar();
        EditText edit = find(field, EditText.class);
        assertNotNull(edit);
        edit.setText("Hallo");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hallo", bar[0]);
        assertEquals("Hallo", find(field, EditText.class).getText().toString());
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // The order tap, text, done shows that the field opens after the tap, reports each change,
        // and ends editing on the IME done action.
        assertEquals(List.of("tap", "Hallo", "done"), events);
    }

    @Test
    public void dragMovesTheBarDownAndKeepsItInside() {
        View chip = show();
        long t = SystemClock.uptimeMillis();
        chip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        chip.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 10 + dp(40), 0));
        // 40 dp down in a 400 dp box is 0.1 of the height: 0.75 + 0.1 = 0.85.
        assertEquals(0.85f, (Float) events.get(0), 0.01f);
        // Another 400 dp would reach far past the bottom. The last reported position stays between
        // 0.85 and 1, so the bar is held inside the box.
        chip.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 10 + dp(400), 0));
        chip.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 10 + dp(400), 0));
        shadowOf(Looper.getMainLooper()).idle();
        float last = (Float) events.get(events.size() - 1);
        assertTrue(last < 1f && last > 0.85f);
        // No tap was recorded, so releasing a drag does not count as a click.
        assertTrue(!events.contains("tap"));
    }
}
