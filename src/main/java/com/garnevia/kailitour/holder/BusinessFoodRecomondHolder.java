/*
 * Binds a recommended-restaurant row and opens that restaurant's detail page on tap. setData(info,
 * position) shows the first image, the business name, the score and the minimum price, and records
 * the business id in a field. onItemClick then passes that id to FoodDetailActivity, so the tap
 * always targets the business bound most recently.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.BusinessFoodBean;
import com.garnevia.kailitour.food.FoodDetailActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.widget.RatingBarView;

/**
 * 推荐美食
 */

public class   BusinessFoodRecomondHolder extends BaseHolder<BusinessFoodBean.DatasBean.RecommendListBean> implements OnItemClickListener{
    private final Context context;
    private ImageView iv_food_recommend;
    private TextView tv_title_recommend,tv_score_recommend,tv_price_recommend;
    private RatingBarView ratingBar;
    private Object data;
    /**
     * Set on each bind of a non-null bean; a null item leaves the previous id in place, or 0 if
     * nothing was bound yet.
     */
    private int businessId;

    public BusinessFoodRecomondHolder(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        iv_food_recommend = ((ImageView) view.findViewById(R.id.iv_food_recommend));
        tv_title_recommend = ((TextView) view.findViewById(R.id.tv_title_recommend));
        ratingBar = ((RatingBarView) view.findViewById(R.id.ratingBar));
        tv_price_recommend = ((TextView) view.findViewById(R.id.tv_price_recommend));
        tv_score_recommend = ((TextView) view.findViewById(R.id.tv_score_recommend));
    }

    @Override
    public void setData(BusinessFoodBean.DatasBean.RecommendListBean data) {
        this.data = data;

    }

    @Override
    public void setData(BusinessFoodBean.DatasBean.RecommendListBean info, int position) {
        super.setData(info, position);
        // The item is already typed, so this check only turns a null item into a skipped bind.
        BusinessFoodBean.DatasBean.RecommendListBean bean = info instanceof BusinessFoodBean.DatasBean.RecommendListBean?(BusinessFoodBean.DatasBean.RecommendListBean) info:null;
        if(bean != null){
            // Only the first image is used; with none the path stays empty.
            String path = "";
            if (bean.getImageUrl() != null && bean.getImageUrl().size() > 0) {
                path = bean.getImageUrl().get(0).getSource();
            }
            if (!path.startsWith("http")) {
                try {
                    Integer.parseInt(path);
                } catch (NumberFormatException ignored) {
                }
            }
            UIUtils.showImage(context, path, iv_food_recommend);
            tv_title_recommend.setText(bean.getBusinessName());
            // The score is shown with the "分" suffix, so 4.5 becomes "4.5分"; the minimum price
            // gets a "¥" prefix, so 30.0 becomes "¥30.0".
            tv_score_recommend.setText(bean.getScore()+"分");
            tv_price_recommend.setText("¥"+bean.getMinPrice());
            businessId = bean.getBusinessId();
        }

    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // Uses the id captured at bind time rather than reading the list again.
        FoodDetailActivity.show(getContext(),businessId);
    }
}
