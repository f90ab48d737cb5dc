/*
 * Lets the user draw a freehand curve by touch and renders a text string along it. DOWN starts the
 * path, MOVE adds smoothed segments, and UP finishes it and notifies the hosting Context, which
 * must implement PathCallback. Text appears only after setStartDraw(true) and a non-null
 * setTextDraw. The style setters all change one shared Paint and then redraw.
 */
package avalon.curve.text.curvetext.view.other.pathtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("NewApi")
public class PathDrawView extends View {
	/**
	 * Set in init by casting the Context, so a Context that does not implement PathCallback fails
	 * construction with a ClassCastException.
	 */
	public PathCallback callback;
	private Canvas canvas;
	private Paint paint;
	private Path path;
	private float currentX;
	private float currentY;
	private float prevX;
	private float prevY;
	/**
	 * While false, every finishPath also calls onTextRequested; setTextInput(true) or drawGuide
	 * stops those requests.
	 */
	private boolean textInput = false;
	private Context context;
	private String text;
	/**
	 * Returned from onTouchEvent: when false, the DOWN is reported as unhandled and Android sends
	 * no further events of that gesture to this view.
	 */
	private boolean locked;
	private boolean startDraw;
	private Bitmap bitmap = null;

	public PathDrawView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.isHardwareAccelerated();
		this.context = context;
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#CE5F5C"));
		paint.setTextSize(50f);
		paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
				"fonts/STREETSCRIPTREDUX.ttf"));
		paint.setShadowLayer(15, 0, 0, Color.WHITE);

		// setLayerType exists from API 11, so older devices skip the call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
		}

		callback = (PathCallback) context;
	}

	public void setTextSize(float sizefloat) {
		paint.setTextSize(sizefloat);
		invalidate();
	}

	/**
	 * Also copies the start point into prevX/prevY, which onTouchEvent compares against to decide
	 * on redraws.
	 */
	public void startPath(float x, float y) {
		path.reset();
		path.moveTo(x, y);
		currentX = x;
		currentY = y;
		prevX = currentX;
		prevY = currentY;
	}

	public void setColor(int newColor) {
		paint.setColor(newColor);
		invalidate();
	}

	public void setTypeface(Typeface typeface) {
		paint.setTypeface(typeface);
		invalidate();
	}

	public boolean isTextInput() {
		return textInput;
	}

	/**
	 * onPathFinished always fires before the optional onTextRequested.
	 */
	public void finishPath() {
		path.moveTo(currentX, currentY);
		callback.onPathFinished();
		if (!textInput) {
			callback.onTextRequested();
		}
	}

	/**
	 * Moves under 20 px on both axes are ignored. Otherwise a quadratic segment is added, with its
	 * control point at the old point and its end at the midpoint. Example: current (100,100),
	 * touch (130,110) gives control (100,100), end (115,105), and current becomes (130,110).
	 */
	public void extendPath(float x, float y) {
		float dx = Math.abs(x - currentX);
		float dy = Math.abs(y - currentY);
		if (dx >= 20 || dy >= 20) {
			path.quadTo(currentX, currentY, (x + currentX) / 2,
					(y + currentY) / 2);
			currentX = x;
			currentY = y;
		}
	}

	public void setShadowColor(int shadowColor) {
		paint.setShadowLayer(15, 0, 0, shadowColor);
		invalidate();
	}

	/**
	 * Always uses a white shadow, so this replaces any colour set earlier by setShadowColor.
	 */
	public void applyAlpha(int alpha) {
		setShadowColor(Color.argb(alpha, 255, 255, 255));
	}

	public void resetPath() {
		path.reset();
		invalidate();
	}

	/**
	 * Adds a fixed curve from (50,100) to (650,100) without resetting the path, and marks text
	 * input as done so finishPath stops requesting text.
	 */
	public void drawGuide() {
		if (startDraw) {
			path.moveTo(50, 100);
			path.cubicTo(250, 0, 450, 250, 650, 100);
			setTextInput(true);
		}
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;

		if (startDraw) {
			if (text != null) {
				// Both coordinates must be nonzero for the text to draw; if either is 0 the path
				// is cleared instead.
				if (currentX != 0 && currentY != 0) {
					canvas.drawTextOnPath(text, path, 0, 0, paint);
				} else {
					path.reset();

				}
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// an UP that leaves the point unchanged falls through to MOVE
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startPath(x, y);
			if (currentX != prevX && currentY != prevY) {
				invalidate();
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			finishPath();
			if (currentX != prevX && currentY != prevY) {
				invalidate();
				break;
			}
		case MotionEvent.ACTION_MOVE:
			extendPath(x, y);
			if (currentX != prevX && currentY != prevY) {
				invalidate();
			}
			break;
		default:
			break;
		}
		// prevX/prevY change only in startPath, so this redraws only when both coordinates differ
		// from the DOWN point; for example, start (100,100) and current (150,100) gives no redraw
		// here.
		if (currentX != prevX && currentY != prevY) {
			invalidate();
		}
		return locked;
	}

	public void setStartDraw(boolean start) {
		startDraw = start;
	}

	public void setTextDraw(String text) {
		this.text = text;
		invalidate();
	}

	public void setTextInput(boolean ti) {
		textInput = ti;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
}
