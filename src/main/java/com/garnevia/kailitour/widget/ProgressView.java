/*
 * Draws a horizontal price slider, with a track and a round thumb above a row of step labels, and
 * turns touches into a price value. onMeasure sizes the view from the label widths and the text
 * size. onDraw maps value onto the track through calWidth, records each label's bounds and reports
 * value to the listener. onTouchEvent sets value either from a touch on the track through
 * calValue, the inverse mapping, or from the prices entry of a tapped label. The track and the
 * labels share one geometry, with the track inset by half the first and half the last label width.
 */
package com.garnevia.kailitour.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garnevia.kailitour.utils.UIUtils;

/**
 * 滑动条
 *
 */

public class ProgressView extends View {

    /**
     * This is the track thickness in dp, converted to pixels in init. The drawn line is a quarter
     * of it, and the touch band is twice it.
     */
    int minHeight = 10;
	float value = 0;

	/**
	 * Labels and prices pair up by index, and a tapped label sets value to its price.
	 */
	String[] steps = {"不限", "500", "1K", "3K", "5K", "1W+"};
	int[] prices = {0, 500, 1000, 3000, 5000, 10000};
	Rect[] textRects;
	private Paint defaultPaint;
	private Paint progressPaint;
	private Paint textPaint;
	int textSize = 16;

	OnProgressChangedListener mOnProgressChangedListener;

    public ProgressView(Context context) {
        super(context);

		init(context);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

		init(context);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

		init(context);
    }

	private void init(Context context) {
		minHeight = UIUtils.dip2px(context, minHeight);
		textSize = UIUtils.dip2px(context, textSize);

		defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		defaultPaint.setStyle(Paint.Style.FILL);

		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setStyle(Paint.Style.FILL);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL);

		defaultPaint.setColor(Color.parseColor("#e5e5e5"));
		progressPaint.setColor(Color.parseColor("#2b88d9"));
		textPaint.setColor(Color.parseColor("#333333"));
		textPaint.setTextSize(textSize);

		textRects = new Rect[steps.length];
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Mode 0 is UNSPECIFIED; a width measured that way throws.
		if (modeWidth == 0) {
			throw new IllegalStateException("illegal measure mode");
		}
		int actualWidth = sizeWidth;
		int actualHeight = sizeHeight;

		// The width can grow past the offered size so that all labels fit side by side.
		int minWidth = (int) (measureText());
		actualWidth = Math.max(actualWidth ,minWidth);

		// The height is two and a half track thicknesses plus the text size. With minHeight 20 px
		// and textSize 32 px, this gives (int)(82.5) = 82.
		int theight = (int) (minHeight + minHeight * 1.5 + textSize + 0.5);

		// 非精确高度或高度不足时使用最小高度
		if (modeHeight != MeasureSpec.EXACTLY || actualHeight < theight) {
			actualHeight = theight;
		}

		setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(actualWidth, MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(actualHeight, MeasureSpec.EXACTLY));
	}

	private float measureText() {
		int sum = 0;
		for (String s : steps) {
			float v = textPaint.measureText(s);
			sum += v;

		}
		return sum;
	}

	/**
	 * The two arrays need equal length, because a tapped label's index reads prices. Relayout is
	 * needed because the measured width depends on the label widths.
	 */
	public void setSteps(String[] steps, int[] prices) {
		this.steps = steps;
		this.prices = prices;
		textRects = new Rect[steps.length];

		requestLayout();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int progressWidth = minHeight;
		int vWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		// The integer division runs before the float conversion, so a 10 px minHeight gives a 2 px
		// line.
		float lineHeight = progressWidth / 4;
		float tlPadding = textPaint.measureText(steps[0]);
		float trPadding = textPaint.measureText(steps[steps.length - 1]);
		// The usable width shrinks so that the first tick sits under the centre of the first label
		// and the last tick under the centre of the last label.
		vWidth -= (tlPadding / 2f + trPadding / 2f);

		float calWidth = calWidth(vWidth, value);
		if (calWidth < 0) {
			calWidth = 0;
		}
		defaultPaint.setStrokeWidth(lineHeight);
		progressPaint.setStrokeWidth(lineHeight);

		int y = progressWidth / 2;
		int calLegth = (int) (getPaddingLeft() + calWidth + (tlPadding / 2f));
		canvas.drawLine(getPaddingLeft() + (int) (tlPadding / 2f + 0.5f), y, calLegth, y, progressPaint);
		canvas.drawLine(calLegth, y, (int)(getMeasuredWidth() - getPaddingRight() - trPadding / 2f), y, defaultPaint);

		canvas.drawCircle(calLegth, y, lineHeight * 2, progressPaint);
		int startX = getPaddingLeft();
		int startY = getMeasuredHeight() - getPaddingBottom() - 3;
		// Every step gets the same spacing; the remainder of the integer division is left unused
		// at the right end.
		int step = vWidth / (steps.length - 1);
		for (int i = 0; i < steps.length; i++) {
			canvas.drawText(steps[i], startX, startY, textPaint);

			Rect rect = new Rect();
			float textWidth = textPaint.measureText(steps[i]);
			float textHeight = textPaint.descent() - textPaint.ascent();
			rect.left = startX;
			rect.top = (int) (startY - textHeight);
			rect.right = (int) (startX + textWidth);
			rect.bottom = startY;
			// These bounds feed isTextClicked. Entries stay null until the first draw, so label
			// taps before then match nothing.
			textRects[i] = rect;

			if (i + 1 < steps.length) {
				// This centres the next label on its tick: the tick position minus half the label
				// width, shifted by the same half-first-label inset as the track.
				startX = (int) (getPaddingLeft() + step * (i + 1) - textPaint.measureText(steps[i+1]) / 2f + tlPadding / 2f);
			}
		}

		// The listener runs on every redraw, not only when value changes. It also resets a
		// negative value, from a touch left of the track, to 0.
		if (mOnProgressChangedListener != null) {
			if (value < 0) {
				value = 0;
			}
			mOnProgressChangedListener.onProgressChange(value);
		}
	}

	/**
	 * This is a piecewise-linear map with fixed breakpoints 0, 500, 1000, 3000, 5000 and 10000,
	 * one equal-width segment each, independent of prices. With vWidth 500 and six steps, step is
	 * 100, so value 2000 gives 200 + 1000.5 / 2000 * 100 ≈ 250.
	 */
	private float calWidth(int vWidth, float value) {
		float calWidth;
		int step = vWidth / (steps.length - 1);
		if (value >= 10000f) {
			calWidth = vWidth;
		} else if (value >= 5000f) {
			calWidth = step * 4 + (value - 5000f + 0.5f) / 5000f * step;
		} else if (value >= 3000f) {
			calWidth = step * 3 + (value - 3000f + 0.5f) / 2000f * step;
		} else if (value >= 1000f) {
			calWidth = step * 2 + (value - 1000f + 0.5f) / 2000f * step;
		} else if (value >= 500f) {
			calWidth = step * 1 + (value - 500f + 0.5f) / 500f * step;
		} else {
			calWidth = value / 500f * step;
		}

		return calWidth;
	}

	/**
	 * This inverts calWidth: the segment index and the fraction within it pick the price. With
	 * step 100, a touch 250 px past the track start gives index 2 and fraction 0.5, so 1000 + 2000
	 * * 0.5 = 2000. A touch left of the start gives index 0 with a negative fraction, so the
	 * result is negative.
	 */
	private float calValue(float x) {
		float v = 0;
		int vWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		float tlPadding = textPaint.measureText(steps[0]);
		float trPadding = textPaint.measureText(steps[steps.length - 1]);
		vWidth -= (tlPadding / 2f + trPadding / 2f);

		int step = vWidth / (steps.length - 1);
		float margin = (x - getPaddingLeft() - tlPadding / 2f);
		int index = (int) (margin / step);
		float yushu = margin % step;
		float yu = yushu / step;

		float z = 0;
		if (index == 0) {
			z += 500f * yu;
		} else if (index == 1) {
			z += 500f + (500f * yu);
		} else if (index == 2) {
			z += 1000f + (2000f * yu);
		} else if (index == 3) {
			z += 3000f + (2000f * yu);
		} else if (index == 4) {
			z += 5000f + (5000f * yu);
		} else if (index == 5) {
			z = 10000f;
		}

		v = z;
		return v;
	}

	public interface OnProgressChangedListener {
		public void onProgressChange(float value);
	}

	public void setOnProgressChangedListener(OnProgressChangedListener listener) {
		this.mOnProgressChangedListener = listener;
	}

	private boolean isLineClicked(float y) {
		int top = getPaddingTop();
		// The band spans twice the track thickness down from the top padding, which covers the
		// track line drawn half a thickness down.
		int bottom = top + minHeight + minHeight;
		return y >= top && y <= bottom;
	}

	/**
	 * 返回点击的文字索引，未点中返回 -1
	 * @param x
	 * @param y
	 * @return
	 */
	private int isTextClicked(int x, int y) {
		for (int i = 0; i < textRects.length; i++) {
			Rect rect = textRects[i];
			if (rect != null && rect.contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		boolean result;

		// Returning true keeps the later move events of the gesture coming, so dragging along the
		// track keeps updating value.
		if (isLineClicked(y)) {// 判断是点击线上
			value = calValue(x);
			invalidate();
			result = true;
		} else {// 判断是否点击到文字
			int index = isTextClicked((int)x, (int)y);
			if (index != -1) {
				value = prices[index];
				invalidate();
			}

			// A label tap still returns the base View result, which decides whether the rest of
			// the gesture is delivered.
			result = super.onTouchEvent(event);
		}

		return result;
	}
}
