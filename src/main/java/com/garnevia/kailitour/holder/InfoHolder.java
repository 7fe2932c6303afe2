/*
 * Binds a hot-information entry into a list item with its image and title, and opens
 * HotDetailActivity on click. setData keeps both the id and the whole bean. onItemClick sends the
 * bean as Gson JSON when Constants.isImitationData is true, otherwise only the id.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.InfoHotBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.HotDetailActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.UIUtils;

public class InfoHolder extends BaseHolder<InfoHotBean.DataBean.InfoListBean> implements OnItemClickListener {

    ImageView imageView;
    TextView textView;
    private int id;
    private InfoHotBean.DataBean.InfoListBean bean;
    private Context mContext;


    public InfoHolder(Context context, int rootViewResId) {
        super(context, rootViewResId);
        this.mContext = context;
        // The root view gets full width and content height here, after the base constructor has
        // made it available through getRootView.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getRootView().setLayoutParams(layoutParams);
    }

    @Override
    public void initView(View rootView) {
        imageView = rootView.findViewById(R.id.iv_img);
        textView = rootView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(InfoHotBean.DataBean.InfoListBean infoListBean) {

        String title = infoListBean.getTitle();
        String image = infoListBean.getImage();
        // Both id and bean are kept so that the click handler has what either mode needs.
        id = infoListBean.getId();
        bean = infoListBean;
        UIUtils.showImage(getContext(), image, imageView);
        textView.setText(title);

    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        if (Constants.isImitationData){
            // In sample-data mode the full entry travels to the detail page as JSON text;
            // otherwise the page gets only the id.
            HotDetailActivity.show(mContext,new Gson().toJson(bean));
        }else {
            HotDetailActivity.show(getContext(), id);
        }

    }
}
