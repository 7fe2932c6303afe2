/*
 * Wraps an ImageView's current drawable and draws it center-cropped into a fixed target box, then
 * draws a label drawable over its top-left corner. The target size passes through UIUtils.dip2px
 * in the constructor. The image is read once there, so later changes to the ImageView are not
 * followed.
 */
package com.garnevia.kailitour.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.garnevia.kailitour.utils.UIUtils;

public class LabelDrawable extends Drawable {

    private Drawable drawable;
    private int labelResId;
    private Drawable labelDrawable;

    private int vWidth;
    private int  vHeight;
    public LabelDrawable(ImageView that, Context context, int labelResId, int vWidth, int vHeight) {
        drawable=that.getDrawable();
        this.labelResId=labelResId;
        this.labelDrawable=context.getResources().getDrawable(labelResId);
        this.vWidth=UIUtils.dip2px(context,vWidth);
        this.vHeight=UIUtils.dip2px(context,vHeight);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // With no image nothing is drawn, the label included.
        if (drawable != null) {
            int saveCount=canvas.getSaveCount();
            canvas.save();
            //drawable的宽高
            int dWidth=drawable.getIntrinsicWidth();
            int dHeight=drawable.getIntrinsicHeight();
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            float dx=0;
            float dy=0;
            Matrix matrix=new Matrix();
            // The aspect ratios are compared by cross-multiplying: a 100x100 target and a 200x100
            // image give 20000 > 10000, so scale is 100/100 = 1 and dx is (100-200)/2 = -50,
            // trimming 50 px from each side.
            float scale;
            // 按比例缩放并居中裁剪到目标宽高
            if (vHeight*dWidth>vWidth*dHeight){
                scale=(float)vHeight/dHeight;
                dx=(vWidth-dWidth*scale)*0.5f;
            }else {
                scale=(float)vWidth/dWidth;
                dy=(vHeight-dHeight*scale)*0.5f;
            }

            matrix.setScale(scale, scale);
            matrix.postTranslate(dx+0.5f, dy+0.5f);
            canvas.concat(matrix);
            drawable.draw(canvas);
            // Restoring first keeps the label out of the scale and offset, so it is drawn at its
            // intrinsic size at the origin.
            canvas.restoreToCount(saveCount);

            labelDrawable.setBounds(0, 0, labelDrawable.getIntrinsicWidth(), labelDrawable.getIntrinsicHeight());
            labelDrawable.draw(canvas);
        }
    }

    /**
     * Alpha and the color filter reach only the image, not the label.
     */
    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : PixelFormat.TRANSPARENT;
    }
}
