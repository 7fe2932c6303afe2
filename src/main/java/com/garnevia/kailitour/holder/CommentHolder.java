/*
 * Binds one discussion entry to a list row: initView looks up the row's child views once, and
 * setData fills them from the bean and attaches click handlers on every bind. The handlers close
 * over the bean passed to setData, so like and collect changes are written back into that bean and
 * persist if the same object is bound again. The like and report actions first call checkLogin,
 * which opens the login screen and stops the action when the stored login flag is false.
 * addCommend picks a like or an unlike request from the bean's flag, and only a matching server
 * message updates the shown count through showAddCommend.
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
import com.garnevia.kailitour.bean.DefaultResultBean;
import com.garnevia.kailitour.bean.DiscussListResponse;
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
 * View references are filled once by initView and are reused by each later setData call when the
 * row is recycled.
 */
public class CommentHolder extends BaseHolder<DiscussListResponse.DatasBean.DiscussesBean> {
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
    private boolean isCommend;
    /**
     * Set only when the hosting context is a CommentListActivity; otherwise it stays null, and
     * checkLogin, showAddCommend and the click handlers all go through it.
     */
    private CommentListActivity activity;
    /**
     * Keeps the context as passed, whatever its concrete Activity type.
     */
    private Activity activity1;
    /**
     * Collect button container and its icon; they are toggled locally in setData with no server
     * request.
     */
    LinearLayout llShoucang;
    ImageView ivShoucang;



    public CommentHolder(Activity context, int res) {
        super(context, res);
        this.activity1 = context;
        if (context instanceof CommentListActivity) {
            this.activity = (CommentListActivity) context;
        }

    }

    @Override
    public void initView(View view) {
        // Views are resolved here once, so setData, which runs on every rebind, only has to update
        // them.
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
        llShoucang = (LinearLayout) view.findViewById(R.id.llShoucang);
        ivShoucang = (ImageView) view.findViewById(R.id.ivShoucang);
    }

    @Override
    public void setData(final DiscussListResponse.DatasBean.DiscussesBean bean) {
        String nickStr;
        // A null or empty nickname falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(bean.getNickName())) {
            nickStr = "暂无";
        } else {
            nickStr = bean.getNickName();
        }
        // The type label is cleared on every bind, so text from a previously bound item never
        // remains on a recycled row.
        String typeStr = "";


        final String contentStr = bean.getContent();
        String dateStr = DateUtil.dateFormat(bean.getPublicDate());
        double score = bean.getScore();
        nickView.setText(nickStr);
        typeView.setText(typeStr);
        contentView.setText(contentStr);
        dateView.setText(dateStr);
        // The rating widget takes a float, so the double score is narrowed.
        rbv.setNum((float) score);
        final String headUrl = bean.getHeadUrl();
        // A null or empty URL shows the bundled default avatar; otherwise the image is loaded with
        // the extra flag set to true.
        if (TextUtils.isEmpty(headUrl)) {
            headView.setImageResource(R.mipmap.mine_head);
        } else {
            UIUtils.showImage(getContext(), headUrl, headView, true);
        }


        final List<DiscussListResponse.DatasBean.DiscussesBean.ImageUrlsBean> urls = bean.getImageUrls();


        // Collects the source URL of every image, not only the four shown, so the detail screen
        // gets the full list; a null list gives an empty one.
        final ArrayList<String> urls_arr = new ArrayList<>();
        for (int i = 0; urls != null && i < urls.size(); i++) {
            DiscussListResponse.DatasBean.DiscussesBean.ImageUrlsBean imageUrlsBean = urls.get(i);
            String url = imageUrlsBean.getSource();
            urls_arr.add(url);
        }


        // Shows the text "1" when a reply exists and a fixed label otherwise; the button is hidden
        // further down whenever there is no reply.
        tv1_comment.setText(!TextUtils.isEmpty(bean.getReplyContent()) ? "1" : "评论");
        // A zero count shows the word label instead of a number, and showAddCommend relies on that
        // exact label to recognise zero; for example 3 likes shows "3".
        tv2_good.setText(bean.getCommendNum()==0?"点赞":bean.getCommendNum()+"");

