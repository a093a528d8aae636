package de.mellevex.litdrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppSettings;
import unnamed.DevicePrompt;
import unnamed.Fragment;
import unnamed.FragmentHostCallbacks;
import unnamed.FragmentManager;
import unnamed.LifecycleState;
import unnamed.ScreenState;
import unnamed.ScreenViewModel;
import unnamed.ShutterController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        DevicePrompt.error = null;
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        DevicePrompt.error = null;
    }

    private static void setLock(boolean enabled) {
        RuntimeEnvironment.getApplication().getSharedPreferences("litdrop_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("app_lock_enabled", enabled).commit();
    }

    private static ScreenState state(MainActivity activity) {
        return (ScreenState) activity.getAppViewModel().state.getValue();
    }

    private static int fragmentState(MainActivity activity) {
        return ((FragmentHostCallbacks) activity.fragmentHost.host).fragmentManager.curState;
    }

    private static void assertNoErrorLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.tag + ": " + item.msg + " " + item.throwable, item.type >= Log.ERROR && "LitDrop".equals(item.tag));
        }
    }

    @Test
    public void runsThroughItsLifecycleAndClearsTheViewModelOnFinish() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(LifecycleState.RESUMED, activity.activityLifecycle.state);
        assertEquals(LifecycleState.RESUMED, activity.lifecycleRegistry.state);
        assertEquals(7, fragmentState(activity));
        assertTrue(activity.created && activity.resumed && !activity.stopped);
        assertTrue(activity.authenticator != null);
        java.io.StringWriter dump = new java.io.StringWriter();
        activity.dump("", null, new java.io.PrintWriter(dump), new String[0]);
        assertTrue(dump.toString(), dump.toString().contains("mCreated=true mResumed=true mStopped=false") && dump.toString().contains("mCurState=7"));

        controller.pause();
        assertEquals(LifecycleState.STARTED, activity.lifecycleRegistry.state);
        assertEquals(5, fragmentState(activity));
        controller.stop();
        assertEquals(LifecycleState.CREATED, activity.activityLifecycle.state);
        assertEquals(4, fragmentState(activity));
        assertTrue(activity.stopped);
        controller.destroy();
        assertEquals(LifecycleState.DESTROYED, activity.activityLifecycle.state);
        assertEquals(LifecycleState.DESTROYED, activity.lifecycleRegistry.state);
        assertNoErrorLogged();
    }

    @Test
    public void recreateKeepsTheSameViewModelAndDoesNotLock() {
        setLock(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity first = controller.get();
        ScreenViewModel model = first.getAppViewModel();
        assertFalse(state(first).blocking);

        DevicePrompt.error = "Abgebrochen";
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity second = controller.get();
        assertNotSame(first, second);
        assertSame(model, second.getAppViewModel());
        assertFalse(state(second).blocking);
        assertEquals(LifecycleState.RESUMED, second.lifecycleRegistry.state);
        assertNoErrorLogged();
    }

    @Test
    public void lockOnStopAndUnlockThroughThePromptOnResume() {
        setLock(true);
        int shownBefore = DevicePrompt.shown;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shownBefore + 1, DevicePrompt.shown);
        assertFalse(state(activity).blocking);

        controller.pause().stop();
        assertTrue(state(activity).blocking);

        DevicePrompt.error = "Abgebrochen";
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shownBefore + 2, DevicePrompt.shown);
        assertTrue(state(activity).blocking);
        assertEquals("Abgebrochen", state(activity).blockingInfo);
        assertFalse(activity.authenticationStarted);

        // The unlock button tries again; this time the prompt succeeds.
        DevicePrompt.error = null;
        activity.startDeviceUnlock();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(state(activity).blocking);
    }

    @Test
    public void noPromptWhileTheLockIsOff() {
        setLock(false);
        int shownBefore = DevicePrompt.shown;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop();
        assertFalse(state(controller.get()).blocking);
        assertEquals(shownBefore, DevicePrompt.shown);
    }

    @Test
    public void notificationPermissionAnswerReachesThePushSetting() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertTrue(((AppSettings) activity.getAppViewModel().settings.state.getValue()).notificationsEnabled);

        activity.resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        request = shadow.getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertTrue(state(activity).transientError.contains("Benachrichtigungen"));

        // Already granted: answered at once, without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.getAppViewModel().setPushEnabled(false);
        activity.resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((AppSettings) activity.getAppViewModel().settings.state.getValue()).notificationsEnabled);
    }

    @Test
    public void startedFragmentsAndTheirChildrenAreMarkedCreatedOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentManager manager = ((FragmentHostCallbacks) controller.get().fragmentHost.host).fragmentManager;
        Fragment parent = new Fragment();
        manager.addFragment(parent);
        Fragment child = new Fragment();
        parent.getChildFragmentManager().addFragment(child);
        assertEquals(LifecycleState.RESUMED, child.lifecycleRegistry.state);

        assertTrue(MainActivity.downgradeStartedFragments(manager));
        assertEquals(LifecycleState.CREATED, parent.lifecycleRegistry.state);
        assertEquals(LifecycleState.CREATED, child.lifecycleRegistry.state);
        assertFalse(MainActivity.downgradeStartedFragments(manager));

        controller.pause().stop().destroy();
        assertEquals(LifecycleState.DESTROYED, child.lifecycleRegistry.state);
        assertEquals(LifecycleState.DESTROYED, parent.lifecycleRegistry.state);
    }

    @Test
    public void volumeKeysPressTheShutterOncePerPress() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicInteger presses = new AtomicInteger();
        activity.shutterController = presses::incrementAndGet;

        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.changeTimeRepeat(down, 1, 1)));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(1, presses.get());

        activity.shutterController = () -> {
            throw new IllegalStateException("Kamera nicht bereit");
        };
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(state(activity).transientError.endsWith("Kamera nicht bereit"));
    }
}
