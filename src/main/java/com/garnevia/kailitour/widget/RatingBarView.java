/*
 * Draws five stars side by side as a rating, choosing a full, half or empty bitmap for each star
 * from the fractional value Num. The view always measures to five star_on widths by one star
 * height, whatever its parent allows. onSizeChanged records the actual height so that onDraw can
 * centre the stars vertically.
 */
package com.garnevia.kailitour.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garnevia.kailitour.R;

/**
 * 评分控件
 *
 */

public class RatingBarView extends View {
	private float Num;
	/**
	 * A fixed pixel offset added to the x position of every star.
	 */
	private int Gap;
	private Bitmap background;//评分星
	private Bitmap Show;
	private Bitmap half;
	private int ViewHeight;
	int minHeight;
	int minWidth;
	public RatingBarView(Context context) {

		super(context);
		initView();
	}

	public RatingBarView(Context context, AttributeSet attrs){

		super(context,attrs);
		initView();
	}

	public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	private void initView(){
		Resources res=getResources();
		 Num=1;
		Gap=1;

		background= BitmapFactory.decodeResource(res,R.mipmap.star_off);
		Show=BitmapFactory.decodeResource(res,R.mipmap.star_on);
		half=BitmapFactory.decodeResource(res,R.mipmap.star_half);
        minHeight = res.getDrawable(R.mipmap.star_on).getIntrinsicHeight();
        minWidth = res.getDrawable(R.mipmap.star_on).getIntrinsicWidth() * 5;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		Log.d("wisely", "-------heightSize:" + heightSpecSize);
		// Both measure specs are ignored, so the size depends only on the star image.
		setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY));
	}
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		Paint paint=new Paint();
		for(int i=0;i<5;i++){
			int x=background.getWidth()*i+Gap;
			int y=(ViewHeight-background.getHeight())/2;
			// A star is full when Num is at least 0.8 past its index, and half when it is at least
			// 0.3 past. With Num 2.5, stars 0 and 1 are full, star 2 is half, and stars 3 and 4
			// are empty.
			if(Num-i>=0.8){
				canvas.drawBitmap(Show,x,y,paint);
			}else if(Num-i>=0.3){
				canvas.drawBitmap(half,x,y,paint);
			}else {
				canvas.drawBitmap(background,x,y,paint);
			}

		}
	}
	@Override
	protected void onSizeChanged(int w,int h,int oldw,int oldh){
		ViewHeight=h;
		super.onSizeChanged(w,h,oldw,oldh);
	}
	public float getNum(){
		return Num;
	}
	public void setNum(float num){
		this.Num=num;
		Log.d("wisely", "------------setNum");
		requestLayout();
		invalidate();
	}
	/**
	 * This overloads View.setBackground rather than overriding it. Neither bitmap setter redraws,
	 * so a new bitmap appears only on the next draw.
	 */
	public void setBackground(Bitmap Background){
		this.background=Background;
	}
	public void setShow(Bitmap Show){
		this.Show=Show;
	}
}
