/*
 * Renders one timeline row with DropStatusView.drawDropItem in a fresh activity at a fixed NOW,
 * then reads it back as plain Android views. texts lists every TextView's text in depth-first
 * order, and chip finds the clickable element around a label. The open callback increments
 * opened[0], so a test can tell whether a click opened the drop. The cases are unseen incoming
 * drops with arrival times, sent drops, the replay window's minute count, and seen drops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The timeline rows: their texts per status, and the chip that opens a drop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DropStatusViewTest {
    private static final Instant NOW = Instant.parse("2026-03-01T10:00:00Z");
    /**
     * A one-element array lets the lambda count opens; JUnit makes a new instance for each test,
     * so it starts at zero every time.
     */
    private final int[] opened = new int[1];

    private View row(DropItem item, int dropCount, List<Instant> arrivals) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The main looper is idled after setContent so composition has produced the views before
        // they are read.
        ContentSetter.setContent(activity, new ComposableBlock(1, (ContentFunction) (c, changed) -> {
            DropStatusView.drawDropItem(item, "Anna", NOW, () -> opened[0]++, EmptyModifier.INSTANCE, dropCount, arrivals, (Composer) c, 0);
            return Unit.INSTANCE;
        }, true));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(android.R.id.content);
    }

    private static DropItem drop(Direction direction, DropStatus status) {
        return new DropItem("d1", "Anna", MediaKind.PHOTO, NOW, direction, status);
    }

    /**
     * Depth-first in child index order, so the text list follows the order of the view tree.
     */
    private static void collect(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        List<String> out = new ArrayList<>();
        for (TextView v : views) {
            out.add(v.getText().toString());
        }
        return out;
    }

    private static View chip(View root, String label) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        for (TextView v : views) {
            if (v.getText().toString().equals(label)) {
                // The clickable chip is taken to be the label's grandparent; the search fails with
                // the label as its message when no text matches.
                return (View) v.getParent().getParent();
            }
        }
        throw new AssertionError(label);
    }

    @Test
    public void newIncomingDropsCountArrivalsAndOpen() {
        Instant a = NOW.minusSeconds(600);
        Instant b = NOW.minusSeconds(60);
        View root = row(drop(Direction.INCOMING, DropUnseen.INSTANCE), 0, Arrays.asList(a, b));
        // Arrivals 600 s and 60 s before NOW give the count "2 neue Drops" and one line listing
        // both formatted times in the order given.
        assertEquals(Arrays.asList("Anna", "2 neue Drops", "Empfangen um " + DropStatusView.formatTime(a) + ", " + DropStatusView.formatTime(b)), texts(root));
        assertTrue(chip(root, "2 neue Drops").performClick());
        assertEquals(1, opened[0]);
    }

    @Test
    public void sentDropsCountAndCannotBeOpened() {
        View root = row(drop(Direction.OUTGOING, DropUnseen.INSTANCE), 1, new ArrayList<>());
        assertEquals(Arrays.asList("Anna", "Drop gesendet"), texts(root));
        // performClick returns false because the row for a sent drop has no click listener, so the
        // counter stays 0.
        assertFalse(chip(root, "Drop gesendet").performClick());
        assertEquals(0, opened[0]);
    }

    @Test
    public void replayWindowRoundsMinutesUpUntilItCloses() {
        // A deadline 61 s after NOW shows 2 minutes, so partial minutes round up; a deadline
        // already past shows 0, not a negative number.
        View open = row(drop(Direction.INCOMING, new DropRetryWindow(NOW.minusSeconds(30), NOW.plusSeconds(61))), 0, new ArrayList<>());
        assertEquals(Arrays.asList("Anna", "1\u00d7 wiederholen", "Noch 2 Minuten verf\u00fcgbar"), texts(open));
        assertTrue(chip(open, "1\u00d7 wiederholen").performClick());
        View closed = row(drop(Direction.INCOMING, new DropRetryWindow(NOW.minusSeconds(300), NOW.minusSeconds(5))), 0, new ArrayList<>());
        assertEquals("Noch 0 Minuten verf\u00fcgbar", texts(closed).get(2));
        chip(closed, "1\u00d7 wiederholen").performClick();
        // The count is still 1 after both clicks, so clicking the chip of a closed window does not
        // open the drop.
        assertEquals(1, opened[0]);
    }

    @Test
    public void seenDropsShowWhen() {
        Instant seen = NOW.minusSeconds(3600);
        String expected = "Angesehen um " + DropStatusView.formatTime(seen) + " Uhr";
        // Both a seen incoming drop and an outgoing drop in its retry window show the seen time as
        // the second text.
        assertEquals(expected, texts(row(drop(Direction.INCOMING, new DropViewed(seen, NOW.plusSeconds(86400))), 0, new ArrayList<>())).get(1));
        assertEquals(expected, texts(row(drop(Direction.OUTGOING, new DropRetryWindow(seen, NOW.plusSeconds(60))), 0, new ArrayList<>())).get(1));
    }
}
