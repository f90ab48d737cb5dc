/*
 * Draws one bitmap around a movable centre at a pinch scale and turns touch events into changes of
 * that centre and scale. The centre starts at the middle of the view on the first draw. The scale
 * detector and the one-finger drag share the event stream, and drag steps are skipped while a
 * pinch is in progress. setLocked stops all touch handling, whereas apply only hides the frame, so
 * an applied sticker still moves until it is locked.
 */
package avalon.curve.text.curvetext.view.other.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * One sticker on the sticker layer. Until it is locked, one finger moves it and a pinch sizes it;
 * its colour multiplies the sticker's art. Until it is applied, a dashed frame marks it.
 */
public class StickerView extends View {
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private boolean locked;
    private boolean applied;
    private boolean placed;
    private float centerX;
    private float centerY;
    private float scale = 1.0f;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
        framePaint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale stays between 0.2 and 5; for example, at 4.5 a pinch factor of 1.2
                // gives 5.4, which is held to 5.
                scale = Math.max(0.2f, Math.min(scale * detector.getScaleFactor(), 5.0f));
                invalidate();
                return true;
            }
        });
    }

    /**
     * True locks the sticker where it is.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setColor(int color) {
        // Each channel of the art is multiplied by the colour's channel over 255, with nothing
        // added. White leaves the art unchanged, while 0xFF8080 keeps red and roughly halves green
        // and blue.
        paint.setColorFilter(new LightingColorFilter(color, 0));
        invalidate();
    }

    /**
     * Fixes the sticker as it is: the editing frame goes.
     */
    public void apply() {
        applied = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // The view has no size before layout, so the centre is set on the first draw rather than
        // in the constructor.
        if (!placed) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
            placed = true;
        }
        canvas.save();
        // Translating before scaling makes the bitmap grow and shrink around its centre. The frame
        // is drawn in the same space, so its dashes and stroke scale with it.
        canvas.translate(centerX, centerY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
        if (!applied) {
            canvas.drawRect(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f,
                    bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, framePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress()) {
                    centerX += event.getX() - lastX;
                    centerY += event.getY() - lastY;
                    invalidate();
                }
                // The last point moves on even during a pinch, so the first drag step afterwards
                // starts where the finger is, with no jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }
}
