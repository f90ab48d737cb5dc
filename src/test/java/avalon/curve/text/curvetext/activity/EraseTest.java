/*
 * Tests the editor's erase dialog against a fixture holding one finished text drawn along a finger
 * path and one finished shape. The text ends up in gestureLayer and the shape in shapeLayer, so
 * the child counts of these two layers show what a choice removed. Rows are checked by clicking
 * them while the dialog is open, and a button is pressed only after that. idle() runs after each
 * press, before any layer is read.
 */
package avalon.curve.text.curvetext.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import avalon.curve.text.curvetext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EraseTest extends Editor {

    /** A finished text on a path and a finished shape. */
    private static CurveHomeActivity textAndShape() {
        CurveHomeActivity home = openEditor(picture(600, 600));
        home.textInput.setText("kept");
        // The stroke passes through (100, 300), (300, 250) and (500, 300) and gives the typed text
        // its path. Tapping done next finishes that text before the shape tab opens.
        stroke(home.currentView, 100, 300, 300, 250, 500, 300);
        tap(home, R.id.fl_adjust_home_tab_done);
        tap(home, R.id.fl_shape_home);
        // The input still holds "kept", so the shape at position 0 is added with that text rather
        // than refused for being empty.
        tapShape(home, 0);
        tap(home, R.id.fl_adjust_home_tab_done);
        return home;
    }

    /**
     * Clicks the row at each given position, in the order given, and returns the dialog still open
     * so the caller picks the button. With no positions, every row is left as it was.
     */
    private static AlertDialog openEraseDialog(CurveHomeActivity home, int... checked) {
        tap(home, R.id.fl_erase);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int position : checked) {
            // The row view comes from getChildAt(position), so this relies on the list having laid
            // out its rows. The position is also passed as the item id.
            items.performItemClick(items.getChildAt(position), position, position);
        }
        return dialog;
    }

    @Test
    public void erasingShapesKeepsTheText() throws Exception {
        CurveHomeActivity home = textAndShape();
        AlertDialog dialog = openEraseDialog(home, 1);
        // Row 1 is the shapes choice. Only that row was checked, so the text must survive.
        assertEquals("Shapes", dialog.getListView().getAdapter().getItem(1));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0, home.shapeLayer.getChildCount());
        assertEquals(1, home.gestureLayer.getChildCount());
        // The surviving gesture view still carries the fixture's text, so it is the same text and
        // not a new one.
        assertEquals("kept", field(home.gestureLayer.getChildAt(0), "text"));
    }

    @Test
    public void cancelOrNothingCheckedErasesNothing() {
        CurveHomeActivity home = textAndShape();
        // Both rows are checked here but the dialog is cancelled. The next dialog is confirmed
        // with nothing checked. Neither case may remove anything.
        openEraseDialog(home, 0, 1).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        openEraseDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, home.shapeLayer.getChildCount());
        assertEquals(1, home.gestureLayer.getChildCount());
    }
}
