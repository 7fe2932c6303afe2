/*
 * A row view with a left and a right TextView, set from XML attributes that give each side a text
 * and an outer icon. The constructors read the attributes in init, then initView inflates
 * widget_mine_item, applies the given values and adds the result as the only child. setLeftText
 * and setRightText change the texts afterwards.
 */
package com.garnevia.kailitour.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;

/**
 * 用于显示横向item
 */
public class MineItemView extends FrameLayout {

    TextView left;
    String left_text;
    Drawable left_left_drawable;
    TextView right;
    String right_text;
    Drawable right_right_drawable;
    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);

    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs) {
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        left_text=typedArray.getString(R.styleable.MineItemView_left_text);
        right_text=typedArray.getString(R.styleable.MineItemView_right_text);
        left_left_drawable=typedArray.getDrawable(R.styleable.MineItemView_left_left_drawable);
        right_right_drawable=typedArray.getDrawable(R.styleable.MineItemView_right_right_drawable);
        // Recycled once the values are copied out; the Drawable objects already obtained stay in
        // use.
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so its root's layout attributes are not applied, and addView
        // then gives it the default FrameLayout parameters.
        View view= LayoutInflater.from(context).inflate(R.layout.widget_mine_item,null);
        left=(TextView)view.findViewById(R.id.tv_widget_mine_item_left);
        right=(TextView)view.findViewById(R.id.tv_widget_mine_item_right);
        // Empty or missing text attributes keep whatever text the layout defines.
        if (!TextUtils.isEmpty(left_text))left.setText(left_text);
        if (!TextUtils.isEmpty(right_text))right.setText(right_text);
        if (left_left_drawable!=null){
            // setCompoundDrawables draws with the bounds already on the drawable, so these are set
            // to its intrinsic size first.
            left_left_drawable.setBounds(0,0,left_left_drawable.getIntrinsicWidth(),left_left_drawable.getIntrinsicHeight());
            left.setCompoundDrawables(left_left_drawable,null,null,null);
        }
        if (right_right_drawable!=null){
            right_right_drawable.setBounds(0,0,right_right_drawable.getIntrinsicWidth(),right_right_drawable.getIntrinsicHeight());
            right.setCompoundDrawables(null,null,right_right_drawable,null);
        }
        addView(view);
    }

    /**
     * Works only after construction, because left and right are assigned in initView.
     */
    public void setLeftText(CharSequence charSequence){
        left.setText(charSequence);
    }
    public void setRightText(CharSequence charSequence){
        right.setText(charSequence);
    }
}
