// Stand-in for the colour picker library: a bar that sets the value (brightness), black (left) to
// bright (right).
package avalon.view.holocolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class ValueBar extends ColorBar {
    public ValueBar(Context context) {
        super(context);
    }

    public ValueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int[] colors(float[] hsv, int alpha) {
        return new int[] {Color.BLACK, Color.HSVToColor(new float[] {hsv[0], hsv[1], 1f})};
    }

    @Override
    float positionFor(float[] hsv, int alpha) {
        return hsv[2];
    }

    @Override
    int apply(float position, float[] hsv, int alpha) {
        hsv[2] = position;
        return alpha;
    }
}
