/*
 * Binds one forecast day to a row: a temperature range, a day label, a weather icon, the week
 * text, wind and weather type. The two-argument setData stores the bean first, because getTime and
 * getImageType read it from that field rather than taking it as an argument. The label depends on
 * the row position, and the icon on an exact match of the weather type text. The one-argument
 * setData only stores the bean without touching any view.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.WeatherResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class WeatherHolder extends BaseHolder<WeatherResponse.Data.DataBean.Forecast> {
    private TextView tvShowTime;
    private TextView tvShowWeek;
    private ImageView ivType;
    private TextView tvShowWendu;
    private TextView tvShowFl;
    private TextView tvShowWeather;
    private WeatherResponse.Data.DataBean.Forecast bean;

    public WeatherHolder(Context context, int layoutId) {
        super(context,layoutId);

    }


    @Override
    public void initView(View view) {
        ivType = (ImageView)view.findViewById(R.id.ivType);
        tvShowWendu = (TextView)view.findViewById(R.id.tvShowWendu);
        tvShowTime = (TextView)view.findViewById(R.id.tvShowTime);
        tvShowWeek = (TextView) view.findViewById(R.id.tvShowWeek);
        tvShowWeather = (TextView)view.findViewById(R.id.tvShowWeather);
        tvShowFl = (TextView)view.findViewById(R.id.tvShowFl);
    }

    @Override
    public void setData(WeatherResponse.Data.DataBean.Forecast data) {
        this.bean = data;

    }

    @Override
    public void setData(WeatherResponse.Data.DataBean.Forecast data, int position) {
        // Nothing is bound for a null item, so a recycled row keeps its previous texts and icon.
        if(data != null){
            this.bean = data;
            // Low and high are each split on spaces and their second token kept, so "L 12℃" and "H
            // 25℃" show as "12℃~25℃"; a value without a space throws
            // ArrayIndexOutOfBoundsException.
            tvShowWendu.setText(data.getLow().split(" ")[1]+"~"+data.getHigh().split(" ")[1]);
            String s = getTime(position);
            tvShowTime.setText(s);

            getImageType();


            tvShowWeek.setText(data.getWeek());
            // getFx and getFl are joined with no separator.
            tvShowFl.setText(data.getFx()+data.getFl());
            tvShowWeather.setText(data.getType());
        }

    }

    /**
     * Maps positions 0, 1 and 2 to the words for today, tomorrow and the day after; any later
     * position uses the bean's ymd shown as month and day.
     */
    private String getTime(int position) {
        String s = null;
        switch (position) {
            case 0:
                s = "今天";

                break;
            case 1:
                s = "明天";
                break;
            case 2:
                s = "后天";
                break;
            default:
                // A ymd of yyyy-03-05 splits on dashes into three parts, and parseInt drops the
                // leading zeros, giving 3月5日. A null or empty ymd is returned as is; a non-empty
                // one with fewer than three parts or with non-numeric parts throws.
                s = bean.getYmd();
                if (!TextUtils.isEmpty(bean.getYmd())) {
                    String[] split = s.split("-");
                    s = Integer.parseInt(split[1]) + "月" + Integer.parseInt(split[2]) + "日";
                }

                break;
        }
        return s;
    }

    /**
     * Picks the icon by exact match on the whole type string; any text not listed, including other
     * combined forms, gets the default icon_3, and a null type throws NullPointerException in the
     * string switch.
     */
    private void getImageType() {
        switch (bean.getType()) {
            case "晴":
                // The icon is set as the view's background rather than its image, so it stretches
                // to the view's bounds.
                ivType.setBackgroundResource(R.mipmap.icon_tq_1);
                break;
            case "多云":
                ivType.setBackgroundResource(R.mipmap.icon_tq_2);
                break;
            case "阴":
                ivType.setBackgroundResource(R.mipmap.icon_tq_3);
                break;
            case "阵雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_4);
                break;
            case "雷阵雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_5);
                break;
            case "雷阵雨伴有冰雹":
                ivType.setBackgroundResource(R.mipmap.icon_tq_6);
                break;
            case "雨夹雪":
                ivType.setBackgroundResource(R.mipmap.icon_tq_7);
                break;
            case "小雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_8);
                break;
            case "中雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_9);
                break;
            case "大雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_11);
                break;
            case "大暴雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_12);
                break;
            case "特大暴雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_13);
                break;
            case "阵雪":
                ivType.setBackgroundResource(R.mipmap.icon_tq_14);
                break;
            case "小雪":
                ivType.setBackgroundResource(R.mipmap.icon_tq_15);
                break;
            case "中雪":
                ivType.setBackgroundResource(R.mipmap.icon_tq_16);
                break;
            case "大雪":
                ivType.setBackgroundResource(R.mipmap.icon_tq_17);
                break;
            case "暴雪":
                ivType.setBackgroundResource(R.mipmap.icon_tq_18);
                break;
            case "雾":
                ivType.setBackgroundResource(R.mipmap.icon_tq_19);
                break;
            case "冻雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_20);
                break;
            case "沙尘暴":
                ivType.setBackgroundResource(R.mipmap.icon_tq_21);
                break;
            case "小雨转中雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_22);
                break;
            case "中雨转大雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_23);
                break;
            case "大雨转暴雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_24);
                break;
            case "暴雨转大暴雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_25);
                break;
            case "大暴雨转特大暴雨":
                ivType.setBackgroundResource(R.mipmap.icon_tq_26);
                break;
            case "小雪转中雪":
                ivType.setBackgroundResource(R.mipmap.icon_tq_27);
                break;
            case "中雪转大雪":
                ivType.setBackgroundResource(R.mipmap.icon_tq_28);
                break;
            case "大雪转暴雪":
                ivType.setBackgroundResource(R.mipmap.icon_tq_29);
                break;
            case "浮尘":
                ivType.setBackgroundResource(R.mipmap.icon_tq_30);
                break;
            case "扬沙":
                ivType.setBackgroundResource(R.mipmap.icon_tq_31);
                break;
            case "强沙尘":
                ivType.setBackgroundResource(R.mipmap.icon_tq_32);
                break;
            case "霾":
                ivType.setBackgroundResource(R.mipmap.icon_tq_33);
                break;
            default:
                ivType.setBackgroundResource(R.mipmap.icon_3);
                break;
        }

    }
}
