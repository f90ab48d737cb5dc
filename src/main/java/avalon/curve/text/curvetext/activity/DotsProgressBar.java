/*
 * Draws a row of dots, 6 by default, centred horizontally, and paints one of them in the active
 * paint. A DotsAnimator moves that dot back and forth every 300 ms. Every constructor calls init,
 * which sets the paints and starts the animation. The animator reads and writes activeIndex,
 * direction, dotsCount, handler and animator through package access.
 */
package avalon.curve.text.curvetext.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {
	private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float dotRadius;
	Handler handler = new Handler();
	int activeIndex = 0;
	private int dotSpacing = 7;
	int dotsCount = 6;
	int direction = 1;
	private int viewWidth;
	private int viewHeight;
	
	public DotsProgressBar(Context context) {
		super(context);
		init(context);
	}
	
	public DotsProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public DotsProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		this.dotRadius = 8.0f;
		
		activePaint.setStyle(Paint.Style.FILL);
		activePaint.setColor(Color.parseColor("#d3d3d3"));
		
		inactivePaint.setStyle(Paint.Style.FILL);
		inactivePaint.setColor(0x66FFFFFF);
		startAnimation();
	}
	
	/**
	 * Instance initializers run before any constructor body, so this is set before init calls
	 * startAnimation even though it is declared later.
	 */
	Runnable animator = new DotsAnimator(this);
	
	public void startAnimation() {
		// With direction 1, the animator's first run moves -1 to dot 0.
		activeIndex = -1;
		handler.removeCallbacks(animator);
		handler.post(animator);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The animation stops with the screen that holds the view.
		handler.removeCallbacks(animator);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Centres the row. With the defaults (6 dots, radius 8, spacing 7) the row is 6*16 + 5*7 =
		// 131 px wide, so on a 331 px wide view startX is 100.
		float startX = (viewWidth - dotsCount*dotRadius*2 - (dotsCount-1)*dotSpacing)/2;
		float y = viewHeight/2;
		
		for (int i=0; i<dotsCount; i++) {
			if (i == activeIndex)
				canvas.drawCircle(startX, y, this.dotRadius, activePaint);
			else canvas.drawCircle(startX, y, this.dotRadius, inactivePaint);
			startX += this.dotRadius*2 + dotSpacing;
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Height ignores the height spec: it is twice the radius plus vertical padding, 16 px plus
		// padding by default. Width takes the spec's size.
		viewHeight = (int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();
		setMeasuredDimension(viewWidth, viewHeight);
	}
	
	/**
	 * Requests no redraw; the new count shows on the next animator run, which calls invalidate.
	 */
	public void setDotsCount(int count) {
		this.dotsCount = count;
	}
}
