package unnamed;

import kotlin.Unit;

/**
 * The viewer's effect when it has nothing to show (the drop is not in the list, or its media
 * neither came nor is coming): back to the timeline.
 */
public final class ViewerEffect extends h64 implements ContentFunction {
    public final ScreenViewModel viewModel;
    public final int mode;

    public ViewerEffect(ScreenViewModel viewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return ((ViewerEffect) r((Continuation) continuation, scope)).t(Unit.INSTANCE);
    }

    @Override
    public Continuation r(Continuation completion, Object value) {
        return new ViewerEffect(viewModel, completion, mode);
    }

    @Override
    public Object t(Object result) {
        ResultUtils.throwOnFailure(result);
        viewModel.returnToTimeline();
        return Unit.INSTANCE;
    }
}
