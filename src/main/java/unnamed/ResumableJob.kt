/*
 * Runs one of twenty-five suspending bodies, chosen by caseIndex, as a state machine that can be
 * resumed. Values 0 through 23 each have a branch, and every other value, negatives included,
 * takes the last branch. A caller invokes g with a receiver and a Continuation. g asks r for a
 * fresh ResumableJob with the same caseIndex and arguments, then starts it by calling t with Unit.
 * t is re-entered on every resume: resumeLabel records the suspension point reached, while
 * firstArg and secondArg hold the inputs. In several cases firstArg also holds a local, such as a
 * scope, job or collector, that must survive a suspension.
 */
package unnamed

import android.app.Application
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import java.io.File
import java.time.Instant
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

// Shared body of several suspending lambdas; caseIndex selects which one runs.
class ResumableJob : h64, jn1 {
    /**
     * Suspension point reached so far, 0 on a fresh instance. Each body sets it just before a call
     * that can return COROUTINE_SUSPENDED. The next t call switches on it to skip work already
     * done. A label a body doesn't handle goes to rc3.i with the resume-before-invoke message, and
     * null is returned.
     */
    @JvmField
    var resumeLabel: Int = 0

    /**
     * Chooses the body in g, r and t. It is fixed at construction and copied by r, except that any
     * value outside 0 to 23 becomes 24 in the copy, which still lands in the same last branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Second input of the chosen body, fixed for the instance's life: a view model, channel,
     * collector, owner object or list, depending on caseIndex. r passes it on to each copy
     * unchanged, and no body writes it.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    var firstArg: Any? = null

    /**
     * Fills both slots at once: lifecycle becomes firstArg and result becomes secondArg. r uses
     * this form for the cases whose firstArg comes from the template rather than from g's
     * receiver.
     */
    constructor(lifecycle: Any?, result: Any?, continuation: Continuation?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.firstArg = lifecycle
        this.secondArg = result
    }

    /**
     * Leaves firstArg null. r follows this form with apply to store g's receiver in firstArg. The
     * one exception is case 14, whose firstArg stays null until its body parks a collector there
     * across a receive.
     */
    constructor(store: Any?, continuation: Continuation?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.secondArg = store
    }

    /**
     * Body of case 22. It gets an iterable of RequestResult values from the Function1 in firstArg,
     * then pairs each element with the DeferredRequest at the same index of the ArrayList in
     * secondArg through DeferredRequests.K. The list needs at least as many entries as the
     * iterable yields, or results[i] fails with an index error. Example: values [r0, r1] and list
     * [d0, d1, d2] give K(r0, d0) and K(r1, d1), and d2 is left untouched.
     */
    private fun pairEach(result: Any?): Any? {
        var values: Any? = result
        when (this.resumeLabel) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // fn gets this instance as its continuation. resumeLabel is set to 1 first, so a
                // later resume carrying the values lands in branch 1.
                val fn = this.firstArg as Function1<Any?, Any?>
                this.resumeLabel = 1
                values = fn.invoke(this)
                if (values === COROUTINE_SUSPENDED) {
                    return values
                }
            }
            // Resumed after fn suspended: result itself is the iterable, because values was
            // initialized from result before the when.
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                rc3.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val results = this.secondArg as ArrayList<*>
        var i = 0
        for (a in values as Iterable<*>) {
            val i2 = i + 1
            // i counts up from 0 and only turns negative if it wraps past Int.MAX_VALUE. That case
            // is reported as an ArithmeticException instead of indexing the list with a negative
            // number.
            if (i < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            DeferredRequests.K(a as RequestResult, results[i] as DeferredRequest)
            i = i2
        }
        return Unit
    }

