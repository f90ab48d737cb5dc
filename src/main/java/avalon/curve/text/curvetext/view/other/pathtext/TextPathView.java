/*
 * Draws a text string along one of eight preset shape paths, which the user can drag, pinch to
 * resize and turn with a rotate gesture. init builds the paint, the presets and two gesture
 * detectors. ScaleListener and RotateListener write the package-private scale and rotation fields,
 * and onTouch updates offsetX/offsetY. onDraw applies all three transforms before drawing the
 * text. selectPath chooses the shape, setText supplies the string, and locked becomes the
 * touch-handled result.
 */
package avalon.curve.text.curvetext.view.other.pathtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import avalon.curve.text.curvetext.gesture.RotateGestureDetector;

import java.util.ArrayList;

public class TextPathView extends View implements View.OnTouchListener {
	private Path path;
	Context context;
	private Paint paint;
	/**
	 * Returned by onTouch and by both gesture listeners.
	 */
	boolean locked;
	private String text;
	/**
	 * Guards the preset list so that a second init call does not add the shapes again; it does
	 * still reset the selected path to an empty one.
	 */
	boolean pathsReady = false;
	/**
	 * Holds the presets in order: oval, square, ten-point star, hexagon, pentagon, triangle,
	 * eight-lobed scallop, and a rounded shape pointed at the bottom.
	 */
	ArrayList<Path> paths = new ArrayList<Path>(9);
	private float lastX;
	private float lastY;
	/**
	 * -1 means no finger is being tracked for dragging.
	 */
	private int pointerId = -1;
	private Bitmap bitmap = null;
	private float offsetX = 3.0f;
	private float offsetY = 3.0f;
	private ScaleGestureDetector scaleDetector;
	private RotateGestureDetector rotateDetector;
	/**
	 * Package-private so ScaleListener and RotateListener can write these fields directly.
	 */
	float scale = 1.0F;
	float rotation = 0.0F;
	private Canvas canvas;

