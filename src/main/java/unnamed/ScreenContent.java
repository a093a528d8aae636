/*
 * Renders the main screen's content from observed state in two stages, chosen by caseIndex. Stage
 * 0 draws a full-screen surface tinted with the palette backdrop and nests a new instance with
 * caseIndex 1 as its content. Stage 1 reads ScreenState from stateFlow and shows either the
 * blocking view or the UI for the current screen, then at most one overlay dialog for a transient
 * error or an available update. User actions reach ScreenViewModel through method-reference
 * callbacks kept in the composer's remembered slots. onClose, onAction and onRetry are handed
 * straight to the blocking, settings and update UIs.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Content lambda of the main screen: case 0 wraps case 1 in a full-size surface,
 * case 1 picks the screen to show from the current state.
 */
public final class ScreenContent implements ContentFunction {
    /**
     * Selects the branch in invoke: 0 builds the surface wrapper, and any other value runs the
     * screen selection.
     */
    public final int caseIndex;
    /**
     * Passed only to BlockingUi.content, and only while the state is blocking.
     */
    public final ValueProvider onClose;
    /**
     * Receiver of every method-reference callback built below. It is also read directly for
     * debugPairingEnabled and called for the missing-session and missing-capture fallbacks, and
     * changedInstance on it decides when callbacks are rebuilt.
     */
    public final ScreenViewModel viewModel;
    /**
     * Forwarded unchanged to SettingsUi.content.
     */
    public final Function1 onAction;
    /**
     * Forwarded unchanged to UpdateUi.dialog.
     */
    public final ValueProvider onRetry;
    /**
     * Unboxed to a boolean for the settings screen's appLockEnabled argument, so it must hold a
     * non-null Boolean whenever that screen is shown or unboxing throws.
     */
    public final StateHolder appLockFlow;
    /**
     * Source of ScreenState: each field access below calls getValue again rather than keeping one
     * snapshot for the whole pass.
     */
    public final StateCell stateFlow;

    /**
     * Parameter order differs from field order: stateFlow comes before appLockFlow and caseIndex
     * is last, and case 0 follows this order when it builds the nested instance.
     */
    public ScreenContent(final ValueProvider onClose, final ScreenViewModel viewModel, final Function1 onAction, final ValueProvider onRetry, final StateCell stateFlow, final StateHolder appLockFlow, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.stateFlow = stateFlow;
        this.appLockFlow = appLockFlow;
    }

