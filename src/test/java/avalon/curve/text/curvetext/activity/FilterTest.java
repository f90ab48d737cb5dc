/*
 * Tests the filter list and the adjustment bars by reading pixels from the preview bitmap in
 * gpuImageView. A filter is applied by tapping its picture in the list. A bar is set by dragging
 * it to its right end. The last test shows that when a filter is swapped, it keeps its first place
 * ahead of an adjustment applied after it.
 */
package avalon.curve.text.curvetext.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.filtermodule.model.Filter;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterTest extends Editor {

    private static Bitmap preview(CurveHomeActivity home) {
        return ((BitmapDrawable) home.gpuImageView.getDrawable()).getBitmap();
    }

    /** Taps the filter at that position of the list, by its picture. */
    private static void tapFilter(CurveHomeActivity home, int position) {
        // getChildAt counts laid-out rows, so a position matches a filter only while the list is
        // unscrolled. The tap goes to the picture view inside the row, not to the row itself.
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rcv_filter);
        list.getChildAt(position).findViewById(R.id.imgv_background).performClick();
        idle();
    }

    private static void release(CurveHomeActivity home, int bar) {
        View seekBar = home.findViewById(bar);
        // Drags from the bar's centre to its last pixel and repeats the end point, so the finger
        // lifts at the right end. For a 200-wide bar the stroke goes from x 100 to x 199.
        stroke(seekBar, seekBar.getWidth() / 2f, seekBar.getHeight() / 2f, seekBar.getWidth() - 1, seekBar.getHeight() / 2f,
                seekBar.getWidth() - 1, seekBar.getHeight() / 2f);
    }

    @Test
    public void aPickedFilterIsMarkedAndItsCurveChangesThePreview() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        tap(home, R.id.fl_filter_home);
        // The list is read from the activity's "filters" field once the filter tab is open. Its
        // thumbnails are checked at (50, 50) with a tolerance of 2 per channel.
        List<Filter> filters = field(home, "filters");
        assertEquals("Warm", filters.get(0).getName());
        assertEquals(100, Color.blue(filters.get(0).getThumbnail().getPixel(50, 50)), 2);
        assertEquals(160, Color.blue(filters.get(1).getThumbnail().getPixel(50, 50)), 2);

        tapFilter(home, 0);
        assertTrue(filters.get(0).isSelected());
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rcv_filter);
        // Selection shows in two places: the model's selected flag and the activated state of the
        // row's picture view.
        assertTrue(list.getChildAt(0).findViewById(R.id.imgv_background).isActivated());
        // Warm: red 128 becomes 160 and blue 128 becomes 100.
        int pixel = preview(home).getPixel(302, 300);
        assertEquals(160, Color.red(pixel), 2);
        assertEquals(100, Color.blue(pixel), 2);
    }

    @Test
    public void aFilterWithoutItsCurveFileChangesNothing() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        Bitmap before = preview(home);
        // A Filter built from JSON with only a name has no curve file to load. Comparing the
        // pixels with sameAs shows the preview was left as it was.
        home.onFilterSelected(new Gson().fromJson("{\"FilterName\":\"Missing\"}", Filter.class));
        idle();
        assertTrue(before.sameAs(preview(home)));
    }

    @Test
    public void theContrastBarSpreadsTheValues() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        tap(home, R.id.fl_adjust_home);
        release(home, R.id.sb_contrast);

        // Contrast 1.8: red 25 (x = 60) darkens, red 229 (x = 540) brightens.
        assertTrue(Color.red(preview(home).getPixel(60, 300)) < 10);
        // The bar's right end must push the two sample columns to opposite extremes, below 10 and
        // above 245.
        assertTrue(Color.red(preview(home).getPixel(540, 300)) > 245);
    }

    @Test
    public void laterEffectsKeepTheEarlierOnesInTheirFirstOrder() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        tap(home, R.id.fl_filter_home);
        tapFilter(home, 0);
        tap(home, R.id.fl_adjust_home);
        // The exposure bar is released at its right end after Warm is chosen. The factor 1.41 is 2
        // raised to 0.5.
        release(home, R.id.sb_exposure);
        // Warm's blue 100, then exposure +0.5: 100 * 1.41.
        assertEquals(141, Color.blue(preview(home).getPixel(300, 300)), 3);

        // Cool replaces Warm in the filter's first place, before the exposure: 160 * 1.41.
        tap(home, R.id.fl_filter_home);
        tapFilter(home, 1);
        // 160 * 1.41 is about 226. If Cool had been applied after the exposure instead, the result
        // would differ from this figure.
        assertEquals(226, Color.blue(preview(home).getPixel(300, 300)), 3);
    }
}