	public TextPathView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public void init() {
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOnTouchListener(this);

		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#CE5F5C"));
		paint.setTextSize(50f);
		paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
				"fonts/STREETSCRIPTREDUX.ttf"));
		paint.setShadowLayer(15, 0, 0, Color.WHITE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
		}

		if (!pathsReady) {
			Path path1 = new Path();
			// Every preset sits roughly within x 200–600, y 300–700, centred near (400,500), in
			// unscaled view pixels.
			path1.addOval(new RectF(200, 300, 600, 700), Path.Direction.CW);
			paths.add(path1);
			Path path2 = new Path();
			path2.moveTo(200, 300);
			path2.lineTo(600, 300);
			path2.lineTo(600, 700);
			path2.lineTo(200, 700);
			path2.lineTo(200, 300);
			path2.getFillType();
			paths.add(path2);
			Path path3 = new Path();
			path3.moveTo(400, 300);
			path3.lineTo(450, 450);
			path3.lineTo(600, 470);
			path3.lineTo(500, 550);
			path3.lineTo(550, 700);
			path3.lineTo(400, 600);
			path3.lineTo(250, 700);
			path3.lineTo(300, 550);
			path3.lineTo(200, 470);
			path3.lineTo(350, 450);
			path3.lineTo(400, 300);
			paths.add(path3);
			Path path4 = new Path();
			path4.moveTo(400, 300);
			path4.lineTo(580, 400);
			path4.lineTo(580, 600);
			path4.lineTo(400, 700);
			path4.lineTo(220, 600);
			path4.lineTo(220, 400);
			path4.lineTo(400, 300);
			paths.add(path4);
			Path path5 = new Path();
			path5.moveTo(400, 300);
			path5.lineTo(600, 500);
			path5.lineTo(500, 700);
			path5.lineTo(300, 700);
			path5.lineTo(200, 500);
			path5.lineTo(400, 300);
			paths.add(path5);
			Path path6 = new Path();
			path6.moveTo(400, 300);
			path6.lineTo(600, 600);
			path6.lineTo(200, 600);
			path6.lineTo(400, 300);
			paths.add(path6);
			Path path7 = new Path();
			path7.moveTo(340, 350);
			path7.quadTo(400, 250, 460, 350);
			path7.quadTo(575, 325, 550, 440);
			path7.quadTo(650, 500, 550, 560);
			path7.quadTo(575, 675, 460, 650);
			path7.quadTo(400, 750, 340, 650);
			path7.quadTo(225, 675, 250, 560);
			path7.quadTo(150, 500, 250, 440);
			path7.quadTo(225, 325, 340, 350);
			paths.add(path7);
			Path path8 = new Path();
			path8.moveTo(400, 400);
			path8.cubicTo(460, 350, 500, 320, 580, 400);
			path8.cubicTo(600, 450, 630, 500, 580, 550);
			path8.cubicTo(550, 590, 500, 620, 400, 700);
			path8.cubicTo(300, 620, 250, 590, 220, 550);
			path8.cubicTo(170, 500, 200, 450, 220, 400);
			path8.cubicTo(300, 320, 340, 350, 400, 400);
			paths.add(path8);

			pathsReady = true;
		}

		// Both listeners keep a reference to this view and mutate it from gesture callbacks.
		scaleDetector = new ScaleGestureDetector(context,new ScaleListener(this));
		rotateDetector = new RotateGestureDetector(context, new RotateListener(this));
	}

	public void setTextSize(float sizefloat) {
		paint.setTextSize(sizefloat);
		invalidate();
	}

	public void setColor(int newColor) {
		paint.setColor(newColor);
		invalidate();
	}

	public void setTypeface(Typeface typeface) {
		paint.setTypeface(typeface);
		invalidate();
	}

	public void selectPath(int index) {
		// An index past the end keeps the current path but still redraws; for example, 8 with
		// eight presets fails 7 >= 8. A negative index passes the test and makes get throw
		// IndexOutOfBoundsException.
		if (paths.size() - 1 >= index) {
			path = paths.get(index);
		}
		invalidate();
	}

	public void setShadowColor(int shadowColor) {
		paint.setShadowLayer(15, 0, 0, shadowColor);
		invalidate();
	}

	public void applyAlpha(int alpha) {
		setShadowColor(Color.argb(alpha, 255, 255, 255));
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// save/restore keeps each frame's transforms from piling up on the canvas. A point is
		// rotated, then scaled about (400,600), then shifted by the drag offset.
		canvas.save();
		canvas.translate(this.offsetX, this.offsetY);
		canvas.scale(this.scale, this.scale, 400.0F, 600.0F);
		canvas.rotate(this.rotation, 400.0F, 600.0F);

		if (text != null) {
			canvas.drawTextOnPath(text, path, 0, 0, paint);
		}

		canvas.restore();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Both detectors see every event before the switch, so pinch and rotate track alongside
		// dragging.
		this.scaleDetector.onTouchEvent(event);
		this.rotateDetector.onTouchEvent(event);
		
		// Masking strips the pointer index bits so that multi-touch POINTER_UP events match their
		// case.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN: {

			final float x = event.getX();
			final float y = event.getY();
			lastX = x;
			lastY = y;

			pointerId = event.getPointerId(0);
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			final int pointerIndex = event.findPointerIndex(pointerId);

			final float x = event.getX(pointerIndex);
			final float y = event.getY(pointerIndex);
			// Dragging pauses during a pinch, but lastX/lastY still update so that movement
			// resumes without a jump. Example: last (100,100), move to (110,95) shifts the offset
			// by (10,-5).
			if (!this.scaleDetector.isInProgress()) {
				final float focusx = event.getRawX();
				final float focusy = event.getRawY();

				offsetX += x - lastX;
				offsetY += y - lastY;
                invalidate();
							}
			lastX = x;
			lastY = y;

			break;
		}

		case MotionEvent.ACTION_UP: {
			pointerId = -1;
			break;
		}

		case MotionEvent.ACTION_CANCEL: {
			pointerId = -1;
			break;
		}

		case MotionEvent.ACTION_POINTER_UP: {
			// Extracts the index of the finger that lifted from the action bits.
			final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			final int pointerId = event.getPointerId(pointerIndex);
			if (pointerId == this.pointerId) {

				// When the tracked finger lifts, tracking moves to the other of the first two
				// pointers and the last position is reset to it, so the next move causes no jump.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				lastX = event.getX(newPointerIndex);
				lastY = event.getY(newPointerIndex);
				this.pointerId = event.getPointerId(newPointerIndex);
			}
			break;
		}
		}

		return locked;
	};

	/**
	 * The new Paint is used on the next redraw, since no invalidate happens here.
	 */
	public void setPaint(Paint paint2) {
		paint = paint2;
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
}
