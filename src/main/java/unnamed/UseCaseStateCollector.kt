/*
 * Tracks one pointer through a gesture, reading each event on the Main pass and then on the Final
 * pass, and writes the pointer it follows into mPreviousUseCase and useCase. Tracking ends when
 * all pointers are up, when any change is consumed or lies outside the host bounds plus touch
 * padding, when the event classification is 2, or when no pressed pointer is left.
 */
package unnamed

// Follows the pointer events until one of the checks below ends the tracking.
suspend fun PointerScope.collectUseCaseState(
    mDoAfterPreviewStarted: BooleanHolder,
    mPreviousUseCase: MutableHolder,
    useCase: MutableHolder,
) {
            var done = false
            while (!done) {
                val result = awaitEvent(EventPass.Main)
                val resultCaseList = result.changes
                if (resultCaseList.all { PointerChanges.wentUp(it) }) {
                    done = true
                }
                if (resultCaseList.any {
                        it.isConsumed() || PointerChanges.isOutside(
                            it,
                            host.boundsSize,
                            touchPadding()
                        )
                    }) {
                    done = true
                }
                if (result.classification == 2) {
                    mDoAfterPreviewStarted.value = true
                    done = true
                }
                // Setting done does not leave the loop at once: the Final pass is still awaited
                // and the tracked pointer is updated in the same iteration.
                val finalResult =
                    awaitEvent(EventPass.Final)
                if (finalResult.changes.any { it.isConsumed() }) {
                    done = true
                }
                val mCurrentUseCase = mPreviousUseCase.value as PointerChange
                if (PointerChecks.isReleased(result, mCurrentUseCase.id)) {
                    // Switches to another pressed pointer, or stops when none is left.
                    val usecase = resultCaseList.firstOrNull { it.pressed }
                    if (usecase == null) {
                        done = true
                    } else {
                        mPreviousUseCase.value = usecase
                        useCase.value = usecase
                    }
                } else {
                    // If the tracked id is missing from this event, useCase becomes null while
                    // mPreviousUseCase keeps the old pointer.
                    useCase.value =
                        resultCaseList.firstOrNull {
                            it.id == (mPreviousUseCase.value as PointerChange).id
                        }
                }
            }
        }
