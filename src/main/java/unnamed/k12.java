package unnamed;

/** Push sync scheduling and launch under a shrunk owner. */
public final class k12 {
    private k12() {
    }

    /** Lets the push worker register this device's push token again. */
    public static void o(android.app.Application application) {
        ScreenViewModel.schedulePushSync(application);
    }

    /** launch with Kotlin's default mask (bit 1 context, bit 2 start). */
    public static JobHandle y(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return new JobHandle(CoreUtils.launch(scope, context, start, block, mask));
    }
}
