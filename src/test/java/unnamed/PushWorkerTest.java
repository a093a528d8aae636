/*
 * Enqueues the push registration worker through WorkManager under Robolectric, with push switched
 * on in the app's preference file. It then blocks on the work's info future for up to ten seconds
 * and expects the run to have succeeded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import de.mellevex.litdrop.push.PushRegistrationWorker;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushWorkerTest {
    @Test
    public void workManagerRunsThePushWorkerToItsResult() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit, not apply, so the flag is written before the work is enqueued.
        app.getSharedPreferences("litdrop_preferences", Context.MODE_PRIVATE).edit().putBoolean("push_enabled", true).commit();
        OneTimeWorkRequest request = OneTimeWorkRequest.from(PushRegistrationWorker.class);
        WorkManager.getInstance(app).enqueue(request);
        // The push values of this build are blank, so the worker ends at once as a success.
        WorkInfo info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get(10, TimeUnit.SECONDS);
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
    }
}
