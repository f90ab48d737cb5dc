/*
 * Tests shapes that carry text as TextPathView children of shapeLayer. A tapped shape takes the
 * current input text and becomes currentView. One finger moves it and two fingers turn it. Without
 * text it is refused. Once done is tapped it keeps its text. twist() builds a two-finger gesture
 * from raw MotionEvents, because the Editor helpers used here move a single finger.
 */
package avalon.curve.text.curvetext.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.view.other.pathtext.TextPathView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShapeTextTest extends Editor {

    @Test
    public void aTappedShapeCarriesTheTextAndTheFingerMovesIt() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        tap(home, R.id.fl_shape_home);
        home.textInput.setText("Round and round");
        // Position 2 selects the shape, and the test checks it by identity: the shape's path must
        // be the same object as the third entry in its paths list.
        tapShape(home, 2);

        TextPathView shape = (TextPathView) home.shapeLayer.getChildAt(0);
        assertSame(shape, home.currentView);
        assertEquals("Round and round", field(shape, "text"));
        assertSame(((List<Path>) field(shape, "paths")).get(2), field(shape, "path"));
        assertEquals(View.VISIBLE, home.editChangeBase.getVisibility());
        home.sizeSeekBar.setProgress(70);
        // Size bar progress 70 becomes text size 70 exactly.
        assertEquals(70, ((Paint) field(shape, "paint")).getTextSize(), 0);

        float x = field(shape, "offsetX");
        stroke(shape, 400, 500, 450, 500, 480, 500, 480, 500);
        // The finger moves from x 400 to x 480, so offsetX must grow by 80, within 0.5.
        assertEquals(x + 80, (float) field(shape, "offsetX"), 0.5);

        // A second finger near the shape's top, well inside the screen, turns it a quarter.
        twist(shape, 400, 300, 400, 50, 650, 300);
        // Seen from the held finger at (400, 300), the second finger starts at (0, -250) and ends
        // at (250, 0). Its angle goes from -90 to 0 degrees in screen coordinates, a change of
        // +90.
        assertEquals(90, (float) field(shape, "rotation"), 0.5);
    }

    /** The first finger holds (x, y); the second lands at (fromX, fromY) and moves to (toX, toY). */
    private static void twist(View view, float x, float y, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        // The points are given relative to the view, while events go to the root view, so the
        // view's window offset is added to every coordinate.
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        // One entry per event. Entries 0 and 4 go unused, because those events carry only the
        // first finger.
        float[][] second = {{fromX, fromY}, {fromX, fromY}, {toX, toY}, {toX, toY}, {toX, toY}};
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT puts pointer index 1 into the pointer down and
        // up actions, so the second finger is the one that lands and lifts.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // DOWN and UP carry one pointer. The middle three events carry both, and pointer ids
            // match pointer indexes.
            int count = i == 0 || i == 4 ? 1 : 2;
            MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
            MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[count];
            for (int p = 0; p < count; p++) {
                ids[p] = new MotionEvent.PointerProperties();
                ids[p].id = p;
                points[p] = new MotionEvent.PointerCoords();
                points[p].x = at[0] + (p == 0 ? x : second[i][0]);
                points[p].y = at[1] + (p == 0 ? y : second[i][1]);
                points[p].pressure = 1;
            }
            // All events share one down time and come 10 ms apart. The arguments after the
            // coordinates are meta state 0, button state 0, precision 1 on both axes, and device,
            // edge flags, source and flags all 0.
            MotionEvent event = MotionEvent.obtain(down, down + i * 10L, actions[i], count, ids, points, 0, 0, 1, 1, 0, 0, 0, 0);
            view.getRootView().dispatchTouchEvent(event);
            // Each event is recycled right after dispatch and is not used again.
            event.recycle();
        }
        idle();
    }

    @Test
    public void aShapeWithoutTextAsksForTextAndAddsNothing() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        tap(home, R.id.fl_shape_home);
        tapShape(home, 0);

        assertEquals("Please input text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, home.shapeLayer.getChildCount());
        assertEquals(View.GONE, home.editChangeBase.getVisibility());
        InputMethodManager keyboard = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        // After the refusal the soft keyboard is shown, no shape is added, and the edit panel
        // stays GONE.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void aFinishedShapeKeepsItsTextWhileNewTextIsTyped() throws Exception {
        CurveHomeActivity home = openEditor(picture(600, 600));
        tap(home, R.id.fl_shape_home);
        home.textInput.setText("kept");
        tapShape(home, 0);
        TextPathView shape = (TextPathView) home.currentView;
        tap(home, R.id.fl_adjust_home_tab_done);

        home.textInput.setText("typed later");
        // Typing after done leaves the finished shape's text as it was.
        assertEquals("kept", field(shape, "text"));
        tap(home, R.id.fl_shape_home);
        tapShape(home, 1);
        assertEquals(2, home.shapeLayer.getChildCount());
        // The second shape is added at index 1 with the new text.
        assertEquals("typed later", field(home.shapeLayer.getChildAt(1), "text"));
    }
}
