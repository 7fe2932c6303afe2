/*
 * Binds one day row of an itinerary list, showing the day number from the row's position and a
 * fixed route text.
 */
package com.garnevia.kailitour.customtour;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class DayHolder extends BaseHolder<String>{

    TextView tv_day;
    TextView tv_content;


    public DayHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        tv_day=(TextView) view.findViewById(R.id.tv_day);
        tv_content=(TextView)view.findViewById(R.id.tv_content);

    }

    @Override
    public void setData(String s) {
        // The day label comes from the adapter position plus one, so the row at position 0 reads
        // 第1天 and the row at position 2 reads 第3天.
        String day="第"+(getAdapterPosition()+1)+"天";
        String content="贵州--黄果树风景名胜功能区--天安门广场西侧大槐树--三元桥眼镜批发市场";

        tv_day.setText(day);
        tv_content.setText(content);

    }
}
