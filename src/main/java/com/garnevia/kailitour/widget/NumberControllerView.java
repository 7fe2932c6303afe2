/*
 * Shows an integer between two image buttons. The minus button lowers the value and the plus
 * button raises it, each clamped to the bounds given by setMin and setMax. The value lives only as
 * the TextView's text, so clicks, getNumber and setText all parse or rewrite that text. The minus
 * icon swaps images to mark when the value sits at the minimum, and each press reports the new
 * value to the optional listener.
 */
package com.garnevia.kailitour.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;

/**
 * 加减号控制器
 */

public class NumberControllerView extends LinearLayout implements View.OnClickListener {

    ImageView iv_reduce;
    ImageView iv_add;
    TextView tv_num;
    /**
     * These are inclusive bounds used to clamp clicks. Changing them does not update the shown
     * number or the minus icon.
     */
    int max = Integer.MAX_VALUE;
    int min = 1;

    public NumberControllerView(Context context) {
        super(context);
        init(context, null);
    }

    public NumberControllerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberControllerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_num_controller, this);
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.parseColor("#FFFFFF"));

        iv_reduce = (ImageView) findViewById(R.id.iv_reduce);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        tv_num = (TextView) findViewById(R.id.tv_phone_num);

        // The layout's initial text must parse as an integer, or valueOf throws and construction
        // fails. The parsed value picks the starting minus icon.
        Integer number = Integer.valueOf(tv_num.getText().toString().trim());
        iv_reduce.setImageResource(number <= min ? R.mipmap.icon_reduce1 : R.mipmap.icon_reduce2);

        //设置监听
        iv_reduce.setOnClickListener(this);
        iv_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each step starts from the displayed text, so a value set through setText becomes the
        // base for the next click.
        String numStr = tv_num.getText().toString().trim();
        int num = Integer.valueOf(numStr);
        switch (v.getId()) {
            case R.id.iv_reduce:
                reduce(num - 1);
                break;
            case R.id.iv_add:
                add(num + 1);
                break;
        }

    }

    private void reduce(int num) {
        // Because of clamping, a press at the minimum still rewrites the same text and notifies
        // the listener. With min 1 and text "1", num 0 becomes 1 and the listener receives 1.
        int number = Math.max(min, num);
        if (number == min) {
            iv_reduce.setImageResource(R.mipmap.icon_reduce1);
        }
        tv_num.setText(String.valueOf(number));
        if (listener != null) {
            listener.onNumberChange(this, number, false);
        }
    }

    private void add(int num) {
        int number = Math.min(max, num);
        // This switches the minus icon to its active image even when max clamps the value back.
        // With max 3 and text "3", the text stays 3 and the listener still receives 3.
        iv_reduce.setImageResource(R.mipmap.icon_reduce2);

        tv_num.setText(String.valueOf(number));
        if (listener != null) {
            listener.onNumberChange(this, number, true);
        }
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin (int min) {
        this.min = min;
    }

    OnNumberChangeListener listener;

    public int getNumber() {
        return Integer.valueOf(tv_num.getText().toString().trim());
    }

    public void setText(int number) {
        tv_num.setText(String.valueOf(number));
        Log.d("wisely", "-------number:" + number + "-----min:" + min);
        // This check uses equality, unlike the <= in init, so a number set below min shows the
        // active minus icon.
        iv_reduce.setImageResource(number == min ? R.mipmap.icon_reduce1 : R.mipmap.icon_reduce2);
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    public interface OnNumberChangeListener {
        /**
         * v is this controller, number is the clamped new value, and isAdd is true only for the
         * plus button.
         */
        void onNumberChange(View v, int number, boolean isAdd);
    }
}
