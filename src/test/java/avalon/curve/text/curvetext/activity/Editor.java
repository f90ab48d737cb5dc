/*
 * Puts a picture where the editor reads it, starts CurveHomeActivity, and drives its lists and
 * buttons. After each step it idles the main looper so posted work has run.
 */
package avalon.curve.text.curvetext.activity;

import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.ListView;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.Screens;
import avalon.curve.text.curvetext.util.AppUtils;

import org.robolectric.Robolectric;

/**
 * Opens the editor on a picture as the crop screen leaves it, and works its lists.
 */
public abstract class Editor extends Screens {

    public static CurveHomeActivity openEditor(Bitmap picture) {
        // This is set before the activity is built because the editor reads the picture as it
        // starts.
        AppUtils.baseBitmap = picture;
        CurveHomeActivity activity = Robolectric.buildActivity(CurveHomeActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void pick(ListView list, int position) {
        // getChildAt counts from the first visible row, so the given position must be on screen
        // with the list at its top.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    public static void tapShape(CurveHomeActivity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.gv_shape);
        grid.performItemClick(grid.getChildAt(position), position, 0);
        idle();
    }

    public static void tap(CurveHomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
