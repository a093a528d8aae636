/*
 * Launches ResumableJob with case 18 under a supervisor scope on IoScheduler and samples the
 * StateCell it writes every 50 ms for 2.5 s, expecting Instant values. After the scope is
 * cancelled, the test waits up to two seconds for the job to stop. It then checks that the cell
 * keeps the same object for longer than one tick period.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.util.HashSet;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The view model's 1-second clock (ResumableJob case 18) on the coroutine plumbing (h64, launch, delay). */
@RunWith(RobolectricTestRunner.class)
public class CoroutineRuntimeTest {
    @Test
    public void clockTicksEverySecondUntilItsScopeIsCancelled() throws Exception {
        StateCell<Object> clock = new StateCell<>(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        Job job = CoreUtils.launch(scope, IoScheduler.INSTANCE, null, new ResumableJob(clock, null, 18), 2);

        // A set counts distinct instants, so many samples of one tick count once; a one-second
        // clock seen for 2.5 s yields 2 or 3 values, and 4 leaves room for timing slack.
        Set<Object> ticks = new HashSet<>();
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) {
            Object now = clock.getValue();
            if (now != null) {
                assertTrue(now instanceof Instant);
                ticks.add(now);
            }
            Thread.sleep(50);
        }
        assertTrue("ticks: " + ticks.size(), ticks.size() >= 2 && ticks.size() <= 4);

        CoroutineScopeKt.cancel(scope, null);
        for (int i = 0; i < 40 && job.isActive(); i++) {
            Thread.sleep(50);
        }
        assertFalse(job.isActive());
        Object last = clock.getValue();
        Thread.sleep(1300);
        // Reference equality: with the job stopped, no new Instant may be written during 1.3 s,
        // which is longer than one tick.
        assertTrue(last == clock.getValue());
    }
}
