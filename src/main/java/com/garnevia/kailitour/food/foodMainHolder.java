/*
 * Row holder for the food business list. initView binds the row's views, setData fills them from
 * one business bean and remembers its id, and onItemClick opens the detail screen for that id.
 */
package com.garnevia.kailitour.food;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.FoodListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.UIUtils;

public class foodMainHolder extends BaseHolder<FoodListBean.DatasBean.BusinessesBean>
    implements OnItemClickListener {

  @InjectView(R.id.iv_food_img) ImageView iv_food_img;
  @InjectView(R.id.iv_num) ImageView iv_num;
  @InjectView(R.id.tv_food_name) TextView tv_food_name;
  @InjectView(R.id.tv_score) TextView tv_score;
  @InjectView(R.id.tv_food_price) TextView tv_food_price;
  @InjectView(R.id.tv_food_text) TextView tv_food_text;
  @InjectView(R.id.tv_food_type) TextView tv_food_type;
  /**
   * Set by setData and read by onItemClick, so a click passes the id of the business most recently
   * bound to this holder.
   */
  private int businessId;

  public foodMainHolder(Context context, int layoutId) {
    super(context, layoutId);
  }

  @Override
  public void initView(View view) {
    ButterKnife.inject(this,view);
  }

  @Override
  public void setData(FoodListBean.DatasBean.BusinessesBean businessesBean) {
    businessId = businessesBean.getBusinessId();
    // Any failure while reading the first image, such as a null or empty image list, falls back to
    // the bundled default picture instead of stopping the bind.
    try {
      String source = businessesBean.getImageUrl()
          .get(0)
          .getSource();
      UIUtils.showImage(getContext(), source, iv_food_img);
    } catch (Exception e) {
      iv_food_img.setImageResource(R.mipmap.default_180x180);
      e.printStackTrace();
    }

    String businessName = businessesBean.getBusinessName();
    double score = businessesBean.getScore();
    double averageAmout = businessesBean.getAverageAmout();
    double minPrice = businessesBean.getMinPrice();
    String address = businessesBean.getAddress();
    String typeTagTitle = businessesBean.getTypeTagTitle();
    tv_food_name.setText(businessName);
    // Doubles are concatenated directly, so a score of 4.5 shows as 4.5分 and a minimum price of 30
    // as ¥30.0.
    tv_score.setText(score + "分");
    tv_food_price.setText("¥" + minPrice);
    tv_food_text.setText(address);
    tv_food_type.setText(typeTagTitle);
  }

  @Override
  public void onItemClick(RecyclerView parent,BaseHolder holder,int position) {
    FoodDetailActivity.show(getContext(),businessId);

  }
}
