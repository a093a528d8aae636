/*
 * Uses the shared FrameDispatcher to check ordering: nothing runs at dispatch time, and one idle
 * of the main looper runs a, b, then c. c was queued by a while it ran, so blocks dispatched
 * during a drain go to the end of the same pass. Afterwards taskScheduled is false, so no looper
 * task is left pending.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main thread's dispatcher: blocks run in order on the looper, with the blocks they dispatch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameDispatcherTest {
    @Test
    public void blocksRunInOrderIncludingOnesDispatchedWhileRunning() {
        FrameDispatcher main = (FrameDispatcher) FrameDispatcher.sharedPool.get();
        List<String> ran = new ArrayList<>();
        main.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            ran.add("a");
            main.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add("c"));
        });
        main.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add("b"));
        // Dispatch only queues; nothing may run until the looper is idled.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a", "b", "c"), ran);
        assertFalse(main.taskScheduled);
    }
}
