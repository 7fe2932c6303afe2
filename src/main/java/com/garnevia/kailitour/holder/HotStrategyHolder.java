/*
 * Binds a travel-strategy entry into a full-width list item with title, date, cover image and a
 * row of tag chips built at bind time, and opens the strategy detail page on click. The
 * two-argument setData does the binding and records both the id and the whole bean. onItemClick
 * then sends either that bean as Gson JSON or just the id, depending on Constants.isImitationData.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.TravelStrategyDetail;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class HotStrategyHolder extends BaseHolder<HotStrategyListBean.DataBean.MarvellousBean> implements OnItemClickListener {

    private Object data;
    private int id;
    private ImageView iv_image_strategy;
    private final Context context;
    private LinearLayout tagLine;
    private TextView tv_title_strategy,tv_date_strategy;
    private HotStrategyListBean.DataBean.MarvellousBean bean;

    public HotStrategyHolder(Context context, int rootViewResId) {
        super(context, rootViewResId);
        this.context = context;
    }

    @Override
    public void initView(View rootView) {
        // Replaces the root's layout params with full width and content height.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_title_strategy = rootView.findViewById(R.id.tv_title_strategy);
        iv_image_strategy = rootView.findViewById(R.id.iv_image_strategy);
        tv_date_strategy = rootView.findViewById(R.id.tv_date_strategy);
        tagLine = rootView.findViewById(R.id.tagLine);
    }

    @Override
    public void setData(HotStrategyListBean.DataBean.MarvellousBean data) {
        // The one-argument overload only stores the object; the views are filled in the
        // two-argument overload below.
        this.data = data;
    }


    @Override
    public void setData(HotStrategyListBean.DataBean.MarvellousBean data, int position) {
        // The base implementation runs first, then the views are filled.
        super.setData(data, position);
        tv_title_strategy.setText(data.getTitle());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clearing first matters because holders are reused: without it, chips from the previously
        // bound entry would stay in the row beside the new ones.
        tagLine.removeAllViews();

        // one tag view per tag string
        List<String> tags = data.getTagss();
        // getTagss must return a non-null list; an empty list leaves the row with no chips.
        if (tags.size() != 0)
        {
          for (String temp : tags)
         {
            // One LayoutParams object is shared by every chip, so all get margins of 10, 5, 10, 5,
            // which setMargins takes as raw pixels.
            llp.setMargins(10, 5, 10, 5);
              TextView tag1 = null;
              tag1 = new TextView(getContext());
              tag1.setBackgroundResource(R.drawable. bg_ebf0f0_9dp);
              // Padding goes through UIUtils.dip2px with 10 for the left and right sides and 3 for
              // the top and bottom, unlike the margins above.
              tag1.setPadding(UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 3),UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 3));
              tag1.setText(temp);
              tag1.setLayoutParams(llp);
              tagLine.addView(tag1);
         }
       }

        id = data.getId();
        bean = data;
        tv_date_strategy.setText(data.getCreateDate());
        UIUtils.showImage(getContext(),data.getImage(),iv_image_strategy);
    }




    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        if (Constants.isImitationData){
            // In sample-data mode the detail page gets the full bean serialized by Gson; otherwise
            // it gets only the numeric id.
            TravelStrategyDetail.toMe(getContext(),new Gson().toJson(bean));
        }else {
            TravelStrategyDetail.toMe(getContext(),id);
        }

    }
}