    /**
     * Normal paths return Unit.INSTANCE. The only other return is the null that follows
     * Failures.unreachable() when the screen matches none of the known singletons.
     */
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int caseIndex = this.caseIndex;
        final Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                // The composer and the changed flags arrive as untyped arguments and are cast
                // here; arguments of other types would fail these casts.
                final Composer composer = (Composer)composerArg;
                final int intValue = (int)changedArg;
                // shouldExecute receives bit 0 of the changed flags and whether the low two bits
                // differ from 2. For example, changedArg 2 gives (0, false) and 3 gives (1, true).
                // When it returns false, the else branch skips the group instead of drawing.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // The nested ScreenContent copies every field but sets caseIndex 1, and
                    // LambdaCache.cached wraps it so the surface's content runs the screen
                    // selection below. The backdrop colour is read from the palette provided
                    // through ThemeLocals.palette.
                    ScreenSurface.draw(LayoutHints.fillScreen, null, ((ColorPalette)composer.consume(ThemeLocals.palette)).backdrop, 0L, 0.0f, LambdaCache.cached(-876539458, new ScreenContent(this.onClose, this.viewModel, this.onAction, this.onRetry, this.stateFlow, this.appLockFlow, 1), composer), composer, 12582918, 122);
                }
                else {
                    // Skipping still closes the current group, so the composer stays in step with
                    // the caller.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every caseIndex other than 0 lands here, although this class only creates nested
            // instances with 1.
            default: {
                final Composer composer = (Composer)composerArg;
                final int intValue = (int)changedArg;
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // A blocking state takes precedence over every screen and also suppresses the
                    // error and update dialogs, because those are reached only on the non-blocking
                    // path.
                    if (((ScreenState)this.stateFlow.getValue()).blocking) {
                        composer.startReplaceGroup(414201062);
                        // Each branch closes the group it opened right after drawing, so the
                        // composer is balanced whichever branch runs.
                        BlockingUi.content(((ScreenState)this.stateFlow.getValue()).blockingInfo, this.onClose, composer, 0);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(414487099);
                        // Screens are compared to singleton instances with Intrinsics.areEqual. A
                        // screen value equal to none of them falls through to the failure branch
                        // at the end of this chain.
                        final Screen screen = ((ScreenState)this.stateFlow.getValue()).screen;
                        // Marker that K() returns while nothing has been remembered yet; each callback
                        // below is a remembered method reference, rebuilt when the view model changes.
                        final SlotMarker empty = SlotMarkers.empty;
                        if (Intrinsics.areEqual(screen, PairingScreen.INSTANCE)) {
                            composer.startReplaceGroup(-540821983);
                            final PairingInput pairingInput = ((ScreenState)this.stateFlow.getValue()).pairingInput;
                            final String pairingMessage = ((ScreenState)this.stateFlow.getValue()).pairingMessage;
                            // Every callback follows the same pattern: read the next remembered
                            // slot, then rebuild the method reference only when changedInstance
                            // reports a different view model or the slot still holds the empty
                            // marker. Slots are read by position, so the read order inside a
                            // branch must stay fixed; inserting or reordering callbacks would hand
                            // each read another callback's stored value.
                            final boolean updateNameChanged = composer.changedInstance(this.viewModel);
                            Object updateNameRef = composer.rememberedValue();
                            if (updateNameChanged || updateNameRef == empty) {
                                // For ReferenceCallback and ScreenAction the leading count equals
                                // the parameter count in the signature string: 1 for
                                // updateName(String) here, and 0 for submitPairing() below.
                                updateNameRef = new ReferenceCallback(1, this.viewModel, ScreenViewModel.class, "updateName", "updateName(Ljava/lang/String;)V", 0, 4);
                                composer.updateRememberedValue(updateNameRef);
                            }
                            final boolean updateCodeChanged = composer.changedInstance(this.viewModel);
                            Object updateCodeRef = composer.rememberedValue();
                            if (updateCodeChanged || updateCodeRef == empty) {
                                updateCodeRef = new ReferenceCallback(1, this.viewModel, ScreenViewModel.class, "updateCode", "updateCode(Ljava/lang/String;)V", 0, 9);
                                composer.updateRememberedValue(updateCodeRef);
                            }
                            final boolean submitPairingChanged = composer.changedInstance(this.viewModel);
                            Object submitPairingRef = composer.rememberedValue();
                            if (submitPairingChanged || submitPairingRef == empty) {
                                submitPairingRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "submitPairing", "submitPairing()V", 0, 16);
                                composer.updateRememberedValue(submitPairingRef);
                            }
                            // The pairing form receives the current input and message, followed by
                            // the name, code and submit callbacks in that order.
                            PairingUi.content(pairingInput, pairingMessage, (Function1)updateNameRef, (Function1)updateCodeRef, (ValueProvider)submitPairingRef, composer, 0);
                            composer.end(false);
                        }
                        else if (Intrinsics.areEqual(screen, WaitingScreen.INSTANCE)) {
                            composer.startReplaceGroup(414767432);
                            final Pairing pairingStatus = ((ScreenState)this.stateFlow.getValue()).pairing;
                            // Narrows the pairing to PendingPairing. Any other type, or a null
                            // pairing, yields null and selects the fallback branch.
                            final PendingPairing debugPairing = (PendingPairing)(pairingStatus instanceof PendingPairing ? pairingStatus : null);
                            if (debugPairing != null) {
                                composer.startReplaceGroup(414894749);
                                // Read directly from the view model, not from stateFlow.
                                final boolean debugPairingEnabled = this.viewModel.debugPairingEnabled;
                                final boolean cancelWaitingChanged = composer.changedInstance(this.viewModel);
                                Object cancelWaitingRef = composer.rememberedValue();
                                if (cancelWaitingChanged || cancelWaitingRef == empty) {
                                    cancelWaitingRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "cancelWaiting", "cancelWaiting()V", 0, 18);
                                    composer.updateRememberedValue(cancelWaitingRef);
                                }
                                final boolean completeDebugPairingChanged = composer.changedInstance(this.viewModel);
                                Object completeDebugPairingRef = composer.rememberedValue();
                                if (completeDebugPairingChanged || completeDebugPairingRef == empty) {
                                    completeDebugPairingRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "completeDebugPairing", "completeDebugPairing()V", 0, 19);
                                    composer.updateRememberedValue(completeDebugPairingRef);
                                }
                                StatusUi.waiting(debugPairing, debugPairingEnabled, (ValueProvider)cancelWaitingRef, (ValueProvider)completeDebugPairingRef, composer, 0);
                                composer.end(false);
                            }
                            else {
                                // Without a pending pairing, the branch opens and closes an empty
                                // group in place of the waiting UI.
                                composer.startReplaceGroup(415278963);
                                composer.end(false);
                                // Uses the coroutine scope that Effects.scopeOf returns for the
                                // view model and starts ViewModelTask there with the standard task
                                // context. This happens on every pass that reaches this branch.
                                final CoroutineScope scope = Effects.scopeOf(this.viewModel);
                                final TaskDispatcher dispatcher = DispatcherPool.shared;
                                CoreUtils.launch(scope, TaskContexts.standard, null, new ViewModelTask(this.viewModel, null, 1), 2);
                            }
                            composer.end(false);
                        }
                        else if (Intrinsics.areEqual(screen, TimelineScreen.INSTANCE)) {
                            composer.startReplaceGroup(415442085);
                            // The timeline requires an ActivePairing; any other value, including
                            // null, goes to handleMissingSession.
                            final Pairing pairingStatus = ((ScreenState)this.stateFlow.getValue()).pairing;
                            final ActivePairing cameraViewer = (ActivePairing)(pairingStatus instanceof ActivePairing ? pairingStatus : null);
                            if (cameraViewer != null) {
                                composer.startReplaceGroup(415561931);
                                // The drop list is passed as it is, together with the settings,
                                // drop-opening and camera callbacks.
                                final List drops = ((ScreenState)this.stateFlow.getValue()).drops;
                                final boolean openSettingsChanged = composer.changedInstance(this.viewModel);
                                Object openSettingsRef = composer.rememberedValue();
                                if (openSettingsChanged || openSettingsRef == empty) {
                                    openSettingsRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "openSettings", "openSettings()V", 0, 20);
                                    composer.updateRememberedValue(openSettingsRef);
                                }
                                final ValueProvider openSettings = (ValueProvider)openSettingsRef;
                                final boolean openDropChanged = composer.changedInstance(this.viewModel);
                                Object openDropRef = composer.rememberedValue();
                                if (openDropChanged || openDropRef == empty) {
                                    openDropRef = new ReferenceCallback(1, this.viewModel, ScreenViewModel.class, "openDrop", "openDrop(Lde/mellevex/litdrop/domain/Drop;)V", 0, 12);
                                    composer.updateRememberedValue(openDropRef);
                                }
                                final Function1 openDrop = (Function1)openDropRef;
                                final boolean openCameraChanged = composer.changedInstance(this.viewModel);
                                Object openCameraRef = composer.rememberedValue();
                                if (openCameraChanged || openCameraRef == empty) {
                                    openCameraRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "openCamera", "openCamera()V", 0, 21);
                                    composer.updateRememberedValue(openCameraRef);
                                }
                                DropUi.timeline(cameraViewer, drops, openSettings, openDrop, (ValueProvider)openCameraRef, composer, 0);
                                composer.end(false);
                            }
                            else {
                                composer.startReplaceGroup(415963226);
                                composer.end(false);
                                // Called after the empty group is closed, so group nesting stays
                                // intact around the call.
                                this.viewModel.handleMissingSession();
                            }
                            composer.end(false);
                        }
                        else if (Intrinsics.areEqual(screen, CameraScreen.INSTANCE)) {
                            composer.startReplaceGroup(-540766589);
                            // The camera screen has no state precondition; it only wires the
                            // return, capture and message callbacks.
                            final boolean returnToTimelineChanged = composer.changedInstance(this.viewModel);
                            Object returnToTimelineRef = composer.rememberedValue();
                            if (returnToTimelineChanged || returnToTimelineRef == empty) {
                                returnToTimelineRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "returnToTimeline", "returnToTimeline()V", 0, 22);
                                composer.updateRememberedValue(returnToTimelineRef);
                            }
                            final boolean onMediaCapturedChanged = composer.changedInstance(this.viewModel);
                            Object onMediaCapturedRef = composer.rememberedValue();
                            if (onMediaCapturedChanged || onMediaCapturedRef == empty) {
                                onMediaCapturedRef = new ReferenceCallback(1, this.viewModel, ScreenViewModel.class, "onMediaCaptured", "onMediaCaptured(Lde/mellevex/litdrop/domain/CapturedMedia;)V", 0, 5);
                                composer.updateRememberedValue(onMediaCapturedRef);
                            }
                            final boolean setTransientMessageChanged = composer.changedInstance(this.viewModel);
                            Object setTransientMessageRef = composer.rememberedValue();
                            if (setTransientMessageChanged || setTransientMessageRef == empty) {
                                setTransientMessageRef = new ReferenceCallback(1, this.viewModel, ScreenViewModel.class, "setTransientMessage", "setTransientMessage(Ljava/lang/String;)V", 0, 6);
                                composer.updateRememberedValue(setTransientMessageRef);
                            }
                            CameraUi.content((ValueProvider)returnToTimelineRef, (Function1)onMediaCapturedRef, (Function1)setTransientMessageRef, composer, 0);
                            composer.end(false);
                        }
                        else if (Intrinsics.areEqual(screen, ReviewScreen.INSTANCE)) {
                            composer.startReplaceGroup(416394126);
                            // Review requires a capture. A null capture calls handleMissingCapture
                            // instead of rendering.
                            final MediaItem capture = ((ScreenState)this.stateFlow.getValue()).capture;
                            if (capture != null) {
                                composer.startReplaceGroup(416487715);
                                final boolean sending = ((ScreenState)this.stateFlow.getValue()).sending;
                                final boolean addTextOverlayChanged = composer.changedInstance(this.viewModel);
                                Object addTextOverlayRef = composer.rememberedValue();
                                if (addTextOverlayChanged || addTextOverlayRef == empty) {
                                    // The signature returns a String, but the leading count is 0
                                    // because the method takes no arguments.
                                    addTextOverlayRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "addTextOverlay", "addTextOverlay()Ljava/lang/String;", 0, 5);
                                    composer.updateRememberedValue(addTextOverlayRef);
                                }
                                final boolean updateTextOverlayChanged = composer.changedInstance(this.viewModel);
                                Object updateTextOverlayRef = composer.rememberedValue();
                                if (updateTextOverlayChanged || updateTextOverlayRef == empty) {
                                    // FunctionRef4 takes its arguments in a different order from
                                    // the other reference types: count, 0, class, then receiver.
                                    // It is cast to Function4 to match the two strings and two
                                    // floats of updateTextOverlay.
                                    updateTextOverlayRef = new FunctionRef4(4, 0, ScreenViewModel.class, this.viewModel, "updateTextOverlay", "updateTextOverlay(Ljava/lang/String;Ljava/lang/String;FF)V");
                                    composer.updateRememberedValue(updateTextOverlayRef);
                                }
                                final boolean removeTextOverlayChanged = composer.changedInstance(this.viewModel);
                                Object removeTextOverlayRef = composer.rememberedValue();
                                if (removeTextOverlayChanged || removeTextOverlayRef == empty) {
                                    removeTextOverlayRef = new ReferenceCallback(1, this.viewModel, ScreenViewModel.class, "removeTextOverlay", "removeTextOverlay(Ljava/lang/String;)V", 0, 7);
                                    composer.updateRememberedValue(removeTextOverlayRef);
                                }
                                final boolean updatePhotoFilterChanged = composer.changedInstance(this.viewModel);
                                Object updatePhotoFilterRef = composer.rememberedValue();
                                if (updatePhotoFilterChanged || updatePhotoFilterRef == empty) {
                                    updatePhotoFilterRef = new ReferenceCallback(1, this.viewModel, ScreenViewModel.class, "updatePhotoFilter", "updatePhotoFilter(Lde/mellevex/litdrop/domain/PhotoFilter;)V", 0, 8);
                                    composer.updateRememberedValue(updatePhotoFilterRef);
                                }
                                final boolean discardCaptureChanged = composer.changedInstance(this.viewModel);
                                Object discardCaptureRef = composer.rememberedValue();
                                if (discardCaptureChanged || discardCaptureRef == empty) {
                                    discardCaptureRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "discardCapture", "discardCapture()V", 0, 6);
                                    composer.updateRememberedValue(discardCaptureRef);
                                }
                                final boolean sendCaptureChanged = composer.changedInstance(this.viewModel);
                                Object sendCaptureRef = composer.rememberedValue();
                                if (sendCaptureChanged || sendCaptureRef == empty) {
                                    sendCaptureRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "sendCapture", "sendCapture()V", 0, 7);
                                    composer.updateRememberedValue(sendCaptureRef);
                                }
                                // Arguments run: capture, sending flag, then the add, update,
                                // remove, filter, discard and send callbacks.
                                ReviewUi.content(capture, sending, (ValueProvider)addTextOverlayRef, (Function4)updateTextOverlayRef, (Function1)removeTextOverlayRef, (Function1)updatePhotoFilterRef, (ValueProvider)discardCaptureRef, (ValueProvider)sendCaptureRef, composer, 0);
                                composer.end(false);
                            }
                            else {
                                composer.startReplaceGroup(417143024);
                                composer.end(false);
                                this.viewModel.handleMissingCapture();
                            }
                            composer.end(false);
                        }
                        else if (Intrinsics.areEqual(screen, ViewerScreen.INSTANCE)) {
                            composer.startReplaceGroup(417319538);
                            final String viewedId = ((ScreenState)this.stateFlow.getValue()).viewedId;
                            // mediaById is queried only when viewedId is non-null; otherwise media
                            // is null.
                            final MediaItem media = (MediaItem)((viewedId != null) ? ((ScreenState)this.stateFlow.getValue()).mediaById.get(viewedId) : null);
                            // index is the position of viewedId in viewerIds. For example, ids [a,
                            // b, c] with viewedId b give index 1 and size 3. A negative index
                            // selects the effect branch.
                            final int index = ListLookup.indexOf(((ScreenState)this.stateFlow.getValue()).viewerIds, ((ScreenState)this.stateFlow.getValue()).viewedId);
                            // The viewer is shown while its id is listed and the media is present or still loading.
                            if (index >= 0 && (media != null || ((ScreenState)this.stateFlow.getValue()).mediaLoading)) {
                                composer.startReplaceGroup(417577427);
                                // The replay flag is passed to the viewer as viewerBusy.
                                final boolean viewerBusy = ((ScreenState)this.stateFlow.getValue()).replay;
                                final int size = ((ScreenState)this.stateFlow.getValue()).viewerIds.size();
                                final boolean closeViewerChanged = composer.changedInstance(this.viewModel);
                                Object closeViewerRef = composer.rememberedValue();
                                if (closeViewerChanged || closeViewerRef == empty) {
                                    closeViewerRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "closeViewer", "closeViewer()V", 0, 8);
                                    composer.updateRememberedValue(closeViewerRef);
                                }
                                final boolean advanceViewerChanged = composer.changedInstance(this.viewModel);
                                Object advanceViewerRef = composer.rememberedValue();
                                if (advanceViewerChanged || advanceViewerRef == empty) {
                                    advanceViewerRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "advanceViewer", "advanceViewer()V", 0, 9);
                                    composer.updateRememberedValue(advanceViewerRef);
                                }
                                final boolean setTransientMessageChanged = composer.changedInstance(this.viewModel);
                                Object setTransientMessageRef = composer.rememberedValue();
                                if (setTransientMessageChanged || setTransientMessageRef == empty) {
                                    setTransientMessageRef = new ReferenceCallback(1, this.viewModel, ScreenViewModel.class, "setTransientMessage", "setTransientMessage(Ljava/lang/String;)V", 0, 10);
                                    composer.updateRememberedValue(setTransientMessageRef);
                                }
                                // media can be null here when mediaLoading is true, so the viewer
                                // is given a possibly null item.
                                DropUi.viewer(media, viewerBusy, size, index, (ValueProvider)closeViewerRef, (ValueProvider)advanceViewerRef, (Function1)setTransientMessageRef, composer, 0);
                                composer.end(false);
                            }
                            else {
                                composer.startReplaceGroup(418128018);
                                // When the viewer cannot be shown, nothing is drawn. Instead, a
                                // remembered ViewerEffect is run through Effects.launchedWith with
                                // the current viewedId as its key.
                                final String effectKey = ((ScreenState)this.stateFlow.getValue()).viewedId;
                                final boolean viewerEffectChanged = composer.changedInstance(this.viewModel);
                                Object viewerEffect = composer.rememberedValue();
                                if (viewerEffectChanged || viewerEffect == empty) {
                                    viewerEffect = new ViewerEffect(this.viewModel, null, 0);
                                    composer.updateRememberedValue(viewerEffect);
                                }
                                Effects.launchedWith((ContentFunction)viewerEffect, composer, effectKey);
                                composer.end(false);
                            }
                            composer.end(false);
                        }
                        else if (Intrinsics.areEqual(screen, SettingsScreen.INSTANCE)) {
                            composer.startReplaceGroup(418394060);
                            final Pairing pairingStatus = ((ScreenState)this.stateFlow.getValue()).pairing;
                            // Like the timeline, settings requires an ActivePairing and falls back
                            // to handleMissingSession.
                            final ActivePairing settingsViewer = (ActivePairing)(pairingStatus instanceof ActivePairing ? pairingStatus : null);
                            if (settingsViewer != null) {
                                composer.startReplaceGroup(418513906);
                                // The state's appLockEnabled is passed as appLockSupported and
                                // pushEnabled as checkingForUpdates. The enabled flag itself comes
                                // from appLockFlow.
                                final boolean appLockSupported = ((ScreenState)this.stateFlow.getValue()).appLockEnabled;
                                final boolean checkingForUpdates = ((ScreenState)this.stateFlow.getValue()).pushEnabled;
                                final boolean appLockEnabled = (Boolean)this.appLockFlow.getValue();
                                final boolean returnToTimelineChanged = composer.changedInstance(this.viewModel);
                                Object returnToTimelineRef = composer.rememberedValue();
                                if (returnToTimelineChanged || returnToTimelineRef == empty) {
                                    returnToTimelineRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "returnToTimeline", "returnToTimeline()V", 0, 10);
                                    composer.updateRememberedValue(returnToTimelineRef);
                                }
                                final boolean setAppLockEnabledChanged = composer.changedInstance(this.viewModel);
                                Object setAppLockEnabledRef = composer.rememberedValue();
                                if (setAppLockEnabledChanged || setAppLockEnabledRef == empty) {
                                    setAppLockEnabledRef = new ReferenceCallback(1, this.viewModel, ScreenViewModel.class, "setAppLockEnabled", "setAppLockEnabled(Z)V", 0, 11);
                                    composer.updateRememberedValue(setAppLockEnabledRef);
                                }
                                final boolean checkForUpdatesChanged = composer.changedInstance(this.viewModel);
                                Object checkForUpdatesRef = composer.rememberedValue();
                                if (checkForUpdatesChanged || checkForUpdatesRef == empty) {
                                    checkForUpdatesRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "checkForUpdatesManually", "checkForUpdatesManually()V", 0, 11);
                                    composer.updateRememberedValue(checkForUpdatesRef);
                                }
                                final boolean unpairChanged = composer.changedInstance(this.viewModel);
                                Object unpairRef = composer.rememberedValue();
                                if (unpairChanged || unpairRef == empty) {
                                    unpairRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "unpair", "unpair()V", 0, 12);
                                    composer.updateRememberedValue(unpairRef);
                                }
                                // onAction is passed through between the app-lock callback and the
                                // update-check callback.
                                SettingsUi.content(settingsViewer, appLockSupported, checkingForUpdates, appLockEnabled, (ValueProvider)returnToTimelineRef, (Function1)setAppLockEnabledRef, this.onAction, (ValueProvider)checkForUpdatesRef, (ValueProvider)unpairRef, composer, 0);
                                composer.end(false);
                            }
                            else {
                                composer.startReplaceGroup(419215994);
                                composer.end(false);
                                this.viewModel.handleMissingSession();
                            }
                            composer.end(false);
                        }
                        else {
                            // The empty group is closed before Failures.unreachable is called; the
                            // null return is reached only if that call returns.
                            composer.startReplaceGroup(-540819270);
                            composer.end(false);
                            Failures.unreachable();
                            return null;
                        }
                        // Dialogs are checked only after a known screen has rendered. A transient
                        // error wins over an available update, so each pass shows at most one
                        // dialog.
                        final String transientError = ((ScreenState)this.stateFlow.getValue()).transientError;
                        if (transientError != null) {
                            composer.startReplaceGroup(419442976);
                            final boolean clearTransientErrorChanged = composer.changedInstance(this.viewModel);
                            Object clearTransientErrorRef = composer.rememberedValue();
                            if (clearTransientErrorChanged || clearTransientErrorRef == empty) {
                                clearTransientErrorRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "clearTransientError", "clearTransientError()V", 0, 13);
                                composer.updateRememberedValue(clearTransientErrorRef);
                            }
                            // The dialog is dismissed through clearTransientError. Its two cached
                            // content lambdas are built from the view model and from the error
                            // text respectively, and DialogParts.icon supplies the icon.
                            StatusUi.messageDialog((ValueProvider)clearTransientErrorRef, LambdaCache.cached(-638328011, new ContentLambda(13, this.viewModel), composer), null, null, DialogParts.icon, LambdaCache.cached(922748048, new ContentLambda(14, transientError), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                            composer.end(false);
                        }
                        else {
                            composer.startReplaceGroup(419868265);
                            // When no error is pending, an available update opens the update
                            // dialog.
                            final UpdateInfo availableUpdate = ((ScreenState)this.stateFlow.getValue()).availableUpdate;
                            if (availableUpdate != null) {
                                composer.startReplaceGroup(419960924);
                                // The downloading flag is passed as updateInProgress, and the
                                // retry action is onRetry from the constructor rather than a
                                // view-model reference.
                                final boolean updateInProgress = ((ScreenState)this.stateFlow.getValue()).downloading;
                                final boolean dismissUpdateChanged = composer.changedInstance(this.viewModel);
                                Object dismissUpdateRef = composer.rememberedValue();
                                if (dismissUpdateChanged || dismissUpdateRef == empty) {
                                    dismissUpdateRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "dismissUpdate", "dismissUpdate()V", 0, 15);
                                    composer.updateRememberedValue(dismissUpdateRef);
                                }
                                final ValueProvider dismissUpdate = (ValueProvider)dismissUpdateRef;
                                final boolean skipUpdateChanged = composer.changedInstance(this.viewModel);
                                Object skipUpdateRef = composer.rememberedValue();
                                if (skipUpdateChanged || skipUpdateRef == empty) {
                                    skipUpdateRef = new ScreenAction(0, this.viewModel, ScreenViewModel.class, "skipUpdate", "skipUpdate()V", 0, 17);
                                    composer.updateRememberedValue(skipUpdateRef);
                                }
                                UpdateUi.dialog(availableUpdate, updateInProgress, this.onRetry, dismissUpdate, (ValueProvider)skipUpdateRef, composer, 0);
                                composer.end(false);
                            }
                            else {
                                // When neither dialog applies, an empty group is opened and closed
                                // in this branch, as the other fallbacks do.
                                composer.startReplaceGroup(420337636);
                                composer.end(false);
                            }
                            composer.end(false);
                        }
                        // Closes the non-blocking group opened before the screen selection.
                        composer.end(false);
                    }
                }
                else {
                    // Same skip path as the surface case, taken when shouldExecute declines.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
