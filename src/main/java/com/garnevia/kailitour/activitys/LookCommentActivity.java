/*
 * Shows the review left for one order. toMe starts it with the order id as an extra, and onCreate
 * binds the views, reads the id back and requests the review through OpenApi. The success callback
 * fills the rating word and score, the first review's text and up to four of its images, or shows
 * a toast when there is no review.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DiscussListResponse;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class LookCommentActivity extends BaseActivity {

	Activity activity;

	@InjectView(R.id.tv_good)
	TextView tvGood;
	@InjectView(R.id.tv_socre)
	TextView tvSocre;
	@InjectView(R.id.tv_comment)
	TextView tvComment;
	@InjectView(R.id.iv_1)
	ImageView iv1;
	@InjectView(R.id.iv_2)
	ImageView iv2;
	@InjectView(R.id.iv_3)
	ImageView iv3;
	@InjectView(R.id.iv_4)
	ImageView iv4;
	@InjectView(R.id.ll)
	LinearLayout ll;

	/**
	 * Parallel arrays: index i pairs the label ss[i] with the score scores_d[i], and scores holds
	 * the same scores as strings.
	 */
	String[] ss = { "非常差", "差", "一般", "好", "非常好" };
	String[] scores = { "2.0", "3.0", "4.0", "4.5", "5.0" };
	double[] scores_d = { 2.0, 3.0, 4.0, 4.5, 5.0 };
	String orderId;

	public static void toMe(Context context, String orderId) {
		Intent intent = new Intent(context, LookCommentActivity.class);
		intent.putExtra("orderId", orderId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_comment);
		ButterKnife.inject(this);
		activity = this;
		setTitle("查看评价");

		orderId = getIntent().getStringExtra("orderId");
		loadData();
	}

	private void loadData() {
		OpenApi.getOrderCommend(this, orderId,

				new OpenApi.Callback<DiscussListResponse.DatasBean>() {
					@Override
					public void onSuccess(DiscussListResponse.DatasBean datasBean) {

						double avgScore = datasBean.getAvgScore();
						// The average is matched exactly against scores_d. 4.5 matches index 3 and
						// sets ss[3], while a value such as 4.2 matches nothing and leaves tvGood
						// as it was.
						for (int i = 0; i < scores_d.length; i++) {
							if (scores_d[i] == avgScore) {
								tvGood.setText(ss[i]);
							}
						}

						tvSocre.setText(String.valueOf(avgScore));

						List<DiscussListResponse.DatasBean.DiscussesBean> discusses = datasBean.getDiscusses();
						if (discusses != null && discusses.size() > 0) {
							DiscussListResponse.DatasBean.DiscussesBean discussesBean = discusses.get(0);
							String content = discussesBean.getContent();

							tvComment.setText(content);

							List<DiscussListResponse.DatasBean.DiscussesBean.ImageUrlsBean> imagesUrls = discussesBean.getImageUrls();

							// The nested size checks fill the slots in order. With two URLs only
							// iv1 and iv2 are loaded, and iv3 and iv4 keep their previous image;
							// URLs beyond the fourth are ignored.
							if (imagesUrls != null && imagesUrls.size() != 0) {
								ll.setVisibility(View.VISIBLE);
								UIUtils.showImage(getBaseContext(), imagesUrls.get(0).getSource(), iv1);
								if (imagesUrls.size() != 1) {
									UIUtils.showImage(getBaseContext(), imagesUrls.get(1).getSource(), iv2);
									if (imagesUrls.size() != 2) {
										UIUtils.showImage(getBaseContext(), imagesUrls.get(2).getSource(), iv3);
										if (imagesUrls.size() != 3) {
											UIUtils.showImage(getBaseContext(), imagesUrls.get(3).getSource(), iv4);
										}
									}
								}
							} else {
								ll.setVisibility(View.GONE);
							}
						} else {
							// Only the first review is shown; an empty or missing list leaves
							// nothing to display.
							showToast("当前无法查看评价!");
						}
					}
				});



	}

}
