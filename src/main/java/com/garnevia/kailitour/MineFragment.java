/*
 * Shows the user's profile tab. On every resume it reads the login state, avatar and name from
 * shared preferences and fills the header; when logged in, it also asks the server for the member
 * grade to pick a level badge. Views are bound by ButterKnife in onCreateView, all routed to this
 * fragment as the click listener in init, and released in onDestroyView. onClick checks the
 * isLogin flag cached by loadData: most entries open their screen only when it is true and open
 * LoginActivity otherwise. The three arrays at the bottom are parallel and indexed together.
 */
package com.garnevia.kailitour;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.activitys.CouponCentreActivity;
import com.garnevia.kailitour.activitys.MineMessageActivity;
import com.garnevia.kailitour.activitys.MinePointActivity;
import com.garnevia.kailitour.activitys.WebViewActivity;
import com.garnevia.kailitour.address.AddressListActivity;
import com.garnevia.kailitour.bean.MemberInfoResponse;
import com.garnevia.kailitour.customtour.MineCustomTourActivity;
import com.garnevia.kailitour.mine.CooperationActivity;
import com.garnevia.kailitour.mine.LookRecordActivity;
import com.garnevia.kailitour.mine.MineCardListActivity;
import com.garnevia.kailitour.mine.MineTravelActivity;
import com.garnevia.kailitour.mine.MyCenterActivity;
import com.garnevia.kailitour.mine.MyCollectionActivity;
import com.garnevia.kailitour.mine.OrdersActivity;
import com.garnevia.kailitour.mine.ShopCartActivity;
import com.garnevia.kailitour.mine.SystemSettingsActivity;
import com.garnevia.kailitour.mine.TousuListActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.mine.wallet.MyBankCardActivity;
import com.garnevia.kailitour.quanzi.SheQuLevelActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;

