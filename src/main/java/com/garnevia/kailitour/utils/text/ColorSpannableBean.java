/*
 * A SpannableBean that also carries a color value, which TextViewUtil turns into a
 * ForegroundColorSpan.
 */
package com.garnevia.kailitour.utils.text;

public class ColorSpannableBean extends SpannableBean{
    int color;
    public ColorSpannableBean(CharSequence text) {
        super(text);
    }

    public ColorSpannableBean(SpannableBean bean) {
        super(bean);
    }

    public void color(int value){
        color=value;
    }

    public int getColor() {
        return color;
    }
}
