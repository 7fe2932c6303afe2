/*
 * Binds one company review to a list row: initView looks up the child views once, and setData
 * fills them from the review bean and attaches click handlers on each bind. The like and report
 * handlers first call checkLogin, which opens the login screen when the stored login flag is
 * false. addCommend sends a like or an unlike request chosen by the bean's flag, and only an exact
 * success message from the server changes the bean flag and, through showAddCommend, the count
 * shown on the button. Every step needs the hosting activity to be a CommentListActivity, which
 * the constructor casts to.
 */
package com.garnevia.kailitour.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CommentDetailActivity;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.activitys.CommentReportActivity;
import com.garnevia.kailitour.bean.CompanyDiscussResponse;
import com.garnevia.kailitour.bean.DefaultResultBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.RatingBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View references are filled by initView and reused by every later setData call when the row is
 * recycled.
 */
public class CommentHolder2 extends BaseHolder<CompanyDiscussResponse.DatasBean.ReviewsBean> {
    ImageView headView;
    ImageView picView1;
    ImageView picView2;
    ImageView picView3;
    ImageView picView4;
    TextView nickView;
    TextView typeView;
    TextView contentView;
    TextView dateView;
    LinearLayout linearLayout;
    RatingBarView rbv;
    private TextView tv1_comment, tv2_good, tv3_report;//评价，点赞，举报
    private CommentListActivity activity;
    private CompanyDiscussResponse.DatasBean.ReviewsBean bean;

    public CommentHolder2(Activity context, int res) {
        super(context, res);
        // The cast requires a CommentListActivity; any other Activity throws ClassCastException
        // when the holder is built.
        this.activity = (CommentListActivity) context;
    }

    @Override
    public void initView(View view) {
        headView = (ImageView) view.findViewById(R.id.iv_head);
        picView1 = (ImageView) view.findViewById(R.id.iv_1);
        picView2 = (ImageView) view.findViewById(R.id.iv_2);
        picView3 = (ImageView) view.findViewById(R.id.iv_3);
        picView4 = (ImageView) view.findViewById(R.id.iv_4);
        nickView = (TextView) view.findViewById(R.id.tv_nickname);
        typeView = (TextView) view.findViewById(R.id.tv_type);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        linearLayout = (LinearLayout) view.findViewById(R.id.ll_images);
        rbv = (RatingBarView) view.findViewById(R.id.rbv);
        tv1_comment = (TextView) view.findViewById(R.id.tv1_comment);
        tv2_good = (TextView) view.findViewById(R.id.tv2_good);
        tv3_report = (TextView) view.findViewById(R.id.tv3_report);
    }