/**
 * One fragment instance is the OnClickListener for every tappable header and menu view, and
 * onClick dispatches on the view id.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * Fields are package-private because MineFragment$$ViewInjector assigns them directly. They
     * are null outside the span from onCreateView to onDestroyView.
     */
    @InjectView(R.id.iv_hint_msg)
    ImageView iv_hint_msg;
    @InjectView(R.id.iv_server)
    ImageView iv_server;
    @InjectView(R.id.iv_setting)
    ImageView iv_setting;
    @InjectView(R.id.ll_login)
    RelativeLayout ll_login;
    @InjectView(R.id.iv_head_icon)
    ImageView iv_head_icon;
    @InjectView(R.id.tv_nick)
    TextView tv_nick;
    @InjectView(R.id.tv_all_order)
    TextView tv_all_order;
    @InjectView(R.id.tv_pay_order)
    TextView tv_pay_order;
    @InjectView(R.id.tv_wait_order)
    TextView tv_wait_order;
    @InjectView(R.id.tv_remark_order)
    TextView tv_remark_order;
    @InjectView(R.id.ll_wallet)
    LinearLayout ll_wallet;
    @InjectView(R.id.ll_cooperation)
    LinearLayout ll_cooperation;
    @InjectView(R.id.tv_shop)
    TextView tv_shop;
    @InjectView(R.id.tv_collection)
    TextView tv_collection;
    @InjectView(R.id.tv_adress)
    TextView tv_adress;
    @InjectView(R.id.tv_complain)
    TextView tv_complain;
    @InjectView(R.id.rl_made_travel)
    RelativeLayout rl_made_travel;
    @InjectView(R.id.rl_travel_nodes)
    RelativeLayout rl_travel_nodes;
    @InjectView(R.id.rl_lingquan)
    RelativeLayout rl_lingquan;
    @InjectView(R.id.rl_quanzi)
    RelativeLayout rl_quanzi;
    @InjectView(R.id.rl_lookRecord)
    RelativeLayout rl_lookRecord;
    @InjectView(R.id.iv_level)
    ImageView iv_level;
    /**
     * Bound to the layout id tv_coupons, and onClick dispatches on that id rather than on the
     * field name.
     */
    @InjectView(R.id.tv_coupons)
    TextView tvCoupons;
    /**
     * Copied from the isLogin preference by the latest loadData. It is false until the first
     * onResume and is refreshed only on resume.
     */
    private boolean isLogin;

    /**
     * Takes no arguments, because all state comes from shared preferences and the server.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must come before init, which calls setOnClickListener on the bound fields and
        // would throw on null ones.
        ButterKnife.inject(this, view);
        init(view);
        return view;
    }

    /**
     * rl_cooperation has no bound field, so it is looked up in the inflated view directly. If that
     * id were missing from the layout, findViewById would return null and the call would throw.
     */
    private void init(View view) {
        iv_hint_msg.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        ll_login.setOnClickListener(this);
        tv_all_order.setOnClickListener(this);
        tv_pay_order.setOnClickListener(this);
        tv_wait_order.setOnClickListener(this);
        tv_remark_order.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        view.findViewById(R.id.rl_cooperation).setOnClickListener(this);
        view.findViewById(R.id.ll_cooperation).setOnClickListener(this);
        tv_shop.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_adress.setOnClickListener(this);
        tv_complain.setOnClickListener(this);
        rl_made_travel.setOnClickListener(this);
        rl_travel_nodes.setOnClickListener(this);
        rl_lingquan.setOnClickListener(this);
        tvCoupons.setOnClickListener(this);
        rl_quanzi.setOnClickListener(this);
        iv_server.setOnClickListener(this);
        rl_lookRecord.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the header reflect a login or logout made in another
        // activity, such as the LoginActivity opened from onClick.
        loadData();
    }

    private void loadData() {
        String headImg = SharedPreferenceUtil.getString(getActivity(), "headImg", "");
        String username = SharedPreferenceUtil.getString(getActivity(), "username", "");
        isLogin = SharedPreferenceUtil.getBoolean(getActivity(), "isLogin", false);
        if (isLogin) {
            // With Constants.isImitationData set, the stored avatar string is passed to
            // UIUtils.showImage as is, even when empty. Otherwise only a non-empty value starting
            // with http is shown, and anything else leaves the current image in place.
            if (Constants.isImitationData) {
                UIUtils.showImage(getContext(), headImg, iv_head_icon, true);
            } else {
                if (!TextUtils.isEmpty(headImg) && headImg.startsWith("http")) {
                    UIUtils.showImage(getContext(), headImg, iv_head_icon, true);
                }
            }
            if (!TextUtils.isEmpty(username)) {
                tv_nick.setText(username);
            } else {
                tv_nick.setText("暂无昵称");
            }
            // Only the logged-in path queries the grade; the logged-out branch below clears the
            // badge instead.
            loadMemberInfo();
        } else {
            tv_nick.setText("登录/注册");
            // The same views persist across resumes. Without resetting the badge and head here, a
            // logout would leave the previous user's level and avatar visible.
            iv_level.setImageDrawable(null);
            iv_head_icon.setImageResource(R.mipmap.mine_head);
        }

    }

    /**
     * Skipped entirely under imitation data, in which case the badge keeps whatever drawable it
     * already has.
     */
    private void loadMemberInfo() {
        if(!Constants.isImitationData) {
            OpenApi.getMemberInfo(getActivity(), new OpenApi.Callback<MemberInfoResponse.DatasBean>() {
                @Override
                public void onSuccess(MemberInfoResponse.DatasBean result) {
                    // A null userInfo leaves both the badge and the stored level unchanged.
                    MemberInfoResponse.DatasBean.UserInfoBean info = result.getUserInfo();
                    if(info != null){
                        info.getMemberGrade();
                        String memberGradeTitle = info.getMemberGradeTitle();
                        // Compares the grade title text, not the grade code, against gradeTitles.
                        // For example, a title equal to gradeTitles[2] sets levels[2] as the badge
                        // and stores gradeTitles[2] under level. A title matching no entry, or a
                        // null title, changes nothing. The loop bound comes from grades, so all
                        // three arrays must keep the same length.
                        for (int i=0;i<grades.length;i++){
                            if(TextUtils.equals(gradeTitles[i],memberGradeTitle)){
                                // iv_level is null when this result arrives after onDestroyView
                                // has run ButterKnife.reset. The level preference is still written
                                // in that case.
                                if (iv_level != null) {
                                    iv_level.setImageResource(levels[i]);
                                }
                                SharedPreferenceUtil.putString(getActivity(), "level",gradeTitles[i]);
                            }
                        }
                    }
                }
            });
        }

    }


    @Override
    public void onClick(View view) {
        // Every id registered in init has a case here. A view registered there without a matching
        // case would do nothing when tapped.
        switch (view.getId()) {
            case R.id.iv_hint_msg:
                if (isLogin) {
                    MineMessageActivity.toMe(getActivity());
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            // Opens the fixed customer-service page in WebViewActivity with no login check.
            case R.id.iv_server:
                WebViewActivity.toMe(getActivity(), "https://customer-service.example/lh/weixin/#/CustomerService?documentTitle=%E5%9C%A8%E7%BA%BF%E5%AE%A2%E6%9C%8D", "客服");
                break;
            case R.id.iv_setting:
                SystemSettingsActivity.show(getActivity());
                break;
            // ll_cooperation opens MinePointActivity behind the login check, while the separate
            // rl_cooperation case opens CooperationActivity without one.
            case R.id.ll_cooperation:
                if (isLogin) {
                    MinePointActivity.toMe(getActivity());
                } else {
                    LoginActivity.show(getActivity());
                }

                break;
            case R.id.ll_login:
                if (isLogin) {
                    MyCenterActivity.show(getActivity());
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            // The wallet, cooperation, complaint and cart entries open without consulting isLogin,
            // so they get no login redirect here.
            case R.id.ll_wallet:
                MyBankCardActivity.show(getActivity());
                break;
            case R.id.rl_cooperation:
                CooperationActivity.show(getActivity());
                break;
            case R.id.rl_lingquan:
                if (isLogin) {
                    CouponCentreActivity.show(getActivity());
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.rl_lookRecord:
                if (isLogin) {
                    // This case passes getContext() rather than getActivity(); for an attached
                    // fragment both refer to the hosting activity.
                    LookRecordActivity.show(getContext());
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.rl_made_travel:
                if (isLogin) {
                    MineCustomTourActivity.toMe(getActivity());
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.rl_quanzi:
                if (isLogin) {
                    SheQuLevelActivity.toMe(getActivity());
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.rl_travel_nodes:
                if (isLogin) {
                    MineTravelActivity.toMe(getActivity());
                } else {
                    LoginActivity.show(getActivity());
                }
                break;

            case R.id.tv_adress:
                if (isLogin) {
                    AddressListActivity.toMe(getActivity(), 1);
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            // The four order entries share OrdersActivity and differ only in the index they pass:
            // all orders 0, wait 1, pay 2, remark 3.
            case R.id.tv_all_order:
                if (isLogin) {
                    OrdersActivity.show(getActivity(), 0);
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.tv_collection:
                if (isLogin) {
                    MyCollectionActivity.toMe(getActivity());
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.tv_complain:
                TousuListActivity.toMe(getActivity());
                break;
            case R.id.tv_coupons:
                if (isLogin) {
                    MineCardListActivity.show(getActivity());
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.tv_pay_order:
                if (isLogin) {
                    OrdersActivity.show(getActivity(), 2);
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.tv_remark_order:
                if (isLogin) {
                    OrdersActivity.show(getActivity(), 3);
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.tv_shop:
                ShopCartActivity.show(getActivity());
                break;
            case R.id.tv_wait_order:
                if (isLogin) {
                    OrdersActivity.show(getActivity(), 1);
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through MineFragment$$ViewInjector.reset after the view is torn
        // down, which is why the member callback checks iv_level for null.
        ButterKnife.reset(this);
    }

    /**
     * Index i pairs a grade code, the display title matched in loadMemberInfo, and a badge
     * drawable. In loadMemberInfo, grades contributes only its length.
     */
    String[] grades ={"ordinary","bronze","silver","gold"};
    String[] gradeTitles ={"普通会员","青铜会员","白银会员","黄金会员"};

    /**
     * levels[i] is the badge for gradeTitles[i], so reordering one array without the others
     * mismatches titles and icons.
     */
    int[] levels={R.mipmap.icon_level_1,R.mipmap.icon_level_2,R.mipmap.icon_level_3,R.mipmap.icon_level_4};
}
