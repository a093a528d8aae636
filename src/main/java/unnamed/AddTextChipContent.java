/*
 * Composes a text chip inside box constraints. It derives a vertical fraction from the base size,
 * the clamped height and a counter, offsets a full-width translucent bar by that fraction, and
 * fills the bar with either a text field or a text label. The fraction, count and height go into
 * remembered state cells, so the kept tap handler reads current values. That handler is rebuilt
 * only when those cells or onTap change. readOnly and clickable decide both whether taps are
 * handled and which content is shown.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;

/**
 * Chip laid out inside box constraints. It is shifted vertically by a computed fraction and
 * shows either a text field or a label.
 */
public final class AddTextChipContent implements ComposableLambda {
    /**
     * Its value feeds layoutFraction, and the same holder is given to the layout-change callback
     * remembered below.
     */
    public final IntStateHolder counter;
    public final DensityInfo density;
    public final float baseSize;
    public final boolean readOnly;
    public final boolean clickable;
    public final Callback onTap;
    public final ValueProvider interactionSource;
    public final ShapeHandle shape;
    public final ValueProvider valueProvider;
    public final String text;
    public final Callback onValueChange;

    public AddTextChipContent(DensityInfo density, float baseSize, boolean readOnly, boolean clickable, Callback onTap, ValueProvider interactionSource, IntStateHolder counter, ShapeHandle shape, ValueProvider valueProvider, String text, Callback onValueChange) {
        this.density = density;
        this.baseSize = baseSize;
        this.readOnly = readOnly;
        this.clickable = clickable;
        this.onTap = onTap;
        this.interactionSource = interactionSource;
        this.counter = counter;
        this.shape = shape;
        this.valueProvider = valueProvider;
        this.text = text;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object boxWithConstraintsScope, Object composer, Object changed) {
        BoxConstraintsScope scope = (BoxConstraintsScope)boxWithConstraintsScope;
        Composer ui = (Composer)composer;
        int dirty = (Integer)changed;
        scope.getClass();
        // When the caller left the scope's change bits unset, the composer is asked, and 4
        // (changed) or 2 (unchanged) is recorded.
        if ((dirty & 6) == 0) {
            dirty |= ui.changed(scope) ? 4 : 2;
        }

        // Of bits 0, 1 and 4, the second argument is false only when exactly bits 1 and 4 are set
        // (dirty & 0x13 == 18). When shouldExecute declines, the else branch skips to the group
        // end.
        if (ui.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The bar moves up and down, so its extent is the height, as in the renderer.
            float maxHeight = scope.getMaxHeight();
            DensityInfo density = this.density;
            // toDp converts the constraint height through the density before the lower clamp
            // below.
            float heightPx = density.toDp(maxHeight);
            // Keeps the height passed to layoutFraction at 1 or more.
            if (heightPx < 1.0F) {
                heightPx = 1.0F;
            }

            IntStateHolder counter = this.counter;
            int count = counter.getIntValue();
            float fraction = Checks.layoutFraction(baseSize, heightPx, count);
            // The three values sit in remembered state cells, so the tap handler kept across
            // compositions can read the latest fraction, count and height.
            StateCell fractionState = StateUtils.rememberUpdated(fraction, ui);
            StateCell countState = StateUtils.rememberUpdated(counter.getIntValue(), ui);
            StateCell widthState = StateUtils.rememberUpdated(heightPx, ui);
            // Font size is the smaller of 3.8% of the height and 6% of the width, with a floor of
            // 12. Height 400 and width 300 give min(15.2, 18) = 15.2, while 200 by 150 give 7.6,
            // which is raised to 12.
            float fontSize = Math.min(scope.getMaxHeight() * 0.038F, scope.getMaxWidth() * 0.06F);
            if (fontSize < 12.0F) {
                fontSize = 12.0F;
            }

            // Text and line sizes are both divided by the font scale. The line height is 1.18
            // times the font size, so 15.2 gives about 17.9 before that division.
            long textSize = Packing.pack(fontSize / density.getFontScale(), 4294967296L);
            long textColor = ColorValues.FOREGROUND;
            long lineHeight = Packing.pack(fontSize * 1.18F / density.getFontScale(), 4294967296L);
            TextWeight weight = TextWeight.STRONG;
            TextAppearance style = new TextAppearance(textColor, textSize, weight, 0L, 3, lineHeight, 16613368);
            BoxAlignment alignment = Alignments.DEFAULT_ALIGNMENT;
            // The fraction places the bar's centre. A fraction of 0.5 stays centred. For example,
            // 0.75 with a height of 400 moves the chip 100 down.
            Modifier positioned = SizeModifiers.fillMaxWidth(CommonHelpers.offsetVertically(new AlignedModifier(alignment, false), (fraction - 0.5F) * scope.getMaxHeight()), 1.0F);
            Object counterCallback = ui.rememberedValue();
            EmptySentinel empty = SlotMarkers.empty;
            // An empty slot means first composition. The layout-change callback is made once and
            // then reused, with no key check on counter.
            if (counterCallback == empty) {
                counterCallback = new SwitchLambda(23, counter);
                ui.updateRememberedValue(counterCallback);
            }

            Modifier modifier = UiFunctions.background(KernelUtils.onLayoutChanged(positioned, (Callback)counterCallback), ColorValues.withAlpha(0.58F, ColorValues.OVERLAY), UiFunctions.RECTANGLE);
            boolean readOnly = this.readOnly;
            boolean clickable = this.clickable;
            // Taps are handled only when the chip is not read-only and is clickable. The else
            // branch opens and closes an empty group, so both cases produce a group at this point.
            if (!readOnly && clickable) {
                ui.startReplaceGroup(-1225554600);
                Boolean key = clickable;
                boolean stateChanged = ui.changed(fractionState) | ui.changed(widthState) | ui.changed(countState);
                Callback onTap = this.onTap;
                boolean invalid = stateChanged | ui.changed(onTap);
                Object tapHandler = ui.rememberedValue();
                // The handler is rebuilt on first composition or when any state cell or onTap
                // changed, so it never keeps an old onTap.
                if (invalid || tapHandler == empty) {
                    tapHandler = new TapHandler(fractionState, onTap, widthState, countState);
                    ui.updateRememberedValue(tapHandler);
                }

                // pointerInput is keyed on clickable, and the result is then made clickable with
                // the given interaction source.
                modifier = ClickModifiers.clickable(PointerModifiers.pointerInput(modifier, key, (PointerInputEventHandler)tapHandler), false, null, interactionSource, 15);
                ui.endGroup(false);
            } else {
                ui.startReplaceGroup(-1224621469);
                ui.endGroup(false);
            }

            // The bar gets a size constraint built from NaN and 40, then padding of 18 and 9,
            // before it is materialized as the node's modifier.
            Modifier padded = ClickModifiers.padding(SizeModifiers.sizeIn(modifier, Float.NaN, 40.0F), 18.0F, 9.0F);
            BoxPolicy policy = BoxLayouts.measurePolicy(alignment, false);
            int hashCode = Long.hashCode(ui.compoundKeyHash);
            LocalValues locals = ui.currentLocals();
            Modifier materialized = MediaUtils.rememberModifier(ui, padded);
            NodeFactoryHolder.COMPANION.getClass();
            // A layout node is created while inserting or reused otherwise. It then gets its
            // measure policy, locals and composite key, is synced, and finally gets its modifier.
            // The endGroup(true) further down closes this node.
            ui.startReusableNode();
            if (ui.inserting) {
                ui.createNode(TreeNode.CONSTRUCTOR);
            } else {
                ui.useNode();
            }

            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, ui, policy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, ui, locals);
            Integer compositeKey = hashCode;
            NodeUpdater.set(NodeSetters.SET_COMPOSITE_KEY, ui, compositeKey);
            NodeUpdater.sync(ui);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, ui, materialized);
            String text = this.text;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The text field appears only when readOnly and clickable are both true. Every other
            // combination shows the label.
            if (readOnly && clickable) {
                ui.startReplaceGroup(-437990775);
                Modifier fieldModifier = FocusModifiers.focusTarget(SizeModifiers.fillMaxWidth(base, 1.0F), this.shape);
                SolidBrush cursorBrush = new SolidBrush(textColor);
                KeyboardSettings keyboard = new KeyboardSettings(119);
                ValueProvider valueProvider = this.valueProvider;
                boolean providerChanged = ui.changed(valueProvider);
                Object doneAction = ui.rememberedValue();
                // The done action is rebuilt when valueProvider changes, so keyboard actions
                // always reach the current provider.
                if (providerChanged || doneAction == empty) {
                    doneAction = new ActionLambda(2, valueProvider);
                    ui.updateRememberedValue(doneAction);
                }

                Callback onDone = (Callback)doneAction;
                KeyboardActionsSpec actions = new KeyboardActionsSpec(62, onDone);
                Callback onValueChange = this.onValueChange;
                boolean callbackChanged = ui.changed(onValueChange);
                Object changeHandler = ui.rememberedValue();
                // The change handler follows the same rule: a new onValueChange replaces it,
                // otherwise the first instance is kept.
                if (callbackChanged || changeHandler == empty) {
                    changeHandler = new ValueChangeLambda(0, onValueChange);
                    ui.updateRememberedValue(changeHandler);
                }

                TextFieldHost.show(text, (Callback)changeHandler, fieldModifier, false, style, keyboard, actions, false, 0, 0, null, null, null, cursorBrush,
                        LambdaCache.cached(738338653, new DecorationLambda(2, text, style), ui), ui, 1572864, 221184, 16152);
                ui.endGroup(false);
            } else {
                ui.startReplaceGroup(-437064929);
                String label;
                // Blank text falls back to a fixed placeholder label, drawn at 72% of the
                // foreground colour's alpha.
                if (StringUtils.isBlank(text)) {
                    label = "Text hinzuf\u00fcgen";
                } else {
                    label = text;
                }

                TextAppearance labelStyle = StringUtils.isBlank(text) ? TextAppearance.copy(style, ColorValues.withAlpha(0.72F, textColor), 0L, null, null, 0L, 0L, null, 16777214) : style;
                TextRenderer.text(label, SizeModifiers.fillMaxWidth(base, 1.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, ui, 48, 131068);
                ui.endGroup(false);
            }

            // Closes the layout node opened by startReusableNode.
            ui.endGroup(true);
        } else {
            ui.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