    @Override
    public void setData(final CompanyDiscussResponse.DatasBean.ReviewsBean bean) {
        String nickStr;
        // The tour name serves as the display name, with a fixed placeholder when it is null or
        // empty.
        if (TextUtils.isEmpty(bean.getTourName())) {
            nickStr = "暂无";
        } else {
            nickStr = bean.getTourName();
        }
        // The type label is set to empty on every bind, so a recycled row never keeps text from an
        // earlier item.
        String typeStr = "";


        final String contentStr = bean.getTourContent();
        // The review time is formatted by DateUtil, and the click handler below formats it again
        // for the detail screen.
        String dateStr = DateUtil.dateFormat(bean.getReviewTime());
        double score = bean.getScore();
        nickView.setText(nickStr);
        typeView.setText(typeStr);
        contentView.setText(contentStr);
        dateView.setText(dateStr);
        // The rating widget takes a float, so the double score is narrowed.
        rbv.setNum((float) score);
        final String headUrl = bean.getTourIcon();
        // A missing tour icon shows the bundled default avatar; otherwise the icon is loaded with
        // the extra flag set to true.
        if (TextUtils.isEmpty(headUrl)) {
            headView.setImageResource(R.mipmap.mine_head);
        } else {
            UIUtils.showImage(getContext(), headUrl, headView, true);
        }

        final List<CompanyDiscussResponse.DatasBean.ReviewsBean.ReviewImgsBean> urls = bean.getReviewImgs();

        // Gathers the source URL of every review image for the detail screen, even past the four
        // shown; a null list gives an empty one.
        final ArrayList<String> urls_arr = new ArrayList<>();
        for (int i = 0; urls != null && i < urls.size(); i++) {
            CompanyDiscussResponse.DatasBean.ReviewsBean.ReviewImgsBean url = urls.get(i);
            String url_ = url.getSource();
            urls_arr.add(url_);
        }

        // Zero likes shows the word label, which showAddCommend reads as 0; any other count shows
        // as digits, so 7 shows "7".
        tv2_good.setText(bean.getCommendNum() == 0 ? "点赞" : bean.getCommendNum() + "");

        tv1_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives fields read from the bean at click time, plus the
                // full URL list.
                CommentDetailActivity.toMe(activity, bean.getTourName(), bean.getTourContent(), bean.getReplyContent(), DateUtil.dateFormat(bean.getReviewTime()),
                        (float) bean.getScore(), bean.getTourIcon(), urls_arr);


            }
        });

        tv2_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkLogin()) {

                    addCommend(bean);
                }
            }
        });
        tv3_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkLogin()) {

                    CommentReportActivity.toMe(activity, bean.getDiscussId());
                }
            }
        });

        // With no reply the button is GONE; the else branch re-enables it because a recycled row
        // may still be disabled from a previous item.
        if (TextUtils.isEmpty(bean.getReplyContent())) {
            tv1_comment.setEnabled(false);
            tv1_comment.setVisibility(View.GONE);
        } else {
            tv1_comment.setEnabled(true);
            tv1_comment.setVisibility(View.VISIBLE);
        }


        // No images collapse all slots with GONE; with 1 to 3 images the spare slots are INVISIBLE
        // so the row keeps its width; only the first four images are ever loaded. For example, 3
        // images show slots 1 to 3, and slot 4 is invisible.
        if (urls == null || urls.size() == 0) {
            picView1.setVisibility(View.GONE);
            picView2.setVisibility(View.GONE);
            picView3.setVisibility(View.GONE);
            picView4.setVisibility(View.GONE);

        } else {
            UIUtils.showImage(getContext(), urls.get(0).getSource(), picView1);

            if (urls.size() == 1) {
                setPicVisibility(true, false, false, false);

            } else {
                UIUtils.showImage(getContext(), urls.get(1).getSource(), picView2);

                if (urls.size() == 2) {
                    setPicVisibility(true, true, false, false);
                } else {
                    UIUtils.showImage(getContext(), urls.get(2).getSource(), picView3);

                    if (urls.size() == 3) {

                        setPicVisibility(true, true, true, false);
                    } else {
                        setPicVisibility(true, true, true, true);
                        UIUtils.showImage(getContext(), urls.get(3).getSource(), picView4);

                    }
                }

            }


        }


    }

    /**
     * Uses only VISIBLE or INVISIBLE, so hidden slots still take space.
     */
    private void setPicVisibility(boolean first, boolean second, boolean thru, boolean forth) {
        picView1.setVisibility(first ? View.VISIBLE : View.INVISIBLE);
        picView2.setVisibility(second ? View.VISIBLE : View.INVISIBLE);
        picView3.setVisibility(thru ? View.VISIBLE : View.INVISIBLE);
        picView4.setVisibility(forth ? View.VISIBLE : View.INVISIBLE);

    }

    //检查是否登陆，未登录时跳转登陆界面
    private boolean checkLogin() {

        // A missing isLogin preference counts as not logged in; the login screen opens and false
        // tells the caller to skip its action.
        boolean isLogin = SharedPreferenceUtil.getBoolean(activity, "isLogin", false);
        if (!isLogin) {
            LoginActivity.show(activity);
        }
        return isLogin;
    }

    //评论点赞，点赞后再次点击为取消点赞
    private void addCommend(final CompanyDiscussResponse.DatasBean.ReviewsBean bean) {
        // The stored phone number, or an empty string, is both the username and, with the account
        // constant, the input to the signature.
        String username = SharedPreferenceUtil.getString(getContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        String sign = Utils.sign(Constants.account, username);
        params.put("sign", sign);
        params.put("username", username);
        params.put("discussId", bean.getDiscussId());
        // The flag picks the endpoint: false sends addCommend, true sends cancelCommend.
        final boolean isCommend = bean.getIsCommend();//是否点赞了
        if (!isCommend) {//未点赞

            // Network work runs on the io scheduler, and callbacks are delivered on the main
            // thread so they can touch views.
            RxService.createApi(Api.class).addCommend(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DefaultResultBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("点赞------onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is only logged, leaving the count and the flag
                            // untouched.
                            LogUtil.e("点赞------onError");
                        }

                        @Override
                        public void onNext(DefaultResultBean response) {
                            LogUtil.e("点赞------onNext: " + new Gson().toJson(response));
                            ToastUtils.showToast(getContext(), response.getMessage());
                            // Only this exact message raises the count and marks the bean as
                            // liked; any other reply only produces the toast.
                            if ("点赞成功".equals(response.getMessage())) {
                                showAddCommend(true);
                                bean.setIsCommend(true);
                            } else if ("已取消点赞,无需再次取消".equals(response.getMessage())) {
                            }


                        }
                    });

        } else {

            RxService.createApi(Api.class).cancelCommend(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new Subscriber<DefaultResultBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("取消赞------onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("取消赞------onError");
                        }

                        @Override
                        public void onNext(DefaultResultBean response) {
                            LogUtil.e("取消赞------onNext: " + new Gson().toJson(response));

                            // Only the exact cancel-success message lowers the count and clears
                            // the flag; the toast below shows whatever message came back.
                            if ("取消成功".equals(response.getMessage())) {
                                showAddCommend(false);
                                bean.setIsCommend(false);
                            } else if ("已取消点赞,无需再次取消".equals(response.getMessage())) {
                            }
                            ToastUtils.showToast(getContext(), response.getMessage());


                        }
                    });
        }
    }


    /**
     * The new count is derived from the button text, with the zero label read as 0, rather than
     * from the bean's stored count.
     */
    private void showAddCommend(boolean isAdd) {
        String strNum = tv2_good.getText().toString().trim();
        if (TextUtils.isEmpty(strNum)) {
            ToastUtils.showToast(activity, "点赞未刷新!");
        } else {
            int newNum = 0;
            if (isAdd) {
                // From the zero label, adding gives 1; otherwise the number is parsed and
                // increased, so "2" becomes 3.
                if (strNum.equals("点赞")) {
                    newNum = 1;
                } else {

                    try {
                        newNum = Integer.parseInt(strNum);
                        newNum += 1;
                    } catch (Exception e) {
                        activity.showToast("点赞时:数量解析异常");
                    }
                }
            } else {
                // Removing at the zero label only toasts, and newNum stays 0, so the label is
                // rewritten as it was.
                if (strNum.equals("点赞")) {
                    activity.showToast("已取消点赞");
                } else {
                    // "1" drops to 0 and becomes the label again; a parse failure also leaves
                    // newNum at 0, resetting the text to the label.
                    try {
                        newNum = Integer.parseInt(strNum);
                        newNum -= 1;
                    } catch (Exception e) {
                        activity.showToast("取消点赞时:数量解析异常");
                    }
                }
            }

            // A count of zero is shown as the word label, the same rule setData applies.
            if (newNum == 0) {
                tv2_good.setText("点赞");
            } else {

                tv2_good.setText(newNum + "");
            }


        }
    }


}
