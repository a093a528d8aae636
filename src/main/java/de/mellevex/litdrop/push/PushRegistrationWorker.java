/*
 * Runs the push sync as a WorkManager job. doWork blocks its worker thread in runBlocking, with an
 * empty coroutine context, until a PushSyncCoroutine built around this worker finishes, then
 * returns that coroutine's result as the job's Result.
 */
package de.mellevex.litdrop.push;

import android.content.Context;

import androidx.work.ListenableWorker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.PushSyncCoroutine;

/** Background job that registers or removes this device's push token at the backend. */
public final class PushRegistrationWorker extends ListenableWorker {
    public final Context appContext;

    public PushRegistrationWorker(Context appContext) {
        super(appContext);
        this.appContext = appContext;
    }

    @Override
    public Result doWork() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new PushSyncCoroutine(this).invoke(continuation));
    }
}
