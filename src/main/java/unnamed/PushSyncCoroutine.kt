/*
 * Runs as the body of a WorkManager worker and brings the backend's push registration in line with
 * the local push setting. It reads the setting from shared preferences, loads stored device
 * credentials and then either registers the current FCM token or sends a DELETE to remove it.
 * Whenever push is off, it deletes the local token too. Any exception is logged and turned into a
 * retry result, so WorkManager reschedules the work.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import de.mellevex.litdrop.push.PushRegistrationWorker
import java.io.IOException

// Registers or removes this device's push token at the backend, depending on the push setting
class PushSyncCoroutine : Any {
    val worker: PushRegistrationWorker

    constructor(worker: PushRegistrationWorker) {
        this.worker = worker
    }

    suspend fun invoke(): ListenableWorker.Result {
        val context = worker.appContext
        try {
            val localeTags: List<String> = listOf("", "", "", "")
            if (localeTags.isNotEmpty()) {
                val anyBlank = localeTags.any { it.isBlank() }
                // Nothing to sync while one of the values is blank
                if (anyBlank) {
                    return ListenableWorker.Result.Success()
                }
            }

            val sharedPreferences = context.getApplicationContext().getSharedPreferences(
                "litdrop_preferences",
                Context.MODE_PRIVATE
            )
            // Defaults to off, so a missing or unreadable setting leads to unregistering.
            var deliveryResult: Boolean = false
            try {
                deliveryResult = sharedPreferences.getBoolean("push_enabled", false)
            } catch (ignored: RuntimeException) {
                // Push stays disabled when the setting can't be read
            }

            // Without stored credentials no backend call is made, but a disabled setting still
            // deletes the local token below.
            val credentials = DeviceCredentialStore(context, 1).load()
            if (credentials != null) {
                val serviceUrl = context.getString(R.string.cloudflare_worker_url)
                val apiClient = DropApiClient(serviceUrl, 3)
                if (deliveryResult) {
                    val messaging = FirebaseMessaging.getInstance()
                    // Blocks until the token task finishes, and a failed task throws into the
                    // outer catch, which returns a retry.
                    val token: String = Tasks.await(messaging.token)
                    apiClient.registerPushToken(credentials.authToken, token)
                } else {
                    try {
                        DropApiClient.sendWithDefaults(
                            apiClient,
                            "DELETE",
                            "/v1/devices/push-token",
                            credentials.authToken,
                            null,
                            56
                        )
                    } catch (e: Exception) {
                        // The wrapped exception reaches the outer catch, so a failed unregister is
                        // retried and the local token is not deleted on this run.
                        throw IOException("Push-Abmeldung ist fehlgeschlagen.", e)
                    }
                }
            }

            // With push disabled the local Firebase token is dropped as well
            if (!deliveryResult) {
                // Runs only after the unregister call has succeeded or been skipped for lack of
                // credentials.
                Tasks.await(FirebaseMessaging.getInstance().deleteToken())
            }

            return ListenableWorker.Result.Success()
        } catch (e: Exception) {
            Log.w(
                "LitDropPush",
                "Push-Synchronisierung fehlgeschlagen; erneuter Versuch",
                e
            )
            // Every failure above ends here, including token and network errors.
            return ListenableWorker.Result.Retry()
        }
    }
}
