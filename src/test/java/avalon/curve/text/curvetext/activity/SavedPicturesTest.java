/*
 * Tests the gallery of saved pictures, the single-picture screen with its delete and share
 * buttons, and the privacy policy screen online and offline. save() writes small JPEGs into the
 * folder the gallery lists. openFirst() follows the grid's click to the started intent and builds
 * the picture screen from it. The delete test hands the picture screen's result back to the
 * gallery by hand, because Robolectric only records started activities.
 */
package avalon.curve.text.curvetext.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.GridView;

import avalon.curve.text.curvetext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest extends Editor {

    /**
     * Writes a 40 x 30 picture as JPEG at quality 90, creating the folder first if needed.
     */
    private static File save(String name) throws Exception {
        File file = new File(SaveShareTest.pictures(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(40, 30).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static CurveImage_Activity openFirst(CurveSave_Images_ShowActivity list) {
        GridView grid = (GridView) list.findViewById(R.id.gallryGridView);
        // Clicks the first cell. The recorded intent is then used to build the picture screen,
        // since it is never launched on its own.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(CurveImage_Activity.class, open).setup().get();
    }

    @Test
    public void aDeletedPictureLeavesTheGrid() throws Exception {
        save("CurveText-1.jpg");
        save("CurveText-2.jpg");
        CurveSave_Images_ShowActivity list = Robolectric.buildActivity(CurveSave_Images_ShowActivity.class).setup().get();
        // The grid is counted only after idle(), once its entries are loaded.
        idle();
        GridView grid = (GridView) list.findViewById(R.id.gallryGridView);
        assertEquals(2, grid.getCount());

        CurveImage_Activity image = openFirst(list);
        String path = image.imagePath;
        image.findViewById(R.id.deleteImageview).performClick();
        assertFalse(new File(path).exists());
        // Delivers the picture screen's result to the gallery, with the deleted path in "imageID".
        // Two entries then drop to one.
        shadowOf(list).receiveResult(new Intent(list, CurveImage_Activity.class).putExtra("imageID", path),
                shadowOf(image).getResultCode(), null);
        assertEquals(1, grid.getCount());
        // Only the remaining entry is checked against the deleted path. The grid's order is not
        // asserted.
        assertFalse(path.equals(list.adapter.getPath(0)));
    }

    @Test
    public void aSavedPictureIsSharedAsItsFile() throws Exception {
        File file = save("CurveText-1.jpg");
        CurveSave_Images_ShowActivity list = Robolectric.buildActivity(CurveSave_Images_ShowActivity.class).setup().get();
        idle();
        CurveImage_Activity image = openFirst(list);
        image.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(image).getNextStartedActivity();
        // The share button starts a chooser, and the ACTION_SEND intent is wrapped in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void thePolicyLoadsOnlineAndFromTheAppOffline() {
        // The connectivity service is taken from the application context of a throwaway activity,
        // so the policy screens built later see the same shadow.
        ConnectivityManager connectivity = (ConnectivityManager) Robolectric.buildActivity(Activity.class).get()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network makes the screen load the remote policy page.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CurvePrivacyPolicyActivity online = Robolectric.buildActivity(CurvePrivacyPolicyActivity.class).setup().get();
        assertEquals("http://policy.example/2018/02/privacy-policy.html",
                shadowOf((WebView) online.findViewById(R.id.webView1)).getLastLoadedUrl());

        // With no active network the bundled asset page is loaded instead, and a toast asks for a
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CurvePrivacyPolicyActivity offline = Robolectric.buildActivity(CurvePrivacyPolicyActivity.class).setup().get();
        assertEquals("file:///android_asset/Privacypolicy.html",
                shadowOf((WebView) offline.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
    }
}
