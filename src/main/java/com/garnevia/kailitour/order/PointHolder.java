/*
 * A list row holder that fills a name, date and signed points label. setData ignores its argument
 * and shows fixed values. A positive score gets a plus sign and a dark red colour, so 100 shows
 * "+100"; zero or a negative score is shown as it is, in grey.
 */
package com.garnevia.kailitour.order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class PointHolder extends BaseHolder<String> {

    TextView tv_name, tv_date, tv_num;

    public PointHolder(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public void initView(View convertView) {
        tv_name = convertView.findViewById(R.id.tv_name);
        tv_date = convertView.findViewById(R.id.tv_date);
        tv_num = convertView.findViewById(R.id.tv_num);
    }

    @Override
    public void setData(String bean) {
        String name = "外出游船";
        String date = "2019-09-20";
        int score = 100;

        tv_name.setText(name);
        tv_date.setText(date);
        tv_num.setText(score > 0 ? "+" + score : "" + score);

        int colorId = Color.parseColor(score > 0 ? "#9c0000" : "#666666") ;
        tv_num.setTextColor(colorId);
    }


}
