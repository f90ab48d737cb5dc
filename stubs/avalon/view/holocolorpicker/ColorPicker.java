// Stand-in for the colour picker library: a hue wheel that a finger turns, with attached bars for
// saturation, value and alpha; tells its listener the colour after each finger change.
package avalon.view.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPicker extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ColorBar> bars = new ArrayList<>();
    private OnColorChangedListener listener;
    final float[] hsv = {0f, 1f, 1f};
    int alpha = 255;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public void addSVBar(SVBar bar) {
        attach(bar);
    }

    public void addOpacityBar(OpacityBar bar) {
        attach(bar);
    }

    public void addSaturationBar(SaturationBar bar) {
        attach(bar);
    }

    public void addValueBar(ValueBar bar) {
        attach(bar);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the wheel and the bars to the colour without telling the listener. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        updateBars(null);
        invalidate();
    }

    private void attach(ColorBar bar) {
        bar.picker = this;
        bars.add(bar);
        bar.position = bar.positionFor(hsv, alpha);
        bar.invalidate();
    }

    void onBarMoved(ColorBar bar) {
        alpha = bar.apply(bar.position, hsv, alpha);
        bar.invalidate();
        updateBars(bar);
        invalidate();
        notifyListener();
    }

    private void updateBars(ColorBar moved) {
        for (ColorBar bar : bars) {
            if (bar != moved) {
                bar.position = bar.positionFor(hsv, alpha);
                bar.invalidate();
            }
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onColorChanged(Color.HSVToColor(alpha, hsv));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        int size = Math.min(width, height);
        if (size <= 0) {
            size = (int) (200 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size * 0.12f;
        float radius = size / 2f - stroke;
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, radius, ringPaint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.HSVToColor(alpha, hsv));
        canvas.drawCircle(cx, cy, radius - stroke, paint);

        double angle = Math.toRadians(hsv[0]);
        float mx = cx + (float) (radius * Math.cos(angle));
        float my = cy + (float) (radius * Math.sin(angle));
        paint.setColor(Color.HSVToColor(new float[] {hsv[0], 1f, 1f}));
        canvas.drawCircle(mx, my, stroke * 0.6f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke * 0.15f);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(mx, my, stroke * 0.6f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        }
        // The hue is the angle around the centre: 0 to the right, growing clockwise on screen.
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f,
                event.getX() - getWidth() / 2f));
        hsv[0] = (float) (angle < 0 ? angle + 360 : angle);
        updateBars(null);
        invalidate();
        notifyListener();
        return true;
    }
}
