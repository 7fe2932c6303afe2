/*
 * Shows one guide in a list with avatar, name and service count. A tap opens that guide's detail
 * screen, using the pid remembered from the most recent setData call as a string id.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.DaoYouListResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.GuideDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

public class CiceroneItemHolder extends BaseHolder<DaoYouListResponse.DatasBean.ProductsBean> implements OnItemClickListener {
	ImageView iv_head_icon;
	TextView  nameView;//名字
	TextView  workLog;//服务次数


	public CiceroneItemHolder(Context context, int resource) {
		super(context, resource);
	}

	@Override
	public void initView(View view) {
		iv_head_icon = (ImageView) view.findViewById(R.id.iv_head_icon);
		nameView = (TextView) view.findViewById(R.id.name);
		workLog = (TextView) view.findViewById(R.id.workLog);
	}
	/**
	 * Starts empty, so a tap before any setData opens the detail with an empty id.
	 */
	String id = "";
	@Override
	public void setData(DaoYouListResponse.DatasBean.ProductsBean bean) {
		// The pid is turned into a string here because GuideDetailActivity.show takes a string id.
		id = bean.getPid() + "";
		String url = bean.getImage();
		UIUtils.showImage(getContext(), url, iv_head_icon);
		nameView.setText(bean.getName());
		// The count gets the 次服务 suffix, e.g. 12 gives "12次服务".
		workLog.setText(bean.getServerCount() + "次服务");
	}

	@Override
	public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
		GuideDetailActivity.show(getContext(), id + "");
	}
}
