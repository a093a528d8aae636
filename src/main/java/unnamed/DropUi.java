/*
 * Composable screens drawn through the Ui helpers on a Composer. timeline groups drops with rows
 * and draws each group through DropStatusView; viewer shows one MediaItem, decoding photos with
 * decode and playing videos through a remembered Player that releases itself when forgotten. Each
 * screen opens a restart group and closes it at the end, and each conditional block sits in its
 * own replace group so slot positions stay stable across recompositions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The timeline of drops and the viewer of one opened drop. */
public final class DropUi {
    /**
     * Header with settings and camera, then one row per drop (DropStatusView). Unopened drops of
     * one direction that follow each other share a row: incoming ones list their arrival times,
     * outgoing ones their count.
     */
    public static void timeline(ActivePairing pairing, List drops, ValueProvider openSettings, Function1 openDrop, ValueProvider openCamera, Composer composer, int changed) {
        composer.startRestartGroup(-786283601);
        ColorPalette palette = ColorPalette.of(composer);
        Ui.column(composer, LayoutHints.screen, (Ui.Content) c -> {
            Ui.row(c, LayoutHints.gap(8), (Ui.Content) r -> {
                Ui.text(r, ViewModifier.weight(EmptyModifier.INSTANCE, 1), "LitDrop", palette.text, 26, true);
                Ui.button(r, ViewModifier.tag(EmptyModifier.INSTANCE, "timeline.settings"), "Einstellungen", true, openSettings);
            });
            Ui.text(c, LayoutHints.gap(16), "Verbunden mit " + pairing.partner, palette.muted, 15, false);
            List<List<DropItem>> rows = rows(drops);
            // The empty-state text is optional, so a replace group isolates it and its presence
            // does not shift the slots after it.
            c.startReplaceGroup(-786283602);
            if (rows.isEmpty()) {
                Ui.text(c, ViewModifier.tag(LayoutHints.gap(16), "timeline.empty"), "Noch keine Drops.", palette.muted, 15, false);
            }
            c.end(false);
            // One instant is taken per composition and shared by all rows, so their relative times
            // agree.
            Instant now = Instant.now();
            Ui.lazyColumn(c, ViewModifier.tag(ViewModifier.weight(LayoutHints.wide, 1), "timeline.list"), rows, (lc, row, index) -> {
                // rows never yields an empty group, so get(0) succeeds; the first drop stands for
                // the whole row and is the one opened.
                List<DropItem> group = (List<DropItem>) row;
                DropItem first = group.get(0);
                List<Instant> arrivals = new ArrayList<>();
                for (DropItem drop : group) {
                    arrivals.add(drop.createdAt);
                }
                String sender = first.direction == Direction.INCOMING ? first.senderName : "Du";
                // A single drop passes size 1 and one arrival time; a grouped row passes all of
                // them.
                DropStatusView.drawDropItem(first, sender, now, () -> openDrop.invoke(first), ViewModifier.padding(EmptyModifier.INSTANCE, 0, 0, 0, 12),
                        group.size(), arrivals, lc, 0);
            });
            Ui.button(c, ViewModifier.tag(ViewModifier.padding(LayoutHints.wide, 0, 8, 0, 0), "timeline.camera"), "Drop aufnehmen", true, openCamera);
        });
        composer.endRestartGroup();
    }

    /**
     * Groups consecutive drops in input order: a drop joins the current row only when it and the
     * row's first drop are both unseen and share a direction, otherwise it starts a new row.
     * Example: unseen-in, unseen-in, viewed-in, unseen-out gives rows of sizes 2, 1 and 1; empty
     * input gives no rows.
     */
    static List<List<DropItem>> rows(List drops) {
        List<List<DropItem>> rows = new ArrayList<>();
        List<DropItem> last = null;
        for (Object o : drops) {
            DropItem drop = (DropItem) o;
            // Only the row's first drop is checked; since every joined drop matched it, all
            // members share status and direction.
            boolean joins = last != null && drop.status == DropUnseen.INSTANCE && last.get(0).status == DropUnseen.INSTANCE
                    && last.get(0).direction == drop.direction;
            if (joins) {
                last.add(drop);
            } else {
                last = new ArrayList<>();
                last.add(drop);
                rows.add(last);
            }
        }
        return rows;
    }

