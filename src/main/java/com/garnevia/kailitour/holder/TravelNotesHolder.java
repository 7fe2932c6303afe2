/*
 * Binds one travel note to a row showing its title, image, hit count and browse count, with no tap
 * handling. The two-argument setData does the view work after calling the base version; the
 * one-argument setData only stores the bean. The views it writes are found in initView, which
 * therefore has to run first.
 */
package com.garnevia.kailitour.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.utils.UIUtils;

public class TravelNotesHolder extends BaseHolder<HotStrategyListBean.DataBean.TravelBean>{

    private TextView tv_title_note_item;
    private ImageView iv_image;
    private TextView tv_user_note;
    private TextView tv_subhead;
    private TextView tv_commentCount;
    private Object data;
    private final Context context;

    public TravelNotesHolder(Context context, int layoutId) {
        super(context,layoutId);

        this.context = context;
    }


    /**
     * The lint check on view casts is silenced for these lookups; the casts still fail at run time
     * if the layout's views have other types.
     */
    @Override
    @SuppressLint("WrongViewCast")
    public void initView(View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_title_note_item = (TextView) view.findViewById(R.id.tv_title_note_item);
        iv_image = (ImageView) view.findViewById(R.id.iv_image);
        tv_user_note = (TextView) view.findViewById(R.id.tv_user_note);
        tv_subhead = (TextView) view.findViewById(R.id.tv_subhead);
        tv_commentCount = (TextView) view.findViewById(R.id.tv_commentCount);
    }


    @Override
    public void setData(HotStrategyListBean.DataBean.TravelBean data) {

        this.data = data;

    }

    @Override
    public void setData(HotStrategyListBean.DataBean.TravelBean data, int position) {
        super.setData(data, position);

        tv_title_note_item.setText(data.getTitle());
        // The content is read and dropped; any exception from it is printed and swallowed, so the
        // image and counts are still bound.
        try {
            data.getContent();
        } catch (Exception e) {
            e.printStackTrace();
        }

        UIUtils.showImage(getContext(), data.getImage(), iv_image);

        int hits= data.getHits();
        if(hits != 0)tv_commentCount.setText(hits + "");
        else tv_commentCount.setText("0");

        // Browse arrives as a string here: null or empty shows "0", and any other text is shown
        // unchanged.
        String browse = data.getBrowse();
        if(TextUtils.isEmpty(browse)){
            tv_user_note.setText("0");
        }else tv_user_note.setText(browse);

    }


}
