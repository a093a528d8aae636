package unnamed

// Runs the capture tasks of one phase, waits for all of them and then completes the job
class CaptureSyncCoroutine(
    private val notifyJob: CaptureJob,
    private val repository: CaptureRepository,
    private val pageSize: Int,
    private val pageIndex: Int,
    private val captureStage: Int
) {
    /**
     * Every task of the phase must finish before the job is completed.
     */
    suspend fun invoke() {
        // Stage 0 runs the post-capture phase, every other stage the pre-capture phase
        val result = if (captureStage == 0) CapturePhase.POST_CAPTURE else CapturePhase.PRE_CAPTURE

        val captureList = listOf(result)
        val pageResult = repository.startPhaseTasks(captureList, pageSize, pageIndex, 1, null)

        // Waiting here keeps the job from being completed while tasks of the phase are still
        // running.
        Closeables.awaitAll(pageResult)

        notifyJob.complete(null)
    }
}