    /**
     * Each call builds a fresh instance through r and runs it from label 0 with the unit value.
     * Case 10 expects an Interaction as p1, and case 20 passes p1 without a cast.
     */
    override fun g(p1: Any?, p2: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        return when (this.caseIndex) {
            // Cases 0 and 4 discard t's result and give the caller COROUTINE_SUSPENDED even when t
            // ran to its end without suspending. Every other case returns t's result directly,
            // whether that is a value, Unit, null or COROUTINE_SUSPENDED.
            0 -> {
                (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
                suspended
            }
            1 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            2 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            3 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            4 -> {
                (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
                suspended
            }
            5 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            6 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            7 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            8 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            9 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            10 -> (r(p2 as Continuation, p1 as Interaction) as ResumableJob).t(unit)
            11 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            12 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            13 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            14 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            15 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            16 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            17 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            18 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            19 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            20 -> (r(p2 as Continuation, p1) as ResumableJob).t(unit)
            21 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            22 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            23 -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
            else -> (r(p2 as Continuation, p1 as CoroutineScope) as ResumableJob).t(unit)
        }
    }

    /**
     * Builds the instance that g runs, starting at resumeLabel 0 whatever this instance's label
     * is. lifecycle is g's first argument. Cases 2, 5, 8, 10, 12, 18 and 20 store it as firstArg,
     * so their bodies read the receiver as their scope, interaction or emitted value. Every other
     * case copies firstArg from this template and ignores lifecycle. Example: a case 2 template
     * r(cont, scope) yields firstArg = scope and the template's view model as secondArg.
     */
    override fun r(continuation: Continuation?, lifecycle: Any?): Continuation {
        return when (this.caseIndex) {
            0 -> ResumableJob(this.firstArg,    this.secondArg,    continuation,     0)
            1 -> ResumableJob(this.firstArg,    this.secondArg,    continuation,     1)
            2 -> ResumableJob(this.secondArg,   continuation, 2).apply { this.firstArg = lifecycle }
            3 -> ResumableJob(this.firstArg,    this.secondArg,    continuation,     3)
            4 -> ResumableJob(this.firstArg,    this.secondArg,    continuation,     4)
            5 -> ResumableJob(this.secondArg,   continuation, 5).apply { this.firstArg = lifecycle }
            6 -> ResumableJob(this.firstArg,    this.secondArg,    continuation,     6)
            7 -> ResumableJob(this.firstArg,    this.secondArg,    continuation,     7)
            8 -> ResumableJob(this.secondArg,   continuation, 8).apply { this.firstArg = lifecycle }
            9 -> ResumableJob(this.firstArg,    this.secondArg,    continuation,     9)
            10 -> ResumableJob(this.secondArg,  continuation, 10).apply { this.firstArg = lifecycle }
            11 -> ResumableJob(this.firstArg,   this.secondArg,    continuation,     11)
            12 -> ResumableJob(this.secondArg,  continuation, 12).apply { this.firstArg = lifecycle }
            13 -> ResumableJob(this.firstArg,   this.secondArg,    continuation,     13)
            // Case 14 takes neither the template's firstArg nor the receiver. Its body reads
            // everything it needs through secondArg.
            14 -> ResumableJob(this.secondArg,  continuation, 14)
            15 -> ResumableJob(this.firstArg,   this.secondArg,    continuation,     15)
            16 -> ResumableJob(this.firstArg,   this.secondArg,    continuation,     16)
            17 -> ResumableJob(this.firstArg,   this.secondArg,    continuation,     17)
            18 -> ResumableJob(this.secondArg,  continuation, 18).apply { this.firstArg = lifecycle }
            19 -> ResumableJob(this.firstArg,   this.secondArg,    continuation,     19)
            20 -> ResumableJob(this.secondArg,  continuation, 20).apply { this.firstArg = lifecycle  }
            21 -> ResumableJob(this.firstArg,   this.secondArg,    continuation,     21)
            22 -> ResumableJob(this.firstArg,   this.secondArg,    continuation,     22)
            23 -> ResumableJob(this.firstArg,   this.secondArg,    continuation,     23)
            else -> ResumableJob(this.firstArg, this.secondArg,    continuation,     24)
        }
    }

    /**
     * Resume entry for every body. e is the value produced by the last suspended callee, or Unit
     * on the first run from g. The branches pass e through ResultUtils.throwOnFailure before
     * reading it, then continue from resumeLabel.
     */
    override fun t(e: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.caseIndex) {
            // Case 0 hands the RequestSession in firstArg and the SessionRequest in secondArg to
            // SessionRunner.a, with this as continuation. When resumed at label 1, it calls as0.c
            // and returns null.
            0 -> {
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        this.resumeLabel = 1
                        // Returns COROUTINE_SUSPENDED whatever SessionRunner.a returns. The work after the
                        // wait happens only in the label 1 branch.
                        SessionRunner.a(this.firstArg as RequestSession, this.secondArg as SessionRequest, this)
                        return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(e)
                        as0.c()
                        return null
                    }
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Case 1 takes a ScreenViewModel in firstArg and an Application in secondArg. It
            // empties the view model's media directory and reloads the stored session. If a
            // session exists, it moves the screen state to the waiting pairing view and calls
            // checkPairing.
            1 -> {
                val label = this.resumeLabel
                // Only labels 0 and 1 exist here. Label 1 means checkPairing suspended, and on
                // resume its result is only checked before Unit is returned.
                if (label != 0 && label != 1) {
                    rc3.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultUtils.throwOnFailure(e)
                }
                try {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(e)
                    } else {
                        // Only the files directly inside mediaStore.directory are touched. The
                        // Application in secondArg is used only once a stored session has been
                        // found.
                        val mediaStore = (this.firstArg as ScreenViewModel).mediaStore
                        // Deletes leftover temporary media files; a failure is rethrown by ResultUtils.throwOnFailure.
                        val cleanup: Any? = try {
                            // listFiles returns null when the directory is missing or can't be
                            // listed, and that counts as zero deletions rather than a failure.
                            val files = (mediaStore.directory as File).listFiles()
                            var count = 0
                            if (files != null) {
                                for (file in files) {
                                    // Subdirectories are skipped, and files whose delete returns
                                    // false aren't counted. count serves only as the success value
                                    // handed to throwOnFailure.
                                    if (file.isFile && file.delete()) {
                                        count++
                                    }
                                }
                            }
                            count
                        } catch (failure: Throwable) {
                            // The failure is wrapped instead of thrown, so the single
                            // throwOnFailure call below covers both outcomes and a problem reaches
                            // the outer catch as the cleanup message.
                            FailureResult(failure)
                        }
                        ResultUtils.throwOnFailure(cleanup)
                        val viewModel = this.firstArg as ScreenViewModel
                        // session is replaced by whatever sessionStore.load returns. A null load
                        // therefore clears an earlier session and skips the restore steps below.
                        viewModel.session = viewModel.sessionStore.load()
                        val session = (this.firstArg as ScreenViewModel).session
                        if (session != null) {
                            val application = this.secondArg as Application
                            val restored = this.firstArg as ScreenViewModel
                            try {
                                // A RuntimeException from k12.o is logged and swallowed, so the
                                // state update and checkPairing still run. Any other exception
                                // goes to the outer catch.
                                k12.o(application)
                            } catch (failure: RuntimeException) {
                                Log.e("LitDrop", "Restoring push registration failed", failure)
                            }
                            val uiState = restored.state
                            while (true) {
                                val value = uiState.value
                                // compareAndSet gets the value read above and its replacement. The
                                // loop rereads and retries until it succeeds, so a change made to
                                // uiState between the read and the write is not overwritten. The
                                // other uiState loops in this file work the same way.
                                if (uiState.compareAndSet(
                                        value,
                                        ScreenState.copy(value as ScreenState, false, null,
                                            PairingInput(session.address, session.pairingCode), null,
                                            PendingPairing(session.address, session.pairingCode),
                                            WaitingScreen.INSTANCE, null, null, null, null, null, false, false, false, null, false, false, null, false, null, 1048523
                                        )
                                    )
                                ) {
                                    break
                                }
                            }
                            // The label is set before checkPairing(true, this) because that call
                            // may suspend. The resume then enters label 1 and only checks the
                            // returned value.
                            this.resumeLabel = 1
                            if (restored.checkPairing(true, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } catch (failure: Exception) {
                    // Any Exception raised inside the try, from cleanup, sessionStore.load, the
                    // state update or checkPairing, is reported with this one message text plus
                    // failure.message.
                    val uiState = (this.firstArg as ScreenViewModel).state
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                value,
                                ScreenState.copy(value as ScreenState, false, null, null, null, null, null, null, null, null, null, null, false, false, false,
                                    "Tempor\u00e4re Medien konnten nicht bereinigt werden: " + failure.message, false, false, null, false, null, 1032191
                                )
                            )
                        ) {
                            break
                        }
                    }
                }
                return Unit
            }
            // Case 2 loops with the CoroutineScope receiver in firstArg and a ScreenViewModel in
            // secondArg, acting on the current pairing status in each round.
            2 -> {
                val scope = this.firstArg as CoroutineScope
                val label = this.resumeLabel
                // Label 1 is the resume after zi.x, label 2 after checkPairing and label 3 after
                // refreshDrops. Labels 2 and 3 fall into the loop top, which checks isActive and
                // calls zi.x again before the next status check.
                if (label != 0 && label != 1 && label != 2 && label != 3) {
                    rc3.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultUtils.throwOnFailure(e)
                }
                try {
                    if (label != 0) {
                        ResultUtils.throwOnFailure(e)
                    }
                    // Checks the connection state every five seconds while the scope is active.
                    var delayDone = label == 1
                    while (true) {
                        if (!delayDone) {
                            if (!scope.isActive) {
                                break
                            }
                            // The scope is written back to firstArg before each suspension, so
                            // that the scope read from firstArg on entry is the same object after
                            // the resume.
                            this.firstArg = scope
                            this.resumeLabel = 1
                            if (zi.x(5000L, this) === suspended) {
                                return suspended
                            }
                        }
                        delayDone = false
                        val viewModel = this.secondArg as ScreenViewModel
                        // Status is read fresh from state in each round. PendingPairing with a
                        // session calls checkPairing(false). ActivePairing with a session calls
                        // refreshDrops(false). Disconnected does nothing in that round.
                        val status = (viewModel.state.value as ScreenState).pairing
                        if (status is PendingPairing) {
                            if (viewModel.session != null) {
                                this.firstArg = scope
                                this.resumeLabel = 2
                                if (viewModel.checkPairing(false, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else if (status is ActivePairing) {
                            if (viewModel.session != null) {
                                this.firstArg = scope
                                this.resumeLabel = 3
                                if (viewModel.refreshDrops(false, this) === suspended) {
                                    return suspended
                                }
                            } else {
                                // A pairing without a session is the local preview: the current
                                // time is handed to markPending instead of loading drops.
                                viewModel.markPending(Instant.now())
                            }
                        } else if (status != Disconnected.INSTANCE) {
                            // Any other status type leaves the loop through the catch below, as
                            // the NoWhenBranchMatchedException is an Exception.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                } catch (failure: Exception) {
                    // A failure only produces an error message while scope.isActive still holds.
                    // Otherwise it is dropped and the method returns normally.
                    if (scope.isActive) {
                        // Only the error text changes, through copy with its own field mask. The
                        // remaining fields of the current ScreenState are carried over.
                        val uiState = (this.secondArg as ScreenViewModel).state
                        while (true) {
                            val value = uiState.value
                            if (uiState.compareAndSet(
                                    value,
                                    ScreenState.copy(value as ScreenState, false, null, null, null, null, null, null, null, null, null, null, false, false, false,
                                        "Die Drop-Zeitsteuerung wurde unterbrochen: " + failure.message, false, false, null, false, null, 1032191
                                    )
                                )
                            ) {
                                break
                            }
                        }
                    }
                }
                return Unit
            }
            // Case 3 pairs the device with a backend. firstArg is the ScreenViewModel, and
            // secondArg is the PairingInput whose name serves as the address and whose code serves
            // as the pairing code.
            3 -> {
                val label = this.resumeLabel
                if (label != 0 && label != 1) {
                    rc3.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultUtils.throwOnFailure(e)
                }
                try {
                    var response: Any? = e
                    if (label == 1) {
                        ResultUtils.throwOnFailure(e)
                    } else {
                        val viewModel = this.firstArg as ScreenViewModel
                        val input = this.secondArg as PairingInput
                        val api = viewModel.api
                        // The address is trimmed here and again for the stored
                        // DropSession, so both use the same form.
                        val address = input.name.trim()
                        val pairingCode = input.code
                        val deviceKeys = viewModel.deviceKeys
                        // The device public key is sent as Base64 of its encoded form. A failure
                        // to get the key pair becomes an IllegalStateException, which the outer
                        // catch reports like any other pairing failure.
                        val publicKey = try {
                            Base64.encodeToString(deviceKeys.getOrCreateDeviceKeyPair().public.encoded, 2)
                        } catch (failure: Exception) {
                            throw IllegalStateException(
                                "\u00d6ffentlicher Ger\u00e4teschl\u00fcssel konnte nicht geladen werden.",
                                failure
                            )
                        }
                        this.resumeLabel = 1
                        // api.pair gets this as continuation. If it suspends, label 1 resumes with
                        // e holding the PairingResult, which is then used as response.
                        response = api.pair(address, pairingCode, publicKey, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    val pairing = response as PairingResult
                    // A result without authToken counts as a failed pairing. The
                    // IllegalArgumentException is caught below, and nothing is saved or set.
                    val token = pairing.authToken ?: throw IllegalArgumentException("Authentifizierungstoken fehlt.")
                    val input = this.secondArg as PairingInput
                    // The session is saved to sessionStore before it is set on the view model and
                    // before onPaired runs. The stored and in-memory sessions are therefore the
                    // same object when onPaired sees them.
                    val session = DropSession(token, pairing.deviceId, input.name.trim(), input.code)
                    val viewModel = this.firstArg as ScreenViewModel
                    viewModel.sessionStore.save(session)
                    viewModel.session = session
                    viewModel.onPaired(pairing, session)
                } catch (failure: Exception) {
                    // Every Exception in this branch, the missing token and key failures included,
                    // is logged with Log.e before the state is updated.
                    Log.e("LitDrop", "Pairing failed", failure)
                    val viewModel = this.firstArg as ScreenViewModel
                    // With debugPairingEnabled set, only an error text is written, and the rest of
                    // the state is kept. Otherwise the copy puts the describeError text together
                    // with Disconnected and PairingScreen, which sends the user back to pairing.
                    val previewMode = viewModel.debugPairingEnabled
                    val uiState = viewModel.state
                    if (previewMode) {
                        while (true) {
                            val value = uiState.value
                            if (uiState.compareAndSet(
                                    value,
                                    ScreenState.copy(value as ScreenState, false, null, null, null, null, null, null, null, null, null, null, false, false, false,
                                        "Backend nicht erreichbar. Die lokale Vorschau bleibt verf\u00fcgbar.", false, false, null, false, null, 1032191
                                    )
                                )
                            ) {
                                break
                            }
                        }
                    } else {
                        while (true) {
                            val value = uiState.value
                            if (uiState.compareAndSet(
                                    value,
                                    ScreenState.copy(value as ScreenState, false, null, null,
                                        "Kopplung fehlgeschlagen: " + ScreenViewModel.describeError(failure),
                                        Disconnected.INSTANCE,
                                        PairingScreen.INSTANCE, null, null, null, null, null, false, false, false, null, false, false, null, false, null, 1048519
                                    )
                                )
                            ) {
                                break
                            }
                        }
                    }
                }
                return Unit
            }
            // Case 4 collects the flow in firstArg with a ForwardingCollector(5, ...) that wraps
            // the ym2 in secondArg. Once collection completes, it calls as0.c and returns null.
            4 -> {
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val flow: Flow = this.firstArg as KotlinxFlow
                        val collector = ForwardingCollector(5, this.secondArg as ym2)
                        this.resumeLabel = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(e)
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                as0.c()
                return null
            }
            // Case 5 awaits an item by calling owner.g's g with this. It passes each item to
            // owner.d together with owner.a, owner.c.z(6.0f) and owner.c.z(1.0f), and repeats
            // until the scope's context is no longer active.
            5 -> {
                val owner = this.secondArg as ItemProcessor
                val label = this.resumeLabel
                val scope: CoroutineScope
                if (label == 0) {
                    ResultUtils.throwOnFailure(e)
                    scope = this.firstArg as CoroutineScope
                } else if (label == 1 || label == 2) {
                    scope = this.firstArg as CoroutineScope
                } else {
                    rc3.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    var received: Any? = null
                    var hasValue = false
                    // hasValue marks a resume from label 1, where e already holds the received
                    // item. The loop then goes straight to processing it instead of receiving
                    // again.
                    if (label == 1) {
                        ResultUtils.throwOnFailure(e)
                        received = e
                        hasValue = true
                    } else if (label == 2) {
                        ResultUtils.throwOnFailure(e)
                    }
                    while (true) {
                        if (!hasValue) {
                            // isActive is checked only before a receive. An item already received
                            // is therefore still passed to owner.d before the loop can stop.
                            if (!scope.coroutineContext.isActive) {
                                break
                            }
                            val channel = owner.g
                            this.firstArg = scope
                            this.resumeLabel = 1
                            received = channel.g(this)
                            if (received === suspended) {
                                return suspended
                            }
                        }
                        hasValue = false
                        val item = received as ProcessingItem
                        val z = owner.c.z(6.0f)
                        val z1 = owner.c.z(1.0f)
                        val a = owner.a
                        this.firstArg = scope
                        this.resumeLabel = 2
                        if (owner.d(a, item, z, z1, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (failure: Throwable) {
                    // owner.h is set to null on every exit, whether the loop ends normally or a
                    // failure propagates from the receive or from owner.d.
                    owner.h = null
                    throw failure
                }
                owner.h = null
                return Unit
            }
            // Case 6 calls zi.x(1000L, this) once, then logs and sends to the ProducerSink in
            // secondArg. firstArg is copied by r but never read.
            6 -> {
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        this.resumeLabel = 1
                        if (zi.x(1000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(e)
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The wait is 1000 ms, and ConstraintsNotMet(7) is sent to the ProducerSink only once it is over.
                DebugLogger.d().a(
                    dw4.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (this.secondArg as ProducerSink).c(ConstraintsNotMet(7))
                return Unit
            }
            // Case 7 passes the jn1 block in secondArg to the g of MutatorOwner.a with
            // MutatePriority.UserInput, and returns Unit once that call has completed.
            7 -> {
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val a = (this.firstArg as MutatorOwner).a
                        val priority = MutatePriority.UserInput
                        val block = this.secondArg as jn1
                        this.resumeLabel = 1
                        if (a.g(priority, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(e)
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 8 starts a JobHandle through k12.y on the scope receiver and awaits one value
            // from the ChannelReceiver in secondArg. It then calls job.f(null) and returns that
            // value.
            8 -> {
                val job: JobHandle
                var received: Any? = null
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        job = k12.y(this.firstArg as CoroutineScope, null, null, b4(2, null), 3)
                        try {
                            val channel = this.secondArg as ChannelReceiver
                            // The job replaces the scope in firstArg. The scope isn't read after
                            // this point, but the job must be reachable on resume at label 1.
                            this.firstArg = job
                            this.resumeLabel = 1
                            received = channel.g(this)
                            if (received === suspended) {
                                return suspended
                            }
                        } catch (failure: Throwable) {
                            // job.f(null) runs on every path out of this body: a failure during
                            // the receive, a failure passed in on resume, and normal completion.
                            job.f(null)
                            throw failure
                        }
                    }
                    1 -> {
                        // On resume the job is read back from firstArg, where it was parked before
                        // the receive suspended.
                        job = this.firstArg as JobHandle
                        try {
                            ResultUtils.throwOnFailure(e)
                            received = e
                        } catch (failure: Throwable) {
                            job.f(null)
                            throw failure
                        }
                    }
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                job.f(null)
                return received
            }
            // Case 9 runs the jn1 block in secondArg on the TextClassifier in firstArg and returns
            // its result. A null classifier returns null without calling the block.
            9 -> {
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val classifier = this.firstArg as TextClassifier?
                        if (classifier != null) {
                            val block = this.secondArg as jn1
                            this.resumeLabel = 1
                            // The block's result is returned as is, COROUTINE_SUSPENDED included.
                            // After a suspension, label 1 returns the resumed value e.
                            return block.g(classifier, this)
                        }
                        return null
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(e)
                        return e
                    }
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            10 -> {
                val unit = Unit
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val interaction = this.firstArg as Interaction
                        val handler = this.secondArg as InteractionHandler
                        this.resumeLabel = 1
                        // resumeLabel is set before dispatch so a resume after any handler lands
                        // in label 1. An interaction of none of the four types throws
                        // NoWhenBranchMatchedException.
                        val outcome: Any? = if (interaction is di3) {
                            handler.h(interaction, this)
                        } else if (interaction is uh3) {
                            handler.e(interaction, this)
                        } else if (interaction is wh3) {
                            handler.g(interaction, this)
                        } else if (interaction is vh3) {
                            handler.f(interaction, this)
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(e)
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Unit is returned whichever handler ran, whether or not it suspended first.
                return unit
            }
            // Case 11 logs the item in secondArg and hands it to the g of the ResumableJob held in
            // the ProcessingQueue's Z. That g builds a fresh instance through r, so the stored
            // job's own labels are never advanced.
            11 -> {
                val item = this.secondArg
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        Log.d("CXCP", "PruningProcessingQueue: Processing " + item)
                        val processor = (this.firstArg as ProcessingQueue).Z as ResumableJob
                        this.resumeLabel = 1
                        if (processor.g(item, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(e)
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 12 collects owner.n0.a with an OwnerCollector built from the FlowConsumer in
            // secondArg and the scope receiver in firstArg. Label 1 only checks the resumed value
            // and returns Unit.
            12 -> {
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val scope = this.firstArg as CoroutineScope
                        val owner = this.secondArg as FlowConsumer
                        val a = owner.n0.a
                        val block = OwnerCollector(6, owner, scope)
                        this.resumeLabel = 1
                        a.collect(block, this)
                        return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(e)
                        return Unit
                    }
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Case 13 negates both components of the packed velocity when velocity.b is set,
            // passes the result to Q0.c with false, and returns Unit.
            13 -> {
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val velocity = this.firstArg as Velocity
                        var sign = 1.0f
                        if (velocity.b) {
                            sign = -1.0f
                        }
                        val np = (this.secondArg as FlingHandlerHolder).Q0
                        val packed = velocity.a
                        // Unpacks the two floats of the packed value, applies the sign and packs them again.
                        val x = Float.fromBits((packed shr 32).toInt()) * sign
                        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                        // Example: with b set, the pair (3.0f, -2.0f) becomes (-3.0f, 2.0f).
                        // Masking y's bits to the low 32 keeps a negative y's sign extension from
                        // spilling into x's half.
                        val scaled = (x.toRawBits().toLong() shl 32) or (0xffffffffL and y.toRawBits().toLong())
                        this.resumeLabel = 1
                        if (np.c(scaled, false, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(e)
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 14 receives items from source.Z and passes each to the collector in source.Y.
            // It stops when a decrement of the AtomicInteger under source.c0 reaches zero, and
            // each handled item counts down once.
            14 -> {
                val source = this.secondArg as ChannelCollection
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        // The counter must be positive on entry. Otherwise rc3.i gets "Check
                        // failed." and null is returned without receiving anything.
                        if (((source.c0 as CollectorCount).Y as AtomicInteger).get() <= 0) {
                            rc3.i("Check failed.")
                            return null
                        }
                    }
                    1 -> {
                        // Label 1 resumes after a receive. The collector was parked in firstArg
                        // across the suspension, and firstArg is cleared again before the
                        // collector is called.
                        val collector: jn1 = this.firstArg as ChannelCollector
                        ResultUtils.throwOnFailure(e)
                        this.firstArg = null
                        this.resumeLabel = 2
                        if (collector.g(e, this) === suspended) {
                            return suspended
                        }
                        // Example: with the counter at 2, the first item brings it to 1 and the
                        // loop goes on, and the second brings it to 0 and the body returns Unit.
                        if (((source.c0 as CollectorCount).Y as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(e)
                        if (((source.c0 as CollectorCount).Y as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Control reaches this loop from label 0 after the counter check, and from labels
                // 1 and 2 when the decrement didn't reach zero. Each pass receives the next item.
                while (true) {
                    // Scope activity is checked through ensureActive before each receive, not only once
                    // at start.
                    (source.X as CoroutineScope).coroutineContext.ensureActive()
                    val collector: jn1 = source.Y as ChannelCollector
                    val channel = source.Z as ChannelReceiver
                    this.firstArg = collector
                    this.resumeLabel = 1
                    val item = channel.g(this)
                    if (item === suspended) {
                        return suspended
                    }
                    this.firstArg = null
                    this.resumeLabel = 2
                    if (collector.g(item, this) === suspended) {
                        return suspended
                    }
                    if ((source.c0 as CollectorCount).Y.decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }
            // Case 15 animates the Animatable held by the AnimatableHolder in firstArg toward 0.0f
            // with the AnimationSpec in secondArg, and returns Unit once Animatable.a completes.
            15 -> {
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val animatable = (this.firstArg as AnimatableHolder).c as Animatable
                        val target: Float? = 0.0f
                        val spec = this.secondArg as AnimationSpec
                        this.resumeLabel = 1
                        if (Animatable.a(animatable, target, spec, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(e)
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 16 passes the list in firstArg to qf2.e and returns that call's result. When
            // debug logging is enabled, it logs before and after.
            16 -> {
                val control = this.secondArg as StillCaptureRequestControl
                val deferredResults: Any?
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        // Both messages appear only when debug logging is enabled for the tag.
                        if (Log.isLoggable("CXCP", Log.DEBUG)) {
                            Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from " + control)
                        }
                        val deferreds = this.firstArg as List<*>
                        this.resumeLabel = 1
                        deferredResults = qf2.e(deferreds, this)
                        if (deferredResults === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(e)
                        deferredResults = e
                    }
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The cast only checks that the result is a List. A result of another type fails
                // here with ClassCastException before the second log line.
                deferredResults as List<*>
                if (Log.isLoggable("CXCP", Log.DEBUG)) {
                    Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from " + control + " done")
                }
                return deferredResults
            }
            // Case 17 runs two steps in order: L on the JobHandle in firstArg, then e on the u83
            // in secondArg. Label 2 means the second step suspended, and only its result is
            // checked.
            17 -> {
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val job = this.firstArg as JobHandle
                        this.resumeLabel = 1
                        if (job.L(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(e)
                    2 -> {
                        ResultUtils.throwOnFailure(e)
                        return Unit
                    }
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // This point is reached from label 0 when L finished without suspending, or from
                // label 1 after it resumed. The u83 step never runs before L completes.
                val target = this.secondArg as u83
                this.resumeLabel = 2
                if (target.e(this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Case 18 repeats a write-then-wait round with the scope receiver in firstArg and a
            // StateCell in secondArg, stopping once the scope is no longer active.
            18 -> {
                val scope = this.firstArg as CoroutineScope
                val label = this.resumeLabel
                if (label != 0 && label != 1) {
                    rc3.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultUtils.throwOnFailure(e)
                }
                try {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(e)
                    }
                    // Publishes the current time once per second while the scope is active.
                    while (true) {
                        if (!scope.isActive) {
                            break
                        }
                        (this.secondArg as StateCell<Any?>).value = Instant.now()
                        // The scope is parked in firstArg before each suspension, because on
                        // resume scope is read from firstArg at the top of the branch.
                        this.firstArg = scope
                        this.resumeLabel = 1
                        if (zi.x(1000L, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (failure: Exception) {
                    // An Exception is rethrown only while the scope is still active. Once the
                    // scope is inactive, it is swallowed and Unit is returned.
                    if (scope.isActive) {
                        throw failure
                    }
                }
                return Unit
            }
            // Case 19 calls c on the ci4 in firstArg and checks that the result is a Set.
            // owner.a() runs once on each exit, whether the body succeeds or fails.
            19 -> {
                val owner = this.secondArg as ReadEndListener
                var values: Any? = null
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        try {
                            val source = this.firstArg as ci4
                            this.resumeLabel = 1
                            // A failure thrown by source.c itself, and not only one passed in on
                            // resume, also runs owner.a() before it propagates.
                            values = source.c(this)
                            if (values === suspended) {
                                return suspended
                            }
                        } catch (failure: Throwable) {
                            owner.a()
                            throw failure
                        }
                    }
                    1 -> {
                        try {
                            ResultUtils.throwOnFailure(e)
                            values = e
                        } catch (failure: Throwable) {
                            owner.a()
                            throw failure
                        }
                    }
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // The cast is the only use of values, and its result is discarded. A result
                    // that isn't a Set still runs owner.a() before the ClassCastException leaves.
                    values as Set<*>
                } catch (failure: Throwable) {
                    owner.a()
                    throw failure
                }
                owner.a()
                return Unit
            }
            // Case 20 emits the receiver value, held in firstArg, to the FlowCollector in
            // secondArg and returns Unit.
            20 -> {
                val value = this.firstArg
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val collector = this.secondArg as FlowCollector
                        // firstArg is cleared before emit, so this instance no longer holds the
                        // value while emit is suspended. value was already copied into a local.
                        this.firstArg = null
                        this.resumeLabel = 1
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(e)
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 21 invokes the Function1 in firstArg with this as continuation to get one
            // RequestResult, either directly or as e on resume at label 1.
            21 -> {
                val received: Any?
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val source = this.firstArg as Function1<Any?, Any?>
                        this.resumeLabel = 1
                        received = source.invoke(this)
                        if (received === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(e)
                        received = e
                    }
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // This is the single-item form of pairEach: one received RequestResult is paired with the
                // DeferredRequest in secondArg.
                DeferredRequests.K(received as RequestResult, this.secondArg as DeferredRequest)
                return Unit
            }
            // Case 22 runs in pairEach, which reads and writes the same resumeLabel, firstArg and
            // secondArg as t.
            22 -> return pairEach(e)
            // Case 23 collects the flow in firstArg with a ForwardingCollector(6, ...) that wraps
            // the is4 in secondArg, and returns Unit once collection completes.
            23 -> {
                when (this.resumeLabel) {
                    0 -> {
                        ResultUtils.throwOnFailure(e)
                        val flow = this.firstArg as Flow
                        val collector = ForwardingCollector(6, this.secondArg as is4)
                        this.resumeLabel = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(e)
                    else -> {
                        rc3.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val unit = Unit
                val owner = this.firstArg as RecomposerOwner
                val view = this.secondArg as View
                // Every caseIndex outside 0 to 23 lands here, with a RecomposerOwner in firstArg
                // and a View in secondArg. Only labels 0 and 1 exist.
                val label = this.resumeLabel
                if (label != 0 && label != 1) {
                    rc3.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultUtils.throwOnFailure(e)
                }
                try {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(e)
                    } else {
                        this.resumeLabel = 1
                        // wi4.v gets owner.u, a4(2, null, 4) and this as continuation. The label
                        // is set first, so a suspension resumes in the label 1 path.
                        val outcome = wi4.v(owner.u, a4(2, null, 4), this)
                        // The inner if turns any result that isn't suspended into unit, so the
                        // test holds exactly when wi4.v returned COROUTINE_SUSPENDED.
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                } catch (failure: Throwable) {
                    // The tag is cleared only if ViewCompositionContext.a(view) still returns this owner. Another
                    // owner set meanwhile is left in place. This happens on both failure and
                    // success.
                    if (ViewCompositionContext.a(view) === owner) {
                        view.setTag(2131361860, null)
                    }
                    throw failure
                }
                if (ViewCompositionContext.a(view) === owner) {
                    view.setTag(2131361860, null)
                }
                return unit
            }
        }
    }
}
