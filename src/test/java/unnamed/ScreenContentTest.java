/*
 * Builds MainActivity under Robolectric, replaces its view model's whole ScreenState, and looks up
 * views by tag to see which screen and which dialogs were rendered. Each show call sets a complete
 * state, so every check sees only what that state names. find idles the main looper first, so the
 * content has caught up with the last state before the lookup. The second test types into the
 * pairing fields and checks that the input goes through the view model, gets normalised and comes
 * back into the same EditText.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.mellevex.litdrop.MainActivity;

import java.io.File;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's content: the screen the state names, with the dialogs on top, as Android views. */
@RunWith(RobolectricTestRunner.class)
public class ScreenContentTest {
    /**
     * Built per test instance, and the view model is taken from this activity, so setting its
     * state changes what this activity shows.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ScreenViewModel viewModel = activity.getAppViewModel();

    private View find(String tag) {
        // Without idling, pending state changes may not have reached the views yet, and the lookup
        // could still see the previous screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(android.R.id.content).findViewWithTag(tag);
    }

    /**
     * Builds a full state from the given parts with empty pairing input. The viewer flag is set
     * exactly when a viewed id is given, and every other flag is off.
     */
    private void show(Screen screen, Pairing pairing, List drops, MediaItem capture, Map media, String viewedId, List viewerIds,
            String error, UpdateInfo update, boolean blocking) {
        viewModel.state.setValue(new ScreenState(blocking, null, new PairingInput("", ""), null, pairing, screen, drops, capture,
                media, viewedId, viewerIds, viewedId != null, false, false, error, false, false, update, false, null));
    }

    private void show(Screen screen, Pairing pairing) {
        show(screen, pairing, Collections.emptyList(), null, Collections.emptyMap(), null, Collections.emptyList(), null, null, false);
    }

