/*
 * Binds a complaint item whose data is a single String. setData sizes the four thumbnails to a
 * quarter of the usable screen width and puts the text in the first content view. Thumbnail clicks
 * go to showPic, which reads a flag tag and a URL tag from the tapped image. Taps on the two
 * expand labels toggle the matching content view between a fixed line limit and unlimited lines.
 * The holder's context must be an Activity, because the width calculation casts it to one.
 */
package com.garnevia.kailitour.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.utils.UIUtils;

public class TousuHolder extends BaseHolder<String> implements View.OnClickListener {

    /**
     * These layout ids serve only as keys for View.setTag(int, Object), which needs resource ids:
     * HAS_VALUE marks whether an image has a URL, and URL holds that URL.
     */
    private static final int HAS_VALUE = R.id.tv_holder_chuli_time;
    private static final int URL = R.id.tv_holder_tousu_time;
    ImageView imageView_1;
    ImageView imageView_2;
    ImageView imageView_3;
    ImageView imageView_4;
    TextView contentView_1;
    TextView contentView_2;
    TextView zhankaiView_1;
    TextView zhankaiView_2;
    TextView tousuTimeView;
    TextView chuliTimeView;
    RelativeLayout rl_divider;
    LinearLayout chuliView;



    public TousuHolder(Context context, int resLayoutId) {
        super(context, resLayoutId);
    }

    @Override
    public void initView(View view) {
        imageView_1 = (ImageView) view.findViewById(R.id.iv_tousu_holder_1);
        imageView_2 = (ImageView) view.findViewById(R.id.iv_tousu_holder_2);
        imageView_3 = (ImageView) view.findViewById(R.id.iv_tousu_holder_3);
        imageView_4 = (ImageView) view.findViewById(R.id.iv_tousu_holder_4);
        contentView_1 = (TextView) view.findViewById(R.id.tv_holder_tousu_content_1);
        contentView_2 = (TextView) view.findViewById(R.id.tv_holder_tousu_content_2);
        zhankaiView_1 = (TextView) view.findViewById(R.id.tv_holder_tousu_zhankai_1);
        zhankaiView_2 = (TextView) view.findViewById(R.id.tv_holder_tousu_zhankai_2);
        chuliView = (LinearLayout) view.findViewById(R.id.ll_chuli);
        rl_divider = (RelativeLayout) view.findViewById(R.id.rl_divider);
        tousuTimeView = (TextView) view.findViewById(R.id.tv_holder_tousu_time);
        chuliTimeView = (TextView) view.findViewById(R.id.tv_holder_chuli_time);

        // These lookups return the same views as zhankaiView_1 and zhankaiView_2 above.
        view.findViewById(R.id.tv_holder_tousu_zhankai_1).setOnClickListener(this);
        view.findViewById(R.id.tv_holder_tousu_zhankai_2).setOnClickListener(this);
        imageView_1.setOnClickListener(this);
        imageView_2.setOnClickListener(this);
        imageView_3.setOnClickListener(this);
        imageView_4.setOnClickListener(this);

    }

    private void set() {
        // Worked example: if dip2px(35) gives 105 px on a 1080 px wide screen, each thumbnail is
        // (1080 - 105) / 4 = 243 px tall, because integer division drops the remainder.
        int width = (UIUtils.getScreenWidth((Activity) getContext()) - UIUtils.dip2px(getContext(), 35)) / 4;
        // Only the heights change, and the existing layout params are edited in place, so the new
        // sizes apply on the next layout pass.
        imageView_1.getLayoutParams().height = width;
        imageView_2.getLayoutParams().height = width;
        imageView_3.getLayoutParams().height = width;
        imageView_4.getLayoutParams().height = width;
    }

    @Override
    public void setData(String data) {
        set();
        // Only the first content view receives the string; the second content view, the times and
        // the images are not set here.
        contentView_1.setText(data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tousu_holder_1://查看图片

                showPic(imageView_1);


                break;
            case R.id.iv_tousu_holder_2://查看图片
                showPic(imageView_2);
                break;
            case R.id.iv_tousu_holder_3://查看图片

                showPic(imageView_3);
                break;
            case R.id.iv_tousu_holder_4://查看图片

                showPic(imageView_4);

                break;
            case R.id.tv_holder_tousu_zhankai_1://展开
                // Each label toggles its own content view: the first collapses back to 2 lines and
                // the second to 3.
                expand(contentView_1, zhankaiView_1,2);
                break;
            case R.id.tv_holder_tousu_zhankai_2://展开
                expand(contentView_2, zhankaiView_2,3);
                break;
        }
    }

    private void showPic(ImageView imageView) {
        // an image without the tag has no url
        Object hasValue = imageView.getTag(HAS_VALUE);
        // Only a Boolean true under HAS_VALUE counts; a value of any other type is treated as
        // false.
        boolean hasUrl = hasValue instanceof Boolean && (Boolean) hasValue;
        if(hasUrl){
            String url= String.valueOf(imageView.getTag(URL));
        }
    }

    private void expand(TextView contentView, TextView zhankaiView,int line) {
        // Expanded state is detected by a max-lines value of Integer.MAX_VALUE, so a view starting
        // with any finite limit counts as collapsed and the first tap expands it.
        boolean zhankai = contentView.getMaxLines() == Integer.MAX_VALUE;
        if (zhankai) {//已展开则收起
            contentView.setMaxLines(line);
            zhankaiView.setText("展开");
            Drawable drawable = UIUtils.getDrawable(getContext(), R.mipmap.icon_tousu_zhankai);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to
            // the drawable's intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            zhankaiView.setCompoundDrawables(null,null,drawable,null);
        } else {
            // Expanding removes the line limit and switches both the label text and the icon to
            // the collapse state.
            contentView.setMaxLines(Integer.MAX_VALUE);
            zhankaiView.setText("收起");
            Drawable drawable = UIUtils.getDrawable(getContext(), R.mipmap.icon_tousu_zhankai_2);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            zhankaiView.setCompoundDrawables(null,null,drawable,null);

        }
    }

}
