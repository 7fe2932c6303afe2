/*
 * Records one text segment, its [start,end) range in a combined string, and the span types to
 * apply to it.
 */
package com.garnevia.kailitour.utils.text;

import java.util.ArrayList;
import java.util.List;

public class SpannableBean {
    private CharSequence text;
    /**
     * Both stay -1 until position is called.
     */
    int start=-1;
    int end=-1;
    SpanType[] type;
    List<SpanType> types=new ArrayList<>();
    public SpannableBean() {
    }

    public SpannableBean(CharSequence charSequence) {
        text=charSequence;
    }
    /**
     * Copies the text and range but not the types list, so a copy starts with no types.
     */
    public SpannableBean(SpannableBean SpannableBean) {
        this(SpannableBean.getText());
        position(new int[]{SpannableBean.getStart(),SpannableBean.getEnd()});
    }

    public CharSequence getText() {
        return text;
    }
    /**
     * Only the first two entries are read; a null or shorter array throws
     * IllegalArgumentException.
     */
    public void position(int[] positions){
        if (positions==null||positions.length<2)throw new IllegalArgumentException("位置参数有误");
        start=positions[0];
        end=positions[1];
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public enum SpanType{
        FOREGROUNDCOLOR,BACKGROUNDCOLOR,ABSOLUTESIZE,STYLE,STRIKETHROUGH,UNDERLINE,IMAGE,CLICK,CUSTOM,DEFAULT
    }

    public void addType(SpanType type){
        types.add(type);
    }
    /**
     * Only the first added type counts; if none has been added it reports DEFAULT.
     */
    public SpanType getType(){
        return types.size()!=0?types.get(0):SpanType.DEFAULT;
    }
}
