/*
 * Tests the path from picking a gallery picture through the crop screen into the editor, the
 * failure path for an unreadable file, and the double back press that leaves the app. pick()
 * writes the given bytes to a temporary file, taps the gallery button and hands that file's Uri
 * back as the picker's result. Each following screen is built by hand from the intent the previous
 * one recorded.
 */
package avalon.curve.text.curvetext.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest extends Editor {

    private static CurveStartActivity pick(byte[] png) throws Exception {
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        CurveStartActivity start = Robolectric.buildActivity(CurveStartActivity.class).setup().get();
        start.findViewById(R.id.btn_gallery).performClick();
        Intent gallery = shadowOf(start).getNextStartedActivity();
        // receiveResult delivers the result to the start screen as if the picker had returned that
        // Uri.
        shadowOf(start).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        return start;
    }

    @Test
    public void aPickedPictureIsCroppedAndTheEditorShowsTheCrop() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture(400, 200).compress(Bitmap.CompressFormat.PNG, 100, png);
        CurveStartActivity start = pick(png.toByteArray());

        Intent crop = shadowOf(start).getNextStartedActivity();
        CurveCropActivity cropScreen = Robolectric.buildActivity(CurveCropActivity.class, crop).setup().get();
        View frame = cropScreen.cropImageView;
        // The four values are used here as left, top, width and height of the drawn image inside
        // the crop view.
        int[] shown = AppUtils.getImageBounds(cropScreen.cropImageView);
        // Padding is added so that the corner is in the view's own coordinates, which is where the
        // stroke points are given.
        float left = shown[0] + frame.getPaddingLeft();
        float top = shown[1] + frame.getPaddingTop();
        // The top left corner goes a quarter in: the crop keeps 300 x 150 of 400 x 200.
        stroke(frame, left, top, left + shown[2] / 4f, top + shown[3] / 4f, left + shown[2] / 4f, top + shown[3] / 4f);
        cropScreen.findViewById(R.id.btn_crop_done).performClick();
        idle();

        Intent edit = shadowOf(cropScreen).getNextStartedActivity();
        assertEquals(CurveHomeActivity.class.getName(), edit.getComponent().getClassName());
        CurveHomeActivity home = Robolectric.buildActivity(CurveHomeActivity.class, edit).setup().get();
        idle();
        Bitmap base = ((BitmapDrawable) home.baseImage.getDrawable()).getBitmap();
        assertEquals(300, base.getWidth(), 2);
        assertEquals(150, base.getHeight(), 2);
        // The crop starts at (100, 50), so crop pixel (250, 100) is source pixel (350, 150).
        assertEquals(picture(400, 200).getPixel(350, 150), base.getPixel(base.getWidth() - 50, base.getHeight() - 50));
        // The preview starts with the same pixels as the base image.
        assertTrue(base.sameAs(((BitmapDrawable) home.gpuImageView.getDrawable()).getBitmap()));
        int[] bounds = AppUtils.getImageBounds(home.baseImage);
        assertEquals(bounds[2], home.exportLayout.getWidth());
        // The export layout's width and the envelope view's height must match the size of the
        // image as it is drawn.
        assertEquals(bounds[3], home.envelopView.getHeight());
    }

    @Test
    public void aPictureThatCantBeReadLeavesTheStartScreen() throws Exception {
        // Bytes that do not decode as a picture lead to a toast and no new screen, and the start
        // screen stays open.
        CurveStartActivity start = pick("not a picture".getBytes("UTF-8"));

        assertEquals("Oops! Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());
    }

    @Test
    public void backTwiceWithinTheDelayLeavesTheApp() {
        CurveStartActivity start = Robolectric.buildActivity(CurveStartActivity.class).setup().get();
        start.onBackPressed();
        // Three seconds pass between the first two presses, so the second press only starts a new
        // count. The third press, with no wait, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        start.onBackPressed();
        assertFalse(start.isFinishing());

        start.onBackPressed();
        assertTrue(start.isFinishing());
    }
}
