package avalon.curve.text.curvetext.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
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
        tapShape(home, 2);

        TextPathView shape = (TextPathView) home.shapeLayer.getChildAt(0);
        assertSame(shape, home.currentView);
        assertEquals("Round and round", field(shape, "text"));
        assertSame(((List<Path>) field(shape, "paths")).get(2), field(shape, "path"));
        assertEquals(View.VISIBLE, home.editChangeBase.getVisibility());
        home.sizeSeekBar.setProgress(70);
        assertEquals(70, ((Paint) field(shape, "paint")).getTextSize(), 0);

        float x = field(shape, "offsetX");
        stroke(shape, 400, 500, 450, 500, 480, 500, 480, 500);
        assertEquals(x + 80, (float) field(shape, "offsetX"), 0.5);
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
        assertEquals("kept", field(shape, "text"));
        tap(home, R.id.fl_shape_home);
        tapShape(home, 1);
        assertEquals(2, home.shapeLayer.getChildCount());
        assertEquals("typed later", field(home.shapeLayer.getChildAt(1), "text"));
    }
}
