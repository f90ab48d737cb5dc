/*
 * Robolectric tests that drive CurveHomeActivity the way a user does: open the editor on a 600 by
 * 600 picture, type into textInput, stroke across views and tap or pick panel controls, then check
 * the outcome. To check it they read private state of PathDrawView (its text, path and paint) by
 * name through field, and check toasts, the soft keyboard, panel heights and visibility. stroke
 * takes its points as x, y pairs, so a call with ten numbers draws a five-point line. bounds turns
 * a view's path into its bounding box so tests can check where the text was laid.
 */
package avalon.curve.text.curvetext.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.util.AppUtils;
import avalon.curve.text.curvetext.view.other.pathtext.PathDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextOnPathTest extends Editor {

    @Test
    public void aStrokeLaysTheTextOnItsPathAndThePanelRestylesIt() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        home.textInput.setText("Hello curve");
        PathDrawView view = (PathDrawView) home.currentView;
        stroke(view, 100, 300, 200, 250, 300, 300, 400, 250, 500, 300);

        assertEquals("Hello curve", field(view, "text"));
        RectF bounds = bounds(view);
        // The stroke spans x 100 to 500; the looser 150 and 400 limits show the path follows it
        // without depending on exact end points.
        assertTrue(bounds.left <= 150 && bounds.right >= 400);
        assertEquals(View.VISIBLE, home.editChangeBase.getVisibility());

        // The checks below expect font 0 to be DejaVuSerif, a touch at x 10 on the colour picker
        // to give a hue within 5 of 180, and glow 4 to leave the shadow colour with alpha 0.
        pick(home.fontList, 0);
        tap(home, R.id.fl_adjust_home_size);
        home.sizeSeekBar.setProgress(90);
        tap(home, R.id.fl_adjust_home_color);
        stroke(home.textColorPicker, 10, home.textColorPicker.getHeight() / 2f);
        tap(home, R.id.fl_adjust_home_glow);
        pick(home.glowList, 4);

        Paint paint = field(view, "paint");
        // Compares widths instead of typeface objects: a paint set up by hand with DejaVuSerif at
        // size 90 must measure the same string as the view's paint, within 0.01.
        Paint serif = new Paint();
        serif.setTypeface(AppUtils.loadFont(home, "DejaVuSerif"));
        serif.setTextSize(90);
        assertEquals(serif.measureText("Hello curve"), paint.measureText("Hello curve"), 0.01);
        assertEquals("90", home.sizeText.getText().toString());
        float[] hsv = new float[3];
        Color.colorToHSV(paint.getColor(), hsv);
        assertEquals(180, hsv[0], 5);
        assertEquals(0, Color.alpha(paint.getShadowLayerColor()));
    }

    @Test
    public void doneKeepsTheTextAndTheNextTextGoesToAFreshView() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        home.textInput.setText("first");
        PathDrawView first = (PathDrawView) home.currentView;
        stroke(first, 100, 300, 300, 250, 500, 300);
        tap(home, R.id.fl_adjust_home_tab_done);

        // After done, new text must go to a new current view and leave the first view's text as it
        // was, so the gesture layer holds two views.
        home.textInput.setText("second");
        assertNotSame(first, home.currentView);
        assertEquals(2, home.gestureLayer.getChildCount());
        assertEquals("first", field(first, "text"));
        assertEquals("second", field(home.currentView, "text"));

        // Close drops the unfinished view; the next stroke goes to a fresh one above the first.
        tap(home, R.id.fl_adjust_home_tab_close);
        assertEquals(2, home.gestureLayer.getChildCount());
        assertSame(first, home.gestureLayer.getChildAt(0));
        RectF kept = bounds(first);
        // This stroke is sent to the gesture layer below y 600, not to the first view; the first
        // view's path bounds must not move, so the stroke went to another view.
        stroke(home.gestureLayer, 100, 600, 300, 650, 500, 600);
        assertEquals(kept, bounds(first));
    }

    @Test
    public void aStrokeWithoutTextAsksForTextAndOpensTheKeyboard() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        // A one-point stroke must not raise the prompt; only the later three-point stroke, still
        // without text, does.
        stroke(home.currentView, 100, 300);
        assertNull(ShadowToast.getTextOfLatestToast());
        stroke(home.currentView, 100, 300, 300, 250, 500, 300);

        assertEquals("Please input text!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.eventPending);
        InputMethodManager keyboard = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void tappingTheOpenTabTogglesThePanelBetweenItsHeights() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        home.textInput.setText("Hello");
        stroke(home.currentView, 100, 300, 300, 250, 500, 300);
        // The panel opens at 200 after a stroke with text; two taps on the open tab check that it
        // goes to 100 and then back to exactly 200.
        assertEquals(200, home.editChangeBase.getHeight());

        tap(home, R.id.fl_edit_home);
        assertEquals(100, home.editChangeBase.getHeight());
        tap(home, R.id.fl_edit_home);
        assertEquals(200, home.editChangeBase.getHeight());
    }

    @Test
    public void theOptionButtonHidesAndShowsTheOptionBars() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        tap(home, R.id.vi_show_hide_option);
        assertEquals(View.GONE, home.findViewById(R.id.rl_options).getVisibility());
        tap(home, R.id.vi_show_hide_option);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_options).getVisibility());
    }

    /**
     * Reads the view's private path through field and returns its bounding box, so tests compare
     * where the text's path lies rather than how it is drawn.
     */
    private static RectF bounds(PathDrawView view) throws Exception {
        RectF bounds = new RectF();
        ((Path) field(view, "path")).computeBounds(bounds, true);
        return bounds;
    }
}
