/*
 * Runs one of six small tasks picked by caseIndex, casting payload to the type that branch needs,
 * so a wrong pairing of index and payload fails with a ClassCastException. Branches return Unit or
 * the result of the call they make, except that the SharedPreferences branch returns null when its
 * commit fails and the last branch returns TorchController.cancelledResult when acquiring the
 * session is cancelled.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

// Each caseIndex selects one task; payload is the object that task works on.
suspend fun runSuspendTask(payload:Any?,caseIndex:Int):Any?{
    return when(caseIndex){
        0->{
            val effect=payload as QueuedWork
            val state=effect.runner
            state.execute()
            Unit
        }

        1->{
            val suspendCall=payload as ValueSource
            suspendCall.get()
        }

        2->{
            val record=payload as PreferencesMigration
            val editor=record.sharedPrefs.value.edit()
            val keys=record.keySet
            // A null key set clears every entry; otherwise only the listed keys are removed, all
            // in one commit.
            if(keys==null)editor.clear()
            else
                for(key in keys)
                    editor.remove(key)
            if(editor.commit()){
                // The preferences file is deleted only when the commit left it with no entries,
                // and the key set is emptied only after a successful commit.
                if(record.sharedPrefs.value.all.isEmpty())record.context.deleteSharedPreferences(record.name)
                keys?.clear()
                Unit
            }
            else{
                Logger.fail("Unable to delete migrated keys from SharedPreferences.")
                null
            }
        }

        3->{
            val effect=payload as PendingResult
            effect.fetch()
        }

        4->{
            val worker=payload as PushWorkerInput
            worker.prepare()
            val payloadData=worker.pendingEdit()
            if(payloadData!=null){
                val mac=payloadData.first as String
                val received=payloadData.second as PackedRange
                val clientKey=worker.connection
                // The edit is sent only with a connection, a non-empty mac and a range that is not
                // collapsed; finished is set afterwards whether or not anything was sent.
                if(clientKey!=null&&mac.isNotEmpty()&&!PackedRange.isCollapsed(received.packed)){
                    val hashed=RangeEdit(received.packed,null,clientKey,mac)
                    CoroutineCalls.runWithContext(clientKey.dispatchContext,SessionTask(clientKey,hashed,null,14))
                }
            }
            worker.finished=true
            Unit
        }

        else->{
            if(Log.isLoggable("CXCP",Log.DEBUG))
                Log.d("CXCP","UseCaseCameraRequestControlImpl#setTorchOnAsync")
            val controller=payload as TorchController
            try{
                (controller.graph.current().acquireSession() as AutoCloseable).use{
                    (it as GraphSession).enableTorch()
                }
            }
            catch(error:CancellationException){
                if(Log.isLoggable("CXCP",Log.DEBUG))
                    Log.d("CXCP","Cannot acquire the CameraGraph.Session",error)
                TorchController.cancelledResult
            }
        }
    }
}
