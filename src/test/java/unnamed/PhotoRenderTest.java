/*
 * Writes a synthetic 240×320 gradient JPEG, runs PhotoTaskContinuation with label 4 synchronously
 * through invokeSuspend, and decodes the JPEG file it returns. Results are compared with
 * difference, the mean absolute RGB difference per channel over a band of rows, using thresholds
 * that leave room for JPEG noise. One test requires every filter to change the photo, to differ
 * from the filter before it in enum order, and NOIR to come out nearly grey. The other checks
 * where text bars land, that blank text is refused, that a bar at the edge stays on the photo, and
 * that no bars give no bitmap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The send path's photo render (PhotoTaskContinuation label 4): filter, text bars, JPEG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoRenderTest {
    private static final int W = 240;
    private static final int H = 320;
    private Application app;
    private File source;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // A three-colour diagonal gradient varies hue and brightness across the frame, so every
        // filter has something to change.
        paint.setShader(new LinearGradient(0, 0, W, H, new int[]{Color.rgb(20, 30, 60), Color.rgb(200, 80, 40), Color.rgb(240, 235, 210)}, null, Shader.TileMode.CLAMP));
        new Canvas(photo).drawRect(0, 0, W, H, paint);
        source = new File(app.getCacheDir(), "capture.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    private Bitmap render(PhotoFilter filter, TextBarItem... bars) throws Exception {
        // The bars are copied into a mutable list because Arrays.asList has a fixed size.
        PhotoTaskContinuation task = new PhotoTaskContinuation(new PhotoTaskInput(source, filter), new ArrayList<>(Arrays.asList(bars)), new TempContext(new TempFileFactory(app)), null, 4);
        // Calling invokeSuspend directly runs the render on this thread and returns its result
        // file.
        File rendered = (File) task.invokeSuspend(Unit.INSTANCE);
        assertNotNull(rendered);
        assertTrue(rendered.getName().startsWith("rendered"));
        byte[] jpeg = Files.readAllBytes(rendered.toPath());
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** Mean absolute channel difference over a band of rows. */
    private static double difference(Bitmap a, Bitmap b, int top, int bottom) {
        long sum = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < W; x++) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x, y);
                sum += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q));
            }
        }
        // Divides by three channels times the pixel count; e.g. every pixel off by 6 in one
        // channel gives 6·W·rows / (3·W·rows) = 2.0.
        return sum / (3.0 * W * (bottom - top));
    }

    @Test
    public void everyFilterVisiblyChangesTheExportedJpeg() throws Exception {
        Bitmap original = render(PhotoFilter.ORIGINAL);
        assertEquals(W, original.getWidth());
        assertEquals(H, original.getHeight());
        Bitmap previous = original;
        for (PhotoFilter filter : PhotoFilter.values()) {
            if (filter == PhotoFilter.ORIGINAL) {
                continue;
            }
            Bitmap filtered = render(filter);
            assertTrue(filter + " barely differs", difference(original, filtered, 0, H) > 6);
            // Comparing with the previous filter in enum order catches two neighbouring filters
            // that give the same output.
            assertTrue(filter + " equals the filter before it", difference(previous, filtered, 0, H) > 2);
            previous = filtered;
        }
        Bitmap mono = render(PhotoFilter.NOIR);
        int pixel = mono.getPixel(W / 2, H / 2);
        // Red and blue within 12 of each other at the centre shows NOIR removes colour.
        assertTrue(Math.abs(Color.red(pixel) - Color.blue(pixel)) < 12);
    }

    @Test
    public void textBarsAreDrawnIntoTheExportAtTheirHeight() throws Exception {
        Bitmap plain = render(PhotoFilter.ORIGINAL);
        Bitmap withBar = render(PhotoFilter.ORIGINAL, new TextBarItem("1", "Hallo Welt", 0.5f, 0.25f));
        // The bar centre is at a quarter of the height; the lower half is untouched.
        assertTrue(difference(plain, withBar, H / 4 - 4, H / 4 + 4) > 20);
        assertTrue(difference(plain, withBar, H / 2 + 20, H) < 2);
        int whiteText = 0;
        // Rows 77 to 83 around the bar centre at row 80 must hold some near-white pixels, i.e. the
        // text itself.
        for (int y = H / 4 - 3; y <= H / 4 + 3; y++) {
            for (int x = 0; x < W; x++) {
                int p = withBar.getPixel(x, y);
                whiteText += Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200 ? 1 : 0;
            }
        }
        assertTrue(whiteText > 3);
        // A blank bar is refused and leaves the photo as it is; a bar at the edge is kept on the photo.
        assertTrue(difference(plain, render(PhotoFilter.ORIGINAL, new TextBarItem("2", "  ", 0.5f, 0.5f)), 0, H) < 1);
        Bitmap edge = render(PhotoFilter.ORIGINAL, new TextBarItem("3", "Rand", 0.5f, 1.0f));
        // A bar placed at 1.0 still changes the bottom six rows, so it is drawn inside the photo
        // rather than cut off below it.
        assertTrue(difference(plain, edge, H - 6, H) > 20);
        // An empty bar list yields null rather than an empty bitmap.
        assertNull(TextBarRenderer.createTextBarBitmap(new ArrayList<>(), W, H));
    }
}
