/*
 * Tests the sticker panel: the stickers each category lists, adding a sticker from the grid,
 * colouring it, confirming it with done, and closing the panel. openCategory() opens a category
 * row and returns the names in the sticker grid's adapter. Stickers are StickerView children of
 * stickerLayer. After confirmation they are flagged locked and applied.
 */
package avalon.curve.text.curvetext.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.view.other.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerTest extends Editor {

    private static List<Object> openCategory(CurveHomeActivity home, int position) {
        // Reopens the sticker tab, then presses and lifts at the centre of the category row with a
        // single-point stroke.
        tap(home, R.id.fl_sticker_home_tab);
        View row = home.stickerCategoriesView.getChildAt(position);
        stroke(row, row.getWidth() / 2f, row.getHeight() / 2f, row.getWidth() / 2f, row.getHeight() / 2f);
        Adapter stickers = ((GridView) home.findViewById(R.id.gv_sticker)).getAdapter();
        List<Object> names = new ArrayList<Object>();
        for (int i = 0; i < stickers.getCount(); i++) {
            // The adapter's items are compared as file names.
            names.add(stickers.getItem(i));
        }
        return names;
    }

    @Test
    public void eachCategoryShowsItsStickersAndAPickedStickerIsColouredAndConfirmed() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        tap(home, R.id.fl_sticker_home);
        assertEquals(Arrays.asList("heart.png", "star.png"), openCategory(home, 0));
        assertEquals(Arrays.asList("love.png", "wow.png"), openCategory(home, 1));
        assertEquals(Arrays.asList("a.png", "b.png"), openCategory(home, 2));

        GridView grid = (GridView) home.findViewById(R.id.gv_sticker);
        // Clicking the first cell adds a StickerView with a bitmap at index 0 and shows the
        // sticker panel.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        StickerView sticker = (StickerView) home.stickerLayer.getChildAt(0);
        assertTrue(field(sticker, "bitmap") != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_sticker).getVisibility());

        // Turn the wheel to cyan, then saturate it.
        stroke(home.stickerColorPicker, 5, home.stickerColorPicker.getHeight() / 2f);
        View saturation = home.findViewById(R.id.saturationbar_sticker);
        stroke(saturation, saturation.getWidth() - 1, saturation.getHeight() / 2f);
        Bitmap shown = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(shown));
        int cyan = 0;
        // Samples every second pixel on both axes. A sample counts as cyan when red is under 40
        // and green and blue are both over 200, and more than 200 such samples are needed.
        for (int x = 0; x < shown.getWidth(); x += 2) {
            for (int y = 0; y < shown.getHeight(); y += 2) {
                int pixel = shown.getPixel(x, y);
                cyan += Color.red(pixel) < 40 && Color.green(pixel) > 200 && Color.blue(pixel) > 200 ? 1 : 0;
            }
        }
        assertTrue(cyan > 200);

        // Done locks and applies the sticker, sets stickerIndex to 1 and shows the erase button.
        tap(home, R.id.fl_sticker_home_done);
        assertTrue((Boolean) field(sticker, "locked"));
        assertTrue((Boolean) field(sticker, "applied"));
        assertEquals(1, home.stickerIndex);
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_erase).getVisibility());
    }

    @Test
    public void closeRemovesOnlyTheUnconfirmedSticker() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        tap(home, R.id.fl_sticker_home);
        // Tapping the sticker tab adds a sticker at index 0 before anything is picked, and done
        // confirms it. A second tap then adds another, giving two.
        View confirmed = home.stickerLayer.getChildAt(0);
        tap(home, R.id.fl_sticker_home_done);
        tap(home, R.id.fl_sticker_home);
        assertEquals(2, home.stickerLayer.getChildCount());

        tap(home, R.id.fl_sticker_home_close);
        // Close removes only the new, unconfirmed sticker. The confirmed one stays as the same
        // object at index 0.
        assertEquals(1, home.stickerLayer.getChildCount());
        assertSame(confirmed, home.stickerLayer.getChildAt(0));
    }
}