        tv1_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the fields read from the bean at click time, plus
                // the URL list built above.
                CommentDetailActivity.toMe(activity, bean.getNickName(), bean.getContent(), bean.getReplyContent(), DateUtil.dateFormat(bean.getPublicDate()),
                        (float)bean.getScore(),bean.getHeadUrl(),urls_arr);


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
        llShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!checkLogin()) return;

                // The icon is chosen from the flag before it is flipped, and the new state lives
                // only in the bean, with no request sent.
                boolean isEnshrine = bean.getIsEnshrine();
                if (isEnshrine) {
                    ivShoucang.setBackgroundResource(R.mipmap.icon_travel_like);

                } else {
                    ivShoucang.setBackgroundResource(R.mipmap.line_like);

                }
                bean.setIsEnshrine(!isEnshrine);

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

        // The button uses GONE so it takes no space, and the else branch re-enables it because a
        // recycled row may have been disabled by an earlier item.
        if (TextUtils.isEmpty(bean.getReplyContent())) {
            tv1_comment.setEnabled(false);
            tv1_comment.setVisibility(View.GONE);
        } else {
            tv1_comment.setEnabled(true);
            tv1_comment.setVisibility(View.VISIBLE);
        }


        // With no images all four slots are GONE, collapsing the image row; with 1 to 3 images the
        // unused slots become INVISIBLE and keep their space; more than four images still fill
        // only four slots. For example, 2 images load and show slots 1 and 2, while 3 and 4 are
        // invisible.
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

    //检查是否登陆，未登录时跳转登陆界面
    private boolean checkLogin() {

        // Reads the stored isLogin flag, which defaults to false when it was never saved; on false
        // it opens the login screen and the caller drops its action.
        boolean isLogin = SharedPreferenceUtil.getBoolean(activity, "isLogin", false);
        if (!isLogin) {
            LoginActivity.show(activity);
        }
        return isLogin;
    }

    /**
     * Maps each flag to VISIBLE or INVISIBLE, never GONE, so a partly filled image row keeps its
     * layout width.
     */
    private void setPicVisibility(boolean first, boolean second, boolean thru, boolean forth) {
        picView1.setVisibility(first ? View.VISIBLE : View.INVISIBLE);
        picView2.setVisibility(second ? View.VISIBLE : View.INVISIBLE);
        picView3.setVisibility(thru ? View.VISIBLE : View.INVISIBLE);
        picView4.setVisibility(forth ? View.VISIBLE : View.INVISIBLE);

    }

    //评论点赞，点赞后再次点击为取消点赞
    private void addCommend(final DiscussListResponse.DatasBean.DiscussesBean bean) {
        // The stored phone number is used as the username and, together with the account constant,
        // as input to the request signature; an empty string is used when none is stored.
        String username = SharedPreferenceUtil.getString(getContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        String sign = Utils.sign(Constants.account, username);
        params.put("sign", sign);
        params.put("username", username);
        params.put("discussId", bean.getDiscussId());
        // The bean's current flag decides the request: when not liked it sends addCommend, when
        // liked it sends cancelCommend.
        final boolean isCommend = bean.getIsCommend();//是否点赞了
        // In imitation-data mode no request is made, and the shown count and the bean flag flip at
        // once.
        if (Constants.isImitationData) {
            showAddCommend(!isCommend);
            bean.setIsCommend(isCommend ? false : true);
        } else {
            if (!isCommend) {//未点赞

                // The request runs on the io scheduler, and results come back on the main thread
                // because the callbacks update views.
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
                                // Errors are only logged, so the count and the flag stay as they
                                // were.
                                LogUtil.e("点赞------onError");
                            }

                            @Override
                            public void onNext(DefaultResultBean response) {
                                LogUtil.e("点赞------onNext: " + new Gson().toJson(response));
                                ToastUtils.showToast(getContext(), response.getMessage());
                                // Only this exact success message updates the count and sets the
                                // flag; any other message just appears in the toast above.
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

                                // Only the exact cancel-success message lowers the count and
                                // clears the flag; the toast below is shown for any message.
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
    }

    /**
     * Works out the new count from the button's current text rather than from the bean, reading
     * the zero label as 0.
     */
    private void showAddCommend(boolean isAdd) {
        String strNum = tv2_good.getText().toString().trim();
        if (TextUtils.isEmpty(strNum)) {
            ToastUtils.showToast(activity, "点赞未刷新!");
        } else {
            int newNum = 0;
            if (isAdd) {
                // Adding to the zero label gives 1; otherwise the parsed number goes up by one, so
                // "4" becomes 5.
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
                // Removing from the zero label only shows a toast, and newNum stays 0, so the
                // label is written back unchanged.
                if (strNum.equals("点赞")) {
                    activity.showToast("已取消点赞");
                } else {
                    // "1" becomes 0 and turns back into the label below; if parsing fails newNum
                    // stays 0, which also resets the text to the label.
                    try {
                        newNum = Integer.parseInt(strNum);
                        newNum -= 1;
                    } catch (Exception e) {
                        activity.showToast("取消点赞时:数量解析异常");
                    }
                }
            }

            // Zero is never shown as a number, which keeps the same display rule that setData
            // uses.
            if (newNum == 0) {
                tv2_good.setText("点赞");
            } else {

                tv2_good.setText(newNum + "");
            }


        }
    }


}
