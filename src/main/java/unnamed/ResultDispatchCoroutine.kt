/*
 * Hands a stored capture result to the callback and then clears the cell, so each result is sent
 * once. The cell is cleared even when there is no callback.
 */
package unnamed

// Result dispatching coroutine
class ResultDispatchCoroutine(
    private val stateHolder: StateCell<CaptureResult?>,
    private val useErrorWrapper: Boolean,
    private val callback: ResultCallback?
) {
    suspend fun invoke() {
        val result = stateHolder.getValue()
        if (result != null) {
            // The same result is wrapped as an error or a success, depending on the flag.
            val outputRecord = if (useErrorWrapper) {
                ErrorState(result)
            } else {
                SuccessState(result)
            }

            // Deliver result via callback
            callback?.onResult(outputRecord)

            // Clean up state after dispatch
            stateHolder.setValue(null)
        }
    }
}
