/*
 * Builds a SpannableString piece by piece. append adds text to a shared StringBuilder and records
 * its range as a SpannableBean; size, foregroundcolor or strike then style the most recent
 * segment. build walks the recorded segments in order and sets one span per segment over its
 * range. Each styling call must follow at least one append, because it reads the last list entry.
 */
package com.garnevia.kailitour.utils.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TextViewUtil {
    //上下文
    Context context;
    StringBuilder sb ;
    List<SpannableBean> list;
    public TextViewUtil(Context context) {
        this.context=context;
        sb=new StringBuilder();
        list=new ArrayList<>();
    }

    public TextViewUtil append(CharSequence charSequence){
        // Ranges are end-exclusive: appending "¥" and then "99" records [0,1) and [1,3).
        int start=sb.length();
        sb.append(charSequence);
        int end=sb.length();
        SpannableBean spannableBean=new SpannableBean(charSequence);
        spannableBean.position(new int[]{start,end});
        list.add(spannableBean);
        return this;
    }

    public TextViewUtil size(int size){
        // The segment is replaced by a SizeSpannableBean copy, and the copy drops earlier types,
        // so size after foregroundcolor leaves only ABSOLUTESIZE.
        SpannableBean bean=list.remove(list.size()-1);
        SizeSpannableBean sizeSpannableBean=new SizeSpannableBean(bean);
        sizeSpannableBean.size(size);
        list.add(sizeSpannableBean);
        sizeSpannableBean.addType(SpannableBean.SpanType.ABSOLUTESIZE);
        return this;
    }

    public TextViewUtil foregroundcolor(int color){
        SpannableBean bean=list.remove(list.size()-1);
        ColorSpannableBean colorSpannableBean=new ColorSpannableBean(bean);
        colorSpannableBean.color(color);
        list.add(colorSpannableBean);
        colorSpannableBean.addType(SpannableBean.SpanType.FOREGROUNDCOLOR);
        return this;
    }

    public TextViewUtil strike(){
        // build applies only the first type, so strike takes effect only when it is the segment's
        // first type, and a later size or foregroundcolor replaces the bean without it.
        SpannableBean bean=list.get(list.size()-1);
        bean.addType(SpannableBean.SpanType.STRIKETHROUGH);
        return this;
    }

    public SpannableString build(){
        String str=sb.toString();
        SpannableString ss=new SpannableString(str);
        for (int i=0;i<list.size();i++){
            SpannableBean bean=list.get(i);
            int start=bean.getStart();
            int end=bean.getEnd();
            SpannableBean.SpanType type=bean.getType();
            // Segments still at DEFAULT match no case and get no span.
            switch (type){
                case ABSOLUTESIZE:
                    SizeSpannableBean size=(SizeSpannableBean)bean;
                    // The true flag makes the size a dip value.
                    AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(size.getSize(),true);
                    ss.setSpan(absoluteSizeSpan,start,end,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    break;
                case FOREGROUNDCOLOR:
                    ColorSpannableBean colorSpannableBean=(ColorSpannableBean)bean;
                    ForegroundColorSpan span=new ForegroundColorSpan(colorSpannableBean.getColor());
                    ss.setSpan(span,start,end,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    break;
                case STRIKETHROUGH:
                    StrikethroughSpan strikethroughSpan=new StrikethroughSpan();
                    ss.setSpan(strikethroughSpan,start,end,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    break;
            }
        }
        return ss;
    }

    public interface OnClickListener {
        void onClick(View v);
    }


}
