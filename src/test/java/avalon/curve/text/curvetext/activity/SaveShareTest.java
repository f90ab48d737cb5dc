/*
 * Tests saving the finished picture into the public Pictures folder, opening the share screen, and
 * sending from a share target. The MediaScanner shadow replaces MediaScannerConnection.scanFile so
 * that the save flow gets its scan callback and can go on to start the share screen. pictures()
 * gives the save folder, and SavedPicturesTest uses it too.
 */
package avalon.curve.text.curvetext.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import avalon.curve.text.curvetext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SaveShareTest.MediaScanner.class)
public class SaveShareTest extends Editor {

    /** The host's media scanner: it answers each scanned file with a Uri for it. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Calls the callback once for each path, in order, on the calling thread, with that file's
         * Uri. The MIME types are ignored.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    static File pictures() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Curve Text");
    }

    @Test
    public void doneSavesThePictureWithItsTextAndOpensTheShareScreen() {
        Bitmap grey = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        // 0xFF808080 is an opaque grey with 128 in each channel, the reference colour for the
        // photo pixel count below.
        grey.eraseColor(0xFF808080);
        CurveHomeActivity home = openEditor(grey);
        home.textInput.setText("SAVED TEXT");
        home.sizeSeekBar.setProgress(100);
        // The stroke runs along y 300 from x 100 to x 700, past the 600-pixel width of the photo.
        stroke(home.currentView, 100, 300, 300, 300, 500, 300, 700, 300);
        tap(home, R.id.fl_adjust_home_tab_done);
        tap(home, R.id.vi_done_in_home);

        // Only names like CurveText-<digits>.jpg count, and there must be exactly one.
        File[] saved = pictures().listFiles((dir, name) -> name.matches("CurveText-\\d+\\.jpg"));
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        int text = 0;
        int photo = 0;
        // Stepping by 2 on both axes samples one pixel in four. A pixel counts as text when the
        // sum of its channel distances from (0xCE, 0x5F, 0x5C) is under 60, which allows for JPEG
        // error. For example, (200, 95, 92) gives 6 + 0 + 0 = 6.
        for (int x = 0; x < jpeg.getWidth(); x += 2) {
            for (int y = 0; y < jpeg.getHeight(); y += 2) {
                int pixel = jpeg.getPixel(x, y);
                text += Math.abs(Color.red(pixel) - 0xCE) + Math.abs(Color.green(pixel) - 0x5F)
                        + Math.abs(Color.blue(pixel) - 0x5C) < 60 ? 1 : 0;
                photo += Math.abs(Color.red(pixel) - 0x80) + Math.abs(Color.green(pixel) - 0x80)
                        + Math.abs(Color.blue(pixel) - 0x80) < 30 ? 1 : 0;
            }
        }
        assertTrue(text > 100);
        // most of the sampled pixels (one in four) show the grey photo
        assertTrue(photo > jpeg.getWidth() * jpeg.getHeight() / 8);
        // The temporary folder used while saving is removed once the save is done.
        assertFalse(new File(pictures(), "Temp/Curve Text").exists());
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(CurveShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the saved file's Uri as a string extra.
        assertEquals(Uri.fromFile(saved[0]).toString(), share.getStringExtra("image share"));
    }

    @Test
    public void doneWithATextStillPendingSavesNothing() {
        CurveHomeActivity home = openEditor(picture(600, 600));
        home.textInput.setText("pending");
        // The text is stroked but its done tab is never tapped, so the editor still counts it as
        // pending.
        stroke(home.currentView, 100, 300, 300, 250, 500, 300);
        tap(home, R.id.vi_done_in_home);

        assertEquals("Please complete the current events", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Not even the save folder is created when the save is refused.
        assertFalse(pictures().exists());
    }

    @Test
    public void aShareTargetGetsThePicture() {
        // The file does not have to exist, because the share screen passes the Uri on without
        // opening it.
        Uri picture = Uri.fromFile(new File(pictures(), "CurveText-1.jpg"));
        Intent intent = new Intent().putExtra("image share", picture.toString());
        CurveShareActivity share = Robolectric.buildActivity(CurveShareActivity.class, intent).setup().get();
        GridView targets = (GridView) share.findViewById(R.id.gv_share);
        // The third target is clicked, with id 0. The test checks that an ACTION_SEND intent goes
        // to that target's package, carrying the Uri as EXTRA_STREAM.
        targets.performItemClick(targets.getChildAt(2), 2, 0);

        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals(picture, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
