/*
 * Fills one recommended-spot row with the bean's name, star rating, score, starting price and
 * first image, and opens the ticket detail page for that spot when the row is clicked.
 */
package com.garnevia.kailitour.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.TicketDetailResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.widget.RatingBarView;

public class SpotHolder extends BaseHolder<TicketDetailResponse.DatasBean.RecommendBean>
    implements OnItemClickListener {
  TextView tv_name;
  RatingBarView rb;
  TextView tv_price;
  ImageView imageView;
  int companyId;
  private TextView tv_score;

  public SpotHolder(Context context, int layoutId) {
    super(context, layoutId);
  }

  @Override public void initView(View view) {
    tv_name = (TextView) view.findViewById(R.id.tv_name);
    rb = (RatingBarView) view.findViewById(R.id.rb);
    tv_price = (TextView) view.findViewById(R.id.tv_ticket_price);
    imageView = (ImageView) view.findViewById(R.id.iv_spot);
    tv_score = (TextView) view.findViewById(R.id.tv_score);
  }

  @Override public void setData(TicketDetailResponse.DatasBean.RecommendBean bean) {

    // Kept so onItemClick, which only receives the holder and position, knows which spot to open.
    companyId = bean.getCompanyId();
    String name = bean.getName();
    double score = bean.getScore();
    double price = bean.getPrice();

    tv_name.setText(name);
    rb.setNum((float) score);
    // Doubles are appended as they are, so a score of 4.5 shows as 4.5分 and a price of 88.0 as
    // ￥88.0起.
    tv_score.setText(score + "分");
    tv_price.setText("￥" + price + "起");

    // A null or empty image list falls back to the bundled default picture.
    if (bean.getCompanyImgs() == null || bean.getCompanyImgs().size() <= 0) {
      imageView.setImageResource(R.mipmap.default_180x180);
    } else {
      UIUtils.showImage(getContext(),
          bean.getCompanyImgs().get(0).getSource(),
          imageView);
    }
  }

  @Override public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
    // An id of 0, which is also the field's value before setData runs, opens nothing.
    if (companyId != 0) {
      TicketDetailActivity.toMe(getContext(), companyId + "");
    }
  }
}
