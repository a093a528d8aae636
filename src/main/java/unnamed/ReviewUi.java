/*
 * Draws the review screen as one column: a 4:3 preview box holding the capture and its text bars,
 * a filter row for photos, and an action row. The id of the bar being edited lives in a remembered
 * one-element array that content, the buttons and bar all write. While sending is true, every
 * button and every bar interaction is turned off. Changes to filters, text and bars leave only
 * through the passed callbacks; apart from the editing id, only each bar's height holder and focus
 * handle are remembered here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The review of a capture: the photo (with its filter) or the playing video, the text bars over
 * it (AddTextChipContent; a tap edits a bar, dragging moves it), the filters of a photo, and
 * add text, discard and send.
 */
public final class ReviewUi {
    public static void content(MediaItem capture, boolean sending, ValueProvider addTextOverlay, Function4 updateTextOverlay, Function1 removeTextOverlay,
            Function1 updatePhotoFilter, ValueProvider discard, ValueProvider send, Composer composer, int changed) {
        composer.startRestartGroup(-1203766321);
        ColorPalette palette = ColorPalette.of(composer);
        DisplayMetrics metrics = composer.context.getResources().getDisplayMetrics();
        // Sizes are in dp and come from the screen width: 1080 px at density 2.625 gives about 411
        // dp wide and 549 dp tall.
        float widthDp = metrics.widthPixels / metrics.density;
        float heightDp = widthDp * 4 / 3;
        // the id of the bar being edited, kept across passes
        String[] editing = (String[]) composer.remember(capture.file, () -> new String[1]);
        boolean photo = capture.kind == MediaKind.PHOTO;
        Ui.column(composer, ViewModifier.background(LayoutHints.fillScreen, palette.backdrop), (Ui.Content) c -> {
            Ui.box(c, ViewModifier.tag(ViewModifier.size(EmptyModifier.INSTANCE, widthDp, heightDp), "review.preview"), (Ui.Content) b -> {
                b.startReplaceGroup(-1203766322);
                if (photo) {
                    // Decoding and filtering run again only when the file or the filter changes; a
                    // failed decode stays null, and a null filter shows the photo unchanged.
                    Object bitmap = b.remember(Arrays.asList(capture.file, capture.filter), () -> {
                        Bitmap source = DropUi.decode(capture.file);
                        return source == null || capture.filter == null ? source : MediaUtils.applyPhotoFilter(source, capture.filter);
                    });
                    Ui.image(b, LayoutHints.fillScreen, (Bitmap) bitmap, palette.surface);
                } else {
                    // The video's message callback ignores its argument.
                    DropUi.video(b, ViewModifier.tag(LayoutHints.fillScreen, "review.video"), capture.file, message -> Unit.INSTANCE);
                }
                b.end(false);
                for (Object item : (List<?>) capture.textBars) {
                    TextBarItem bar = (TextBarItem) item;
                    // Each group is keyed by the bar id's hash, so every bar keeps its remembered
                    // height and focus when other bars are added or removed.
                    b.startGroup(bar.id.hashCode());
                    bar(b, bar, editing, !sending, widthDp, heightDp, updateTextOverlay, removeTextOverlay);
                    b.end(false);
                }
            });
            c.startReplaceGroup(-1203766323);
            if (photo) {
                Ui.scrollRow(c, ViewModifier.tag(ViewModifier.padding(LayoutHints.wide, 8), "review.filters"), (Ui.Content) r -> {
                    for (PhotoFilter filter : PhotoFilter.values()) {
                        // The label of the current filter is shown in square brackets, and the
                        // others are shown plain.
                        Ui.button(r, EmptyModifier.INSTANCE, filter == capture.filter ? "[" + filter.label + "]" : filter.label, !sending,
                                () -> updatePhotoFilter.invoke(filter));
                    }
                });
            }
            c.end(false);
            Ui.row(c, ViewModifier.padding(LayoutHints.wide, 8), (Ui.Content) r -> {
                Ui.button(r, ViewModifier.tag(EmptyModifier.INSTANCE, "review.text"), "Text", !sending, () -> {
                    // The value addTextOverlay returns is used as the new bar's id, so that bar is
                    // marked as edited on the next pass.
                    editing[0] = (String) addTextOverlay.get();
                    return Unit.INSTANCE;
                });
                Ui.button(r, ViewModifier.tag(EmptyModifier.INSTANCE, "review.discard"), "Verwerfen", !sending, discard);
                // While sending, all three buttons are disabled and the send button shows a
                // progress label.
                Ui.button(r, ViewModifier.tag(EmptyModifier.INSTANCE, "review.send"), sending ? "Wird gesendet …" : "Senden", !sending, send);
            });
        });
        composer.endRestartGroup();
    }

    /** One bar (AddTextChipContent places it itself): a tap edits it, dragging moves it, Done ends editing and drops a blank bar. */
    private static void bar(Composer c, TextBarItem bar, String[] editing, boolean enabled, float widthDp, float heightDp, Function4 update, Function1 remove) {
        boolean edited = bar.id.equals(editing[0]);
        IntStateHolder barHeight = (IntStateHolder) c.remember(bar.id, () -> new IntStateHolder(0));
        ShapeHandle focus = (ShapeHandle) c.remember(bar.id, ShapeHandle::new);
        // Focus is requested only when c.changed reports a change in edited and edited is now
        // true, not on every pass where it stays true.
        if (c.changed(edited) && edited) {
            // the field is there once this pass is laid out
            c.root.view.post(focus::requestFocus);
        }
        // Dragging replaces only the position; id, text and x are passed through unchanged.
        Callback onMove = position -> update.invoke(bar.id, bar.text, bar.x, position);
        ValueProvider onClick = () -> {
            editing[0] = bar.id;
            // Writing to the plain array alone signals no change, so each write here is followed
            // by ContentSetter.invalidate.
            ContentSetter.invalidate();
            return Unit.INSTANCE;
        };
        ValueProvider done = () -> {
            editing[0] = null;
            // Whitespace-only text counts as blank, so a bar that holds only spaces is removed on
            // Done.
            if (bar.text.trim().isEmpty()) {
                remove.invoke(bar.id);
            }
            ContentSetter.invalidate();
            return Unit.INSTANCE;
        };
        // Typing replaces only the text and keeps x and position.
        Callback onValueChange = text -> update.invoke(bar.id, text, bar.x, bar.position);
        // The bar is placed within the same widthDp by heightDp box as the preview.
        ComposableBlock.run(new AddTextChipContent(DensityInfo.of(c.context), bar.position, edited, enabled, onMove, onClick, barHeight, focus, done,
                bar.text, onValueChange), new BoxConstraintsScope(widthDp, heightDp), c);
    }
}
