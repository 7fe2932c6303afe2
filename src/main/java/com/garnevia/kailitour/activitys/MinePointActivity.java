/*
 * Shows the signed-in member's points and grade icon. onCreate binds the views and sets up a
 * vertical list whose rows are PointHolder items, then loadData asks OpenApi for member info. The
 * callback writes the point total and picks the grade icon, or shows a toast when the response or
 * its user info is missing.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.MemberInfoResponse;
import com.garnevia.kailitour.order.PointHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;

public class MinePointActivity extends BaseActivity {

	Activity activity;

	@InjectView(R.id.rv)
	RecyclerView recyclerView;
	@InjectView(R.id.tv_score)
	TextView tv_score;
	@InjectView(R.id.iv_level)
	ImageView iv_level;
	DefaultAdapter adapter;

	/**
	 * gradeTitles and levels are parallel by index. The grade icon is chosen by matching the
	 * member's grade title, not the grades codes.
	 */
	String[] grades = { "ordinary", "bronze", "silver", "gold" };
	String[] gradeTitles = { "普通会员", "青铜会员", "白银会员", "黄金会员" };
	int[] levels = { R.mipmap.icon_level_1, R.mipmap.icon_level_2, R.mipmap.icon_level_3, R.mipmap.icon_level_4, };

	public static void toMe(Context context) {
		Intent intent = new Intent(context, MinePointActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_point);
		ButterKnife.inject(this);

		setTitle("我的积分");

        // Set before the adapter is built because getHolder and the load callback use activity as
        // their context.
        activity=this;
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new DefaultAdapter() {
			@Override
			public BaseHolder getHolder() {
				return new PointHolder(activity, R.layout.holder_point);
			}
		};
		recyclerView.setAdapter(adapter);
		loadData();
	}

	private void loadData() {
		OpenApi.getMemberInfo(this, new OpenApi.Callback<MemberInfoResponse.DatasBean>() {
			@Override
			public void onSuccess(MemberInfoResponse.DatasBean s) {
				if (s == null || s.getUserInfo() == null) {
					Toast.makeText(activity, "数据解析出错", Toast.LENGTH_SHORT).show();
				} else {
					LogUtil.d("wisely------http://----json:" + new Gson().toJson(s));
					MemberInfoResponse.DatasBean.UserInfoBean userInfo = s.getUserInfo();
					tv_score.setText(userInfo.getPoint() + "");
					userInfo.getMemberGrade();
					String title = userInfo.getMemberGradeTitle();

					// The title must match exactly: a title equal to gradeTitles[2] shows
					// levels[2], and an unknown title leaves the icon from the layout.
					for (int i = 0; i < grades.length; i++) {
						if (TextUtils.equals(gradeTitles[i], title)) {
							iv_level.setImageResource(levels[i]);
						}
					}
				}
			}
		});
	}
}
