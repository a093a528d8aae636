/*
 * Checks VariantHolder of kind 6 as a pure state machine over DropItem statuses at a fixed instant
 * T. recordFirstView turns an unseen drop into a DropRetryWindow, update spends the replay and
 * yields DropViewed, and expireReplayWindow closes a window whose deadline has come. A null result
 * means the transition is refused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.Instant;

/** The view-once rule of a drop (VariantHolder kind 6): one replay within 10 minutes, then viewed for 24 hours. */
@RunWith(RobolectricTestRunner.class)
public class DropReplayPolicyTest {
    private static final Instant T = Instant.parse("2026-01-01T10:00:00Z");
    private final VariantHolder policy = new VariantHolder(6);
    private final DropItem unseen = new DropItem("d1", "Anna", MediaKind.PHOTO, T, Direction.INCOMING, DropUnseen.INSTANCE);

    @Test
    public void firstViewOpensTheReplayWindowAndTheReplayUsesItUp() {
        DropItem opened = policy.recordFirstView(unseen, T);
        DropRetryWindow window = (DropRetryWindow) opened.status;
        assertEquals(T, window.viewedAt);
        assertEquals(T.plus(Duration.ofMinutes(10)), window.deadline);

        // Nine minutes in is before the deadline at T+10 min, so the replay is allowed; viewedAt
        // keeps the first view and the expiry is 24 hours after it.
        DropItem replayed = policy.update(opened, T.plus(Duration.ofMinutes(9)));
        DropViewed viewed = (DropViewed) replayed.status;
        assertEquals(T, viewed.viewedAt);
        assertEquals(T.plus(Duration.ofHours(24)), viewed.expiresAt);
    }

    @Test
    public void theWindowExpiresAtItsEndAndNoReplayIsLeft() {
        DropItem opened = policy.recordFirstView(unseen, T);
        // At T+5 min the window is still open, so the very same instance comes back unchanged.
        assertSame(opened, policy.expireReplayWindow(opened, T.plus(Duration.ofMinutes(5))));
        DropItem expired = policy.expireReplayWindow(opened, T.plus(Duration.ofMinutes(10)));
        assertTrue(expired.status instanceof DropViewed);

        // The deadline itself already counts as closed: a replay at exactly T+10 min is refused,
        // just as expiry fires at that instant.
        assertNull(policy.update(opened, T.plus(Duration.ofMinutes(10))));
        assertNull(policy.update(expired, T.plus(Duration.ofMinutes(11))));
        // A drop that has been opened once cannot be opened for the first time again.
        assertNull(policy.recordFirstView(opened, T));
    }
}
