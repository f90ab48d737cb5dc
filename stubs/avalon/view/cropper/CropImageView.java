// Stand-in for the crop view library: shows a picture with a crop frame that a finger moves and
// sizes, and gives the framed part of the picture.
package avalon.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private static final float MIN_SIZE = 32f;
    private static final int NONE = -1;
    private static final int MOVE = 4;
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The crop frame, in bitmap pixels. */
    private final RectF frame = new RectF();
    private final float density;
    private Bitmap bitmap;
    private int active = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(0xEEFFFFFF);
        handlePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        if (bm != null) {
            frame.set(0, 0, bm.getWidth(), bm.getHeight());
        } else {
            frame.setEmpty();
        }
        super.setImageBitmap(bm);
    }

    /** The framed part of the picture, in bitmap pixels; null without a picture. */
    public Bitmap getCroppedImage() {
        Bitmap source = bitmap;
        if (source == null) {
            return null;
        }
        RectF crop = new RectF(frame);
        int left = Math.round(crop.left);
        int top = Math.round(crop.top);
        int width = Math.min(Math.round(crop.right), source.getWidth()) - left;
        int height = Math.min(Math.round(crop.bottom), source.getHeight()) - top;
        return Bitmap.createBitmap(source, left, top, width, height);
    }

    /** Bitmap pixels to view coordinates: the drawable's scale, the image matrix, the padding. */
    private Matrix bitmapToView() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            matrix.setScale((float) drawable.getIntrinsicWidth() / bitmap.getWidth(),
                    (float) drawable.getIntrinsicHeight() / bitmap.getHeight());
        }
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = bitmapToView();
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF box = new RectF(frame);
        matrix.mapRect(image);
        matrix.mapRect(box);
        canvas.drawRect(image.left, image.top, image.right, box.top, dimPaint);
        canvas.drawRect(image.left, box.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, box.top, box.left, box.bottom, dimPaint);
        canvas.drawRect(box.right, box.top, image.right, box.bottom, dimPaint);
        canvas.drawRect(box, framePaint);
        float handle = 6 * density;
        float[] corners = {box.left, box.top, box.right, box.top, box.right, box.bottom,
                box.left, box.bottom};
        for (int i = 0; i < corners.length; i += 2) {
            canvas.drawRect(corners[i] - handle, corners[i + 1] - handle, corners[i] + handle,
                    corners[i + 1] + handle, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        Matrix matrix = bitmapToView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                active = pick(matrix, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (active != NONE) {
                    drag(matrix, event.getX(), event.getY());
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                active = NONE;
                break;
            default:
                break;
        }
        float[] point = toBitmap(matrix, event.getX(), event.getY());
        lastX = point[0];
        lastY = point[1];
        return true;
    }

    /** The corner (0 top left, clockwise to 3 bottom left) near the touch, MOVE inside, or NONE. */
    private int pick(Matrix matrix, float x, float y) {
        float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right,
                frame.bottom, frame.left, frame.bottom};
        matrix.mapPoints(corners);
        int nearest = NONE;
        float best = 24 * density;
        for (int i = 0; i < 4; i++) {
            float distance = (float) Math.hypot(x - corners[2 * i], y - corners[2 * i + 1]);
            if (distance <= best) {
                best = distance;
                nearest = i;
            }
        }
        if (nearest != NONE) {
            return nearest;
        }
        RectF box = new RectF(frame);
        matrix.mapRect(box);
        return box.contains(x, y) ? MOVE : NONE;
    }

    private void drag(Matrix matrix, float x, float y) {
        float[] point = toBitmap(matrix, x, y);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float minWidth = Math.min(MIN_SIZE, width);
        float minHeight = Math.min(MIN_SIZE, height);
        if (active == MOVE) {
            float dx = Math.max(-frame.left, Math.min(width - frame.right, point[0] - lastX));
            float dy = Math.max(-frame.top, Math.min(height - frame.bottom, point[1] - lastY));
            frame.offset(dx, dy);
            return;
        }
        if (active == 0 || active == 3) {
            frame.left = Math.max(0, Math.min(frame.right - minWidth, point[0]));
        } else {
            frame.right = Math.min(width, Math.max(frame.left + minWidth, point[0]));
        }
        if (active == 0 || active == 1) {
            frame.top = Math.max(0, Math.min(frame.bottom - minHeight, point[1]));
        } else {
            frame.bottom = Math.min(height, Math.max(frame.top + minHeight, point[1]));
        }
    }

    private float[] toBitmap(Matrix matrix, float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }
}
