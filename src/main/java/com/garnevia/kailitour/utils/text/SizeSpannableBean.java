/*
 * A SpannableBean that also carries a size value, which TextViewUtil turns into a dip-based
 * AbsoluteSizeSpan.
 */
package com.garnevia.kailitour.utils.text;

public class SizeSpannableBean extends SpannableBean{
    int size;
    public SizeSpannableBean(CharSequence text) {
        super(text);
    }

    public SizeSpannableBean(SpannableBean bean) {
        super(bean);
    }

    public void size(int value){
        size=value;
    }

    public int getSize() {
        return size;
    }
}
