/*
 * Shows one rental car in a list and opens its detail when tapped. initView looks up the views,
 * and setData writes the car's specs, store, rating, prices and logo and keeps the car id.
 * onItemClick uses that id when the login flag in shared preferences is set, and otherwise sends
 * the user to login.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.ZuCheDetailActivity;
import com.garnevia.kailitour.bean.ZcListBean;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

public class CheHolder extends BaseHolder<ZcListBean.DatasBean.ZcCarListBean> implements OnItemClickListener {
	ImageView imageView;
	TextView  priceView;
	TextView  titleView;
	TextView  typeView;
	TextView  sourceView;
	TextView  totalView;
	private   Context   mContext;
	private int id;
	private String carType;
	private String carBrand;

	public CheHolder(Context context, int resource) {
		super(context, resource);
		mContext = context;

	}

	@Override
	public void initView(View view) {
		// Gives zcCarListBeans an empty bean until setData replaces it with the bound one.
		zcCarListBeans = new ZcListBean.DatasBean.ZcCarListBean();
		imageView = (ImageView) view.findViewById(R.id.iv);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		typeView = (TextView) view.findViewById(R.id.tv_type);
		sourceView = (TextView) view.findViewById(R.id.tv_source);
		priceView = (TextView) view.findViewById(R.id.tv_price);
		totalView = (TextView) view.findViewById(R.id.tv_price_total);

	}

	ZcListBean.DatasBean.ZcCarListBean zcCarListBeans ;
	@Override
	public void setData(ZcListBean.DatasBean.ZcCarListBean bean) {
		this.zcCarListBeans = bean;
		this.carBrand = bean.getCarBrand();
		String gear = bean.getGearbox();//档位
		int seats = bean.getPassengers();//座位
		double zuoliang = bean.getDisplacement();//排量
		// Joins gearbox, seat count and displacement, e.g. "AT", 5 and 1.6 give "AT·5座·1.6L".
		carType = gear + "·" + seats + "座·" + zuoliang + "L";
		typeView.setText(carType);


		String carMoldle = bean.getName();//汽车型号
		titleView.setText(carMoldle);

		String avgLevel = bean.getAvgLevel();//平均分
		String store = bean.getStore();//门店
		sourceView.setText(store + " " + avgLevel + "分");

		double pric = bean.getMinSellPrice();//单价

		priceView.setText("￥" + pric + "/天");//单价

		double sumPrice = bean.getSumPrice();//总价
		totalView.setText("总价￥" + sumPrice);//总价



		String url = bean.getLogoOneToOne();
		// If the logo URL fails to load, Glide shows the default_180x180 mipmap instead.
		Glide.with(getContext()).load(url).error(R.mipmap.default_180x180).into(imageView);

		// Kept for onItemClick, which runs later without access to the bean.
		id = bean.getId();

	}

	@Override
	public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
		// A missing isLogin preference counts as logged out.
		boolean isLogin=SharedPreferenceUtil.getBoolean(mContext,"isLogin",false);
		if(isLogin){
			ZuCheDetailActivity.toMe(mContext,id);
		}else {
			LoginActivity.show(mContext);
		}

	}

}