    /** The photo of a file, or null when it cannot be read. */
    static Bitmap decode(File file) {
        // Reads the whole file into memory; decodeByteArray returns null for bytes it cannot
        // decode, and read errors map to null too, so callers check one value.
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    /** A video kept in the composition: it stops when its place leaves it. */
    static final class Player extends VideoPlayerView implements Composer.Forgettable {
        Player(Context context) {
            super(context);
        }

        @Override
        public void onForgotten() {
            release();
        }
    }

    /** A video played from its first frame through VideoPlayerView; a file it cannot read goes to onError. */
    static void video(Composer c, Modifier m, File file, Function1 onError) {
        c.startGroup(-786283603);
        // Remembered against the context, so one player survives recompositions and is replaced
        // only for a new context.
        Player player = (Player) c.remember(c.context, () -> new Player(c.context));
        // The source is set and playback restarted only when the file differs from the last call;
        // other recompositions leave playback alone.
        if (c.changed(file)) {
            try {
                player.setSource(file);
                player.play();
            } catch (IOException e) {
                // After a failing setSource the player view is still added below.
                onError.invoke("Das Video konnte nicht abgespielt werden.");
            }
        }
        Ui.androidView(c, m, player);
        c.end(false);
    }

    /** The opened drop: the photo or the video, its position (and whether it is a replay), close and next. */
    public static void viewer(MediaItem media, boolean replay, int size, int index, ValueProvider close, ValueProvider advance, Function1 showMessage, Composer composer, int changed) {
        composer.startRestartGroup(1541806214);
        ColorPalette palette = ColorPalette.of(composer);
        Ui.column(composer, ViewModifier.background(LayoutHints.fillScreen, 0xFF000000L << 32), (Ui.Content) c -> {
            // The three media branches share one replace group, so switching between loading,
            // photo and video swaps slots cleanly.
            c.startReplaceGroup(1541806215);
            if (media == null) {
                Ui.text(c, ViewModifier.tag(ViewModifier.weight(LayoutHints.wide, 1), "viewer.loading"), "Drop wird geladen …", palette.text, 16, false);
            } else if (media.kind == MediaKind.PHOTO) {
                // Decoding runs once per file; a failure is reported during that first composition
                // and the null result is remembered, so it is not retried.
                Object bitmap = c.remember(media.file, () -> {
                    Bitmap decoded = decode(media.file);
                    if (decoded == null) {
                        showMessage.invoke("Das Foto konnte nicht angezeigt werden.");
                    }
                    return decoded;
                });
                Ui.image(c, ViewModifier.tag(ViewModifier.weight(LayoutHints.wide, 1), "viewer.photo"), (Bitmap) bitmap, palette.surface);
            } else {
                video(c, ViewModifier.tag(ViewModifier.weight(LayoutHints.wide, 1), "viewer.video"), media.file, showMessage);
            }
            c.end(false);
            Ui.row(c, ViewModifier.padding(LayoutHints.wide, 16), (Ui.Content) r -> {
                // index is zero-based: index 0 of size 3 reads 1 / 3, with the replay suffix
                // appended when replay is true.
                Ui.text(r, ViewModifier.tag(ViewModifier.weight(EmptyModifier.INSTANCE, 1), "viewer.position"), (index + 1) + " / " + size + (replay ? " · Wiederholung" : ""), palette.text, 15, false);
                Ui.button(r, ViewModifier.tag(EmptyModifier.INSTANCE, "viewer.close"), "Schließen", true, close);
                r.startReplaceGroup(1541806216);
                // Next appears only when a later drop exists; at index 2 of size 3 it is hidden
                // and close stands alone.
                if (index + 1 < size) {
                    Ui.button(r, ViewModifier.tag(EmptyModifier.INSTANCE, "viewer.next"), "Weiter", true, advance);
                }
                r.end(false);
            });
        });
        composer.endRestartGroup();
    }
}
