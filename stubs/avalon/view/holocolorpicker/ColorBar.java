// Stand-in for the colour picker library: the shared part of its bars, a horizontal gradient
// with a thumb that a finger moves from 0 (left edge) to 1 (right edge).
package avalon.view.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

abstract class ColorBar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ColorPicker picker;
    float position = 1f;

    ColorBar(Context context) {
        this(context, null);
    }

    ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(dp(2));
        thumbPaint.setColor(Color.DKGRAY);
    }

    /** The gradient's colours, left to right, for the picker's hue, saturation, value and alpha. */
    abstract int[] colors(float[] hsv, int alpha);

    /** Where the thumb stands for that colour. */
    abstract float positionFor(float[] hsv, int alpha);

    /** Writes the thumb's position into the colour; returns the new alpha. */
    abstract int apply(float position, float[] hsv, int alpha);

    float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) dp(200) : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) dp(40);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float[] hsv = picker != null ? picker.hsv : new float[] {0f, 1f, 1f};
        int alpha = picker != null ? picker.alpha : 255;
        float inset = dp(4);
        barPaint.setShader(new LinearGradient(0, 0, width, 0, colors(hsv, alpha), null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, inset, width, height - inset, barPaint);
        float half = dp(3);
        float x = Math.max(half, Math.min(width - half, position * width));
        canvas.drawRect(x - half, half, x + half, height - half, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        }
        if (getWidth() <= 0) {
            return false;
        }
        position = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (picker != null) {
            picker.onBarMoved(this);
        } else {
            invalidate();
        }
        return true;
    }
}
