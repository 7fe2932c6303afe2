/*
 * Styles a TextView: it sets underline or strike-through through the view's Paint flags, and
 * applies colour and size to a range of the current text through a span.
 */
package com.garnevia.kailitour.utils;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

public class TextStyleUtils {

    /**
     * 设置文字下划线
     *
     * @param tv  文字tv
     */
    public static void setTextUnderline(TextView tv){

        // setFlags replaces every Paint flag, so underline and strike-through never combine, and
        // anti-aliasing has to be turned back on afterwards.
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);
    }

    /**
     * 设置文字中间加一根线
     *
     * @param tv  文字tv
     */
    public static void setTextDeleteline(TextView tv){

        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);
    }

    /**
     * 设置TextView字体属性
     *
     * @param tv 文字内容Tv
     * @param color  文字颜色
     * @param size   文字大小
     * @param start  开始的位置
     * @param end   结束的位置
     */
    public static void setTextStyle(TextView tv,int color, int size,
                                    int start, int end){
        // The text is copied as a plain String, so any spans it already had are dropped. start and
        // end must lie within it, or setSpan throws; for example, 0 and 3 on "Price" style "Pri".
        String str = tv.getText().toString();
        ColorStateList colors = ColorStateList.valueOf(color);
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new TextAppearanceSpan(null, 0, size, colors, null),
                start,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(style);
    }



}