    @Test
    public void newInstallShowsPairingAndEachScreenRendersFromItsState() throws Exception {
        assertTrue(find("pairing.name") instanceof EditText);
        assertTrue(find("pairing.code") instanceof EditText);
        assertTrue(find("pairing.submit") instanceof Button);

        ActivePairing paired = new ActivePairing("Anna", "Ben", "p1");
        show(WaitingScreen.INSTANCE, new PendingPairing("Anna", "AB12"));
        assertNotNull(find("waiting.cancel"));
        // The pairing fields are gone, so the waiting screen replaced the pairing screen instead
        // of sitting above it.
        assertNull(find("pairing.name"));

        Instant now = Instant.now();
        List drops = Arrays.asList(
                new DropItem("d1", "Ben", MediaKind.PHOTO, now, Direction.INCOMING, DropUnseen.INSTANCE),
                new DropItem("d2", "Ben", MediaKind.VIDEO, now, Direction.INCOMING, DropUnseen.INSTANCE));
        show(TimelineScreen.INSTANCE, paired, drops, null, Collections.emptyMap(), null, Collections.emptyList(), null, null, false);
        assertNotNull(find("timeline.camera"));
        // Both drops are incoming and unseen, so the timeline counts two. texts gathers every
        // TextView's text below the list to find that line.
        assertTrue(texts(find("timeline.list")).contains("2 neue Drops"));

        show(SettingsScreen.INSTANCE, paired);
        assertNotNull(find("settings.lock"));

        show(CameraScreen.INSTANCE, paired);
        assertNotNull(find("camera.back"));

        MediaItem capture = new MediaItem(new File(activity.getCacheDir(), "none.jpg"), MediaKind.PHOTO, Collections.emptyList(), PhotoFilter.ORIGINAL);
        show(ReviewScreen.INSTANCE, paired, drops, capture, Collections.emptyMap(), null, Collections.emptyList(), null, null, false);
        assertNotNull(find("review.send"));
        assertNotNull(find("review.filters"));

        show(ViewerScreen.INSTANCE, paired, drops, null, Collections.emptyMap(), "d1", Arrays.asList("d1", "d2"), null, null, false);
        // The media map has no entry for d1, so the viewer shows its loading view. The position is
        // d1's place among the two viewer ids: 1 / 2.
        assertNotNull(find("viewer.loading"));
        assertEquals("1 / 2", ((TextView) find("viewer.position")).getText().toString());

        File recording = new File(activity.getCacheDir(), "d2.mp4");
        Recording.Video video = new Recording.Video();
        // A single frame at time zero is written to the file, and the test then expects the video
        // view to be playing it.
        video.times.add(0L);
        video.frames.add(new byte[] {1});
        video.write(recording);
        show(ViewerScreen.INSTANCE, paired, drops, null, Collections.singletonMap("d2", new MediaItem(recording, MediaKind.VIDEO,
                Collections.emptyList(), PhotoFilter.ORIGINAL)), "d2", Arrays.asList("d1", "d2"), null, null, false);
        assertTrue(((VideoPlayerView) find("viewer.video")).isPlaying());
        show(ViewerScreen.INSTANCE, paired, drops, null, Collections.singletonMap("d2", new MediaItem(new File(activity.getCacheDir(), "none.mp4"),
                MediaKind.VIDEO, Collections.emptyList(), PhotoFilter.ORIGINAL)), "d2", Arrays.asList("d1", "d2"), null, null, false);
        // This lookup only idles the looper. A video file that does not exist shows up as a
        // transient error in the state, not as a view.
        find("viewer.video");
        assertEquals("Das Video konnte nicht abgespielt werden.", ((ScreenState) viewModel.state.getValue()).transientError);

        show(TimelineScreen.INSTANCE, paired, drops, null, Collections.emptyMap(), null, Collections.emptyList(), "Kaputt", null, false);
        assertEquals("Kaputt", ((TextView) find("dialog.text")).getText().toString());
        // Confirming clears transientError in the state, and the dialog is gone on the next
        // render.
        find("dialog.confirm").performClick();
        assertNull(find("dialog.text"));
        assertNull(((ScreenState) viewModel.state.getValue()).transientError);

        UpdateInfo update = new UpdateInfo("1.2.0", 40, "litdrop.apk", 3000000, "00", "https://update-host.example/x");
        show(TimelineScreen.INSTANCE, paired, drops, null, Collections.emptyMap(), null, Collections.emptyList(), null, update, false);
        assertNotNull(find("update.download"));

        // With blocking set, only the lock view is shown. Neither the timeline nor the error
        // dialog is found, although both are in the state.
        show(TimelineScreen.INSTANCE, paired, drops, null, Collections.emptyMap(), null, Collections.emptyList(), "Kaputt", update, true);
        assertNotNull(find("blocking.unlock"));
        assertNull(find("timeline.camera"));
        assertNull(find("dialog.text"));
    }

    @Test
    public void typingInThePairingFieldsGoesThroughTheViewModelAndBack() {
        EditText name = (EditText) find("pairing.name");
        EditText code = (EditText) find("pairing.code");
        name.setText("Anna");
        // Typed in lower case with a dash and a space; the state keeps it upper-cased with both
        // removed.
        code.setText("ab-12 x");
        find("pairing.name");
        PairingInput input = ((ScreenState) viewModel.state.getValue()).pairingInput;
        assertEquals("Anna", input.name);
        assertEquals("AB12X", input.code);
        // The same EditText instance now holds the normalised text, so the field was updated in
        // place and not recreated.
        assertSame(code, find("pairing.code"));
        assertEquals("AB12X", code.getText().toString());

        name.setText("  ");
        // A name made only of blanks counts as empty, so submitting shows the name message instead
        // of pairing.
        find("pairing.submit").performClick();
        assertEquals("Bitte gib deinen Namen ein.", ((TextView) find("pairing.message")).getText().toString());
    }

    /**
     * Walks the view tree depth first and joins the text of every TextView, each followed by a
     * newline; other views add only their children's text.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
