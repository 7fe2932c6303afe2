/*
 * Binds one car comment to a list row, using the same view ids and button flow as the review rows
 * but reading different bean fields. setData shows the name, an already formatted date, the level,
 * the avatar and up to four image URLs, then attaches the reply, like and report handlers to the
 * current bean. Like and report must pass checkLogin first. addCommend then sends add or cancel
 * based on the bean's string flag, and showAddCommend adjusts the number held in the like label,
 * whose zero placeholder must match the one setData uses.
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
import com.garnevia.kailitour.bean.CarCommentListBean;
import com.garnevia.kailitour.bean.DefaultResultBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.utils.Constants;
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

public class CommentHolder4 extends BaseHolder<CarCommentListBean.DatasBean.CommentListBean> {

    ImageView headView;
    ImageView picView1, picView2, picView3, picView4;
    TextView nickView, typeView, contentView, dateView;
    LinearLayout linearLayout;
    RatingBarView rbv;
    /**
     * Reply button. It is shown only when the comment has a reply.
     */
    private TextView tv1_comment;
    /**
     * Like button. Its text is the count or the zero placeholder, and showAddCommend parses it as
     * the current count.
     */
    private TextView tv2_good;
    private TextView tv3_report;
    private Activity activity1;
    /**
     * Assigned only when the host is a CommentListActivity and null otherwise. The handlers,
     * checkLogin and the count toasts all use it.
     */
    private CommentListActivity activity;
    /**
     * 判断是否点赞过，true表示可以取消点赞，false表示未点赞，可以进行点赞
     */
    private boolean isCommend;

    /**
     * Keeps the host as a plain Activity and, when it is the comment list screen, also as that
     * type for its showToast method.
     */
    public CommentHolder4(Activity activity, int layoutId) {
        super(activity, layoutId);
        activity1 = activity;
        if (activity instanceof CommentListActivity) {
            this.activity = (CommentListActivity) activity;
        }
    }

    /**
     * Finds each child once per inflated row. setData uses all of these, so the layout must
     * contain every id.
     */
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

    /**
     * Runs for every bind, possibly on a reused row, so all texts, images, visibilities and
     * listeners are reset here.
     */
    @Override
    public void setData(final CarCommentListBean.DatasBean.CommentListBean bean) {
        // An empty or null name shows the fallback text.
        String nickName = TextUtils.isEmpty(bean.getName()) ? "暂无" : bean.getName();
        String type = "";
        String content = bean.getContent();
        // The create date is shown exactly as the bean holds it, without further formatting.
        String date = bean.getCreateDate();
        // The discuss level serves as the score and is narrowed to float for the rating bar.
        double score = bean.getDiscussLevel();
        nickView.setText(nickName);
        typeView.setText(type);
        contentView.setText(content);
        dateView.setText(date);
        rbv.setNum((float) score);

        // With no avatar URL the default head image is set, replacing any picture from a previous
        // bind.
        if (TextUtils.isEmpty(bean.getHead())) {
            headView.setImageResource(R.mipmap.mine_head);
        } else {
            UIUtils.showImage(getContext(), bean.getHead(), headView, true);
        }

        final List<String> urls = bean.getImages();
        // All image URLs are copied for the detail screen, including any beyond the four the row
        // can show.
        final ArrayList<String> urls_arr = new ArrayList<>();
        //设置图片地址进去
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                String source = urls.get(i);
                urls_arr.add(source);
            }
        }

        // The label "1" appears only when a reply exists. Without a reply the button is hidden
        // below, so the fallback text is not seen.
        tv1_comment.setText(!TextUtils.isEmpty(bean.getReplyContent()) ? "1" : "评论");
        // A zero count shows the placeholder instead of "0", which showAddCommend reads as zero.
        tv2_good.setText(bean.getCommendNum() != 0 ? bean.getCommendNum() + "" : "点赞");
        // Each handler captures the final bean and URL list of this bind, so a recycled row acts
        // on its current comment.
        tv1_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw fields, the stored date string and the full URL list to the detail
                // screen.
                CommentDetailActivity.toMe(activity, bean.getName(),
                        bean.getContent(),
                        bean.getReplyContent(),
                        bean.getCreateDate(),
                        (float) bean.getDiscussLevel(), bean.getHead(), urls_arr);
            }
        });
        tv2_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a logged-out user, checkLogin has already opened the login screen, so no
                // request is sent.
                if (checkLogin()) {
                    addCommend(bean);
                }
            }
        });

        tv3_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    // The numeric id is turned into a string for the report screen.
                    CommentReportActivity.toMe(activity, bean.getId() + "");
                }

            }
        });

        // Disabled as well as hidden, so it cannot be tapped when there is no reply.
        if (TextUtils.isEmpty(bean.getReplyContent())) {
            tv1_comment.setEnabled(false);
            tv1_comment.setVisibility(View.GONE);
        } else {
            tv1_comment.setEnabled(true);
            tv1_comment.setVisibility(View.VISIBLE);
        }

        // No images sets all four views GONE and collapses the row. With one to three images,
        // setPicVisibility keeps the unused slots invisible. With four or more, all four load and
        // the rest are skipped. For example, three URLs fill views one to three and leave view
        // four invisible.
        if (urls == null || urls.size() == 0) {
            picView1.setVisibility(View.GONE);
            picView2.setVisibility(View.GONE);
            picView3.setVisibility(View.GONE);
            picView4.setVisibility(View.GONE);
        } else {
            UIUtils.showImage(getContext(), urls.get(0), picView1);
            if (urls.size() == 1) {
                setPicVisibility(true, false, false, false);
            } else {
                UIUtils.showImage(getContext(), urls.get(1), picView2);
                if (urls.size() == 2) {
                    setPicVisibility(true, true, false, false);
                } else {
                    UIUtils.showImage(getContext(), urls.get(2), picView3);
                    if (urls.size() == 3) {
                        setPicVisibility(true, true, true, false);
                    } else {
                        setPicVisibility(true, true, true, true);
                        UIUtils.showImage(getContext(), urls.get(3), picView4);
                    }
                }
            }
        }
    }

    /**
     * Reads the stored login flag, which defaults to false. If it is false, the login screen opens
     * before false is returned.
     */
    private boolean checkLogin() {
        boolean isLogin = SharedPreferenceUtil.getBoolean(activity, "isLogin", false);
        if (!isLogin) {
            LoginActivity.show(activity);
        }
        return isLogin;
    }

    /**
     * 设置图片的显示
     */
    private void setPicVisibility(boolean pic1, boolean pic2, boolean pic3, boolean pic4) {
        // INVISIBLE keeps the space of unused slots, unlike the GONE used for a comment with no
        // images. Setting VISIBLE here also undoes an earlier GONE.
        picView1.setVisibility(pic1 ? View.VISIBLE : View.INVISIBLE);
        picView2.setVisibility(pic2 ? View.VISIBLE : View.INVISIBLE);
        picView3.setVisibility(pic3 ? View.VISIBLE : View.INVISIBLE);
        picView4.setVisibility(pic4 ? View.VISIBLE : View.INVISIBLE);
    }

    private void addCommend(final CarCommentListBean.DatasBean.CommentListBean bean) {
        // The username comes from the stored phone value, or is empty if none was saved. The sign
        // combines the account constant with it.
        String username = SharedPreferenceUtil.getString(getContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        // The numeric comment id is sent as a string under the discussId key.
        params.put("discussId", bean.getId() + "");
        // The flag is a string. Boolean.parseBoolean yields true only for "true" in any letter
        // case, so null or any other value counts as not liked and sends the add request.
        boolean isCommend = Boolean.parseBoolean(bean.getIsCommend());
        if (!isCommend) {//表示未点赞
            // Subscribes on the io scheduler and observes on the main thread, so onNext may update
            // the label and show toasts.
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
                            // An error is only logged. Neither the label nor the flag changes, so
                            // a retry repeats the same request.
                            LogUtil.e("点赞------onError");
                        }

                        @Override
                        public void onNext(DefaultResultBean response) {
                            // The server message is toasted in every case. Only the exact success
                            // text raises the count and stores "true" in the bean, which sends the
                            // next tap down the cancel path.
                            LogUtil.e("点赞------onNext: " + new Gson().toJson(response));
                            ToastUtils.showToast(getContext(), response.getMessage());
                            if ("点赞成功".equals(response.getMessage())) {
                                //更新贴子中的
                                showAddCommend(true);
                                // Stored as the string "true", which parseBoolean reads as liked
                                // on the next tap.
                                bean.setIsCommend("true");
                            } else if ("已取消点赞,无需再次取消".equals(response.getMessage())) {

                            }
                        }
                    });
        } else {//点赞后取消
            // Cancel path: only the exact cancel-success text lowers the label and stores "false".
            // The toast follows the update.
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
                            if ("取消成功".equals(response.getMessage())) {
                                showAddCommend(false);
                                bean.setIsCommend("false");
                            } else if ("已取消点赞,无需再次取消".equals(response.getMessage())) {

                            }
                            ToastUtils.showToast(getContext(), response.getMessage());
                        }
                    });
        }
    }

    /**
     * Computes the new count from the like label's text. Adding makes the placeholder 1 and "9"
     * 10. Cancelling makes "9" 8 and "1" 0, and 0 is shown as the placeholder. An empty label only
     * triggers a toast.
     */
    private void showAddCommend(boolean isAdd) {
        String tv1 = tv2_good.getText().toString().trim();
        if (TextUtils.isEmpty(tv1)) {
            ToastUtils.showToast(activity, "点赞未刷新!");
        } else {
            // Left at zero when parsing fails or when cancelling from the placeholder, so the
            // label falls back to the placeholder.
            int commendNum = 0;
            if (isAdd) {
                if (tv1.equals("点赞")) {
                    commendNum = 1;
                } else {
                    try {
                        commendNum = Integer.parseInt(tv1) + 1;
                    } catch (Exception e) {
                        activity.showToast("点赞时:数量解析异常");
                    }
                }

            } else {
                if (tv1.equals("点赞")) {
                    activity.showToast("已取消点赞");
                } else {
                    try {
                        commendNum = Integer.parseInt(tv1) - 1;
                    } catch (Exception e) {
                        activity.showToast("取消点赞时:数量解析异常");
                    }
                }
            }
            // A zero result is written as the placeholder, matching setData's rule for a zero
            // count.
            if (commendNum == 0) {
                tv2_good.setText("点赞");
            } else {
                tv2_good.setText(commendNum + "");
            }
        }
    }

}
