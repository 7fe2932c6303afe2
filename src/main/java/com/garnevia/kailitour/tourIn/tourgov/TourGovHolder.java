/*
 * Binds one tour news article to a list row and opens its detail screen when the row is clicked.
 * initView finds the row's views once, and setData fills them from a ContentBean while keeping the
 * bean and its id. onItemClick then uses whichever of the two the current data mode needs. Tags
 * are rebuilt on every bind, because a recycled row still holds the previous article's tags.
 */
package com.garnevia.kailitour.tourIn.tourgov;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.StrategyBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class TourGovHolder extends BaseHolder<StrategyBean.DataBean.ArticlesBean.ContentBean> implements OnItemClickListener {

    ImageView imageView;
    TextView titleView;
    TextView dateView;
    LinearLayout container;

    public TourGovHolder(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * Kept from the last setData, so onItemClick opens the article this row currently shows.
     */
    private int id;
    private StrategyBean.DataBean.ArticlesBean.ContentBean articlesBeans;
    private String image;

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        container = (LinearLayout) view.findViewById(R.id.ll);
    }

    @Override
    public void setData(StrategyBean.DataBean.ArticlesBean.ContentBean bean) {
        articlesBeans = bean;
        image = bean.getImage();
        String title = bean.getTitle();
        String date = bean.getCreateDate();
        List<String> lables = bean.getTagss();
        id = bean.getId();

        // Image loading is handed to UIUtils.showImage with the bean's image string.
        UIUtils.showImage(getContext(), image, imageView);
        titleView.setText(title);
        dateView.setText(date);

        addTag(lables);

    }

    /**
     * Uses the same tag layout as the detail screen: one shared LayoutParams gives every tag 10/5
     * pixel margins, and the padding is based on dp. An empty list adds one blank TextView instead
     * of leaving the container empty.
     */
    private void addTag(List<String> lables) {
        // 动态添加标签
        container.removeAllViews();// 先清空
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (lables.size() != 0) {
            for (int i = 0; i < lables.size(); i++) {
                TextView textView = new TextView(getContext());
                layoutParams.setMargins(10, 5, 10, 5);
                textView.setTextSize(10);
                textView.setBackgroundResource(R.drawable.bg_ebf0f0_9dp);
                textView.setPadding(UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 3), UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 3));
                textView.setText(lables.get(i));
                textView.setLayoutParams(layoutParams);
                container.addView(textView);
            }
        } else {
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(layoutParams);
            textView.setText("");
            container.addView(textView);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder itemView, int position) {
        // Mock mode passes the whole bean as Gson JSON, which TourGovDetailActivity.resolveIntent
        // parses back. Server mode passes only the id as text, so 42 becomes "42", and the detail
        // is fetched on the detail screen.
        if (Constants.isImitationData) {
            String json = new Gson().toJson(articlesBeans);
            TourGovDetailActivity.toMeBean(getContext(), json);
        } else {
            TourGovDetailActivity.toMe(getContext(), id + "");
        }

    }
}
