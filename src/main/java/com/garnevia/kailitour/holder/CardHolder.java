/*
 * Shows one coupon from the user's coupon list as a card. initView binds the text views through
 * ButterKnife and widens the row, and setData then fills them from a CouponsBean each time the row
 * is bound. The value line depends on the coupon type, the scope line on the use type, and the
 * action button on Constants.isImitationData, while a tap on the row itself does nothing.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.MineCouponList;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.utils.Constants;

import java.text.DecimalFormat;

public class CardHolder extends BaseHolder<MineCouponList.DatasBean.CouponsBean> implements OnItemClickListener {
	Context mContext;

	public CardHolder(Context context, int res) {
		super(context, res);
		mContext = context;
	}

	@Override
	public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {

	}

	@Override
	public void initView(View view) {
		ButterKnife.inject(this, view);
		// Replaces the row's layout params so the card fills the list width and wraps its height,
		// whatever params the inflated view carried.
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

    @InjectView(R.id.tv_max)
	TextView tvMax;
    @InjectView(R.id.tv_min)
	TextView tvMin;
    @InjectView(R.id.tv_fanwei)
	TextView tvFanwei;
    @InjectView(R.id.tv_name)
	TextView tvName;
    @InjectView(R.id.tv_useful)
	TextView tvUseful;
    @InjectView(R.id.tv_date)
	TextView tvDate;
	@Override
	public void setData(MineCouponList.DatasBean.CouponsBean bean) {
		String name = bean.getCouponName();
		double manjian=bean.getMinimumAmount();
		 double money = bean.getMoney();
		boolean isUsed = bean.isIsUsed();
		String useType=bean.getUseType();
		String startDate = bean.getValidStartDate();
		String endDte = bean.getValidEndDate();

		// For DISCOUNT, money is divided by ten and shown with one decimal, e.g. 85 gives "8.5折";
		// any other type shows the amount off, e.g. 20.0 gives "减20.0元".
		if(TextUtils.equals(bean.getType(),"DISCOUNT")){
			DecimalFormat format = new DecimalFormat("0.0");
			String discont=format.format(money/10);
			tvMin.setText(discont+"折");
		}else {
			tvMin.setText("减"+money+"元");
		}
		tvMax.setText("满"+manjian+"元");
		// Any use type other than notLimit or categoryLimit, null included, falls through to the
		// product-limited label.
		if(TextUtils.equals(useType,"notLimit")){
			tvFanwei.setText("不限制");
		}else if(TextUtils.equals(useType,"categoryLimit")){
			tvFanwei.setText("品类限制");
		}else {
			tvFanwei.setText("产品限制");
		}

		// Holders are reused, so the listener from a previous bind is cleared first; otherwise a
		// coupon bound later could keep the earlier click action.
		tvUseful.setOnClickListener(null);
		tvName.setText(name);
		if (Constants.isImitationData) {
			if (isUsed) {
				tvUseful.setText("不可用");
			} else {
				tvUseful.setText("立即使用");
				tvUseful.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						TicketDetailActivity.toMe(getContext(), "10");
					}
				});
			}
		}else{
			tvUseful.setText(bean.getCouponType().getTypeChinse());
		}
		tvDate.setText(startDate + "--" + endDte);

	}


}
