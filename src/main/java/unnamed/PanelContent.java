/*
 * Composable body that assembles a panel's modifier chain and renders its inner content. invoke
 * receives the Composer and change flags, derives a height modifier from the state's height,
 * optionally limits item counts, remembers a value provider keyed on the state, picks a target
 * index from the layout range, and chooses a horizontal or vertical page modifier from the pager
 * orientation. It then passes the combined modifiers and a cached PanelInnerContent to
 * PanelLayout.render. The pager's previousRange is shared state that each composition reads and
 * then overwrites.
 */
package unnamed;

import kotlin.Unit;

public final class PanelContent implements ContentFunction {

    public final ContentScope scope;

    public final PanelState state;

    public final int minItems;

    public final int maxItems;

    public final boolean enabled;

    public final PanelPager pagerState;

    public final LayoutConfig layoutConfig;

    public final DensityConfig density;

    public final Modifier headerModifier;

    public final Modifier footerModifier;

    public final Modifier contentModifier;

    public final Modifier overlayModifier;

    public final PanelContext coroutineContext;

    public final PanelActions actions;

    public final boolean showDivider;

    public final PanelTheme theme;

    public final PanelCallbacks callbacks;

    public final PanelNavigator navigator;

    public final PanelPreferences preferences;

    public final AnalyticsTracker analytics;

    public PanelContent(
            ContentScope scope,
            PanelState state,
            int minItems,
            int maxItems,
            boolean enabled,
            PanelPager pagerState,
            LayoutConfig layoutConfig,
            DensityConfig density,
            Modifier headerModifier,
            Modifier footerModifier,
            Modifier contentModifier,
            Modifier overlayModifier,
            PanelContext coroutineContext,
            PanelActions actions,
            boolean showDivider,
            PanelTheme theme,
            PanelCallbacks callbacks,
            PanelNavigator navigator,
            PanelPreferences preferences,
            AnalyticsTracker analytics) {
        this.scope = scope;
        this.state = state;
        this.minItems = minItems;
        this.maxItems = maxItems;
        this.enabled = enabled;
        this.pagerState = pagerState;
        this.layoutConfig = layoutConfig;
        this.density = density;
        this.headerModifier = headerModifier;
        this.footerModifier = footerModifier;
        this.contentModifier = contentModifier;
        this.overlayModifier = overlayModifier;
        this.coroutineContext = coroutineContext;
        this.actions = actions;
        this.showDivider = showDivider;
        this.theme = theme;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object receiver, Object varying) {
        LayoutConfig parameters = this.layoutConfig;
        long overlayPadding = parameters.range;
        Composer composer = (Composer) receiver;
        int changed = (Integer) varying;
        // shouldCompose gets bit 0 of changed and whether the two low bits differ from 2; when it
        // declines, the group is skipped and nothing is rebuilt.
        if (!composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        PanelState carousel = this.state;

        float recommendedZoom = carousel.heightState.getValue().value;

        // A height equal to zero becomes NaN as the second argument to withHeight, while the first
        // argument keeps the raw value.
        float zoom = Dimension.isEqual(recommendedZoom, 0.0F) ? Float.NaN : recommendedZoom;
        Modifier modifier = SizeModifiers.withHeight(
                EmptyModifier.INSTANCE,
                recommendedZoom,
                zoom);
        RangeChecks.checkMinMax(minItems, maxItems);
        ContentScope carouselScope = this.scope;
        // The limit modifier is added only when enabled is true and the bounds differ from the
        // defaults of 1 and Integer.MAX_VALUE.
        if ((minItems != 1 || maxItems != Integer.MAX_VALUE) && enabled) {
            modifier = modifier.then(new ItemLimitModifier(carouselScope, minItems, maxItems));
        }

        Modifier carouselModifier = modifier;

        // The ProviderLambda is recreated only when the state object changed or nothing was
        // remembered yet, so recompositions reuse the same provider.
        boolean invalidated = composer.changed(carousel);
        Object finalContentFunction = composer.rememberedValue();
        if (invalidated || finalContentFunction == SlotMarkers.empty) {
            finalContentFunction = new ProviderLambda(15, carousel);
            composer.updateRememberedValue(finalContentFunction);
        }
        ValueProvider finalContent = (ValueProvider) finalContentFunction;
        PanelPager panel = this.pagerState;
        PanelOrientation orientation = panel.orientationState.getValue();
        int start = PackedRange.NONE;
        // The range packs two ints as its high and low 32 bits; the target is the first half that
        // differs from previousRange, otherwise PackedRange.end. Example: previous (3,7) and new
        // (5,7) give 5, new (3,9) gives 9, and new (3,7) gives PackedRange.end of the range.
        int target = (int) (overlayPadding >> 32);
        long previousRange = panel.previousRange;
        if (target == (int) (previousRange >> 32)) {
            target = (int) (overlayPadding & 4294967295L);
            if (target == (int) (previousRange & 4294967295L)) {
                target = PackedRange.end(overlayPadding);
            }
        }
        // Stored after the comparison so that the next composition compares against this range.
        panel.previousRange = overlayPadding;
        StyledText annotatedString = parameters.content;
        StyledContent styledContent = MediaUtils.subSequenceText(
                this.density,
                annotatedString);

        Modifier currentPage;
        // Ordinal 0 selects the horizontal page modifier and 1 the vertical one; any other value
        // is reported through ErrorLogger.fail and invoke returns null.
        switch (orientation.ordinal()) {
            case 0:

                currentPage = new HorizontalPageModifier(panel, target, styledContent, finalContent);
                break;
            case 1:

                currentPage = new VerticalPageModifier(panel, target, styledContent, finalContent);
                break;
            default:
                ErrorLogger.fail();

                return null;
        }
        // The page modifier follows the wrapped height and limit chain, then come the header,
        // footer, scope, content and overlay modifiers in that order.
        Modifier chain = MediaUtils.drawNoBackground(ModifierWrappers.wrap(carouselModifier))
                .then(currentPage)
                .then(this.headerModifier)
                .then(this.footerModifier)
                .then(new ScopeModifier(carouselScope))
                .then(this.contentModifier)
                .then(this.overlayModifier);
        // The coroutine context is attached to the whole chain, and the inner content is cached
        // under a fixed key with this composer before rendering.
        Modifier modifiers = ContextModifiers.attach(chain, this.coroutineContext);
        PanelLayout.render(modifiers, LambdaCache.cached(
                1412697320,
                new PanelInnerContent(
                        this.actions,
                        carousel,
                        this.showDivider,
                        this.theme,
                        this.callbacks,
                        this.navigator,
                        parameters,
                        this.preferences,
                        this.analytics,
                        this.coroutineContext,
                        this.maxItems),
                composer
        ), composer, 48);
        return Unit.INSTANCE;
    }
}
