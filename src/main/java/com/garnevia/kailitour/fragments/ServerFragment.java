/*
 * Shows two tabs and swaps one of two child fragments into the activity's R.id.fl container as the
 * selected tab changes, and signs the user into the IM SDK when its view is created. onCreateView
 * builds the tabs, shows the first child, registers mSDKNotifyReceiver for the SDK connect
 * broadcast, shows a progress dialog and starts loginIM with the phone and name kept in shared
 * preferences. The login outcome is handled in that receiver, which closes the dialog and sets up
 * the IM database on success. onDestroyView unregisters the receiver.
 */
package com.garnevia.kailitour.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.common.ClientUser;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.greendao3.helper.DaoHelper;
import com.yuntongxun.plugin.im.dao.helper.IMDao;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.YTXDao;

public class ServerFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    /**
     * Both children are created once per view in onCreateView and reused on every tab switch, so
     * going back to a tab shows the same instance.
     */
    OrderServiceFragment fragment1;
    ZiXunServiceFragment fragment2;
    private String[] titles = {"订单服务", "售前咨询"};
    /**
     * Index of the child now in the container; onTabSelected compares against it, so selecting the
     * tab already shown does no replace.
     */
    int position = 0;

    public static ServerFragment newInstance() {
        ServerFragment fragment = new ServerFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_server, null);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tl);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        tabLayout.addOnTabSelectedListener(this);

        fragment1 = OrderServiceFragment.newInstance();
        fragment2 = ZiXunServiceFragment.newInstance();
        // The child is placed through the activity's fragment manager, not this fragment's child
        // manager, so it sits in the activity's container.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl, fragment1).commit();
        // Reset with each new view because fragment1 is shown again; a stale 1 here would make
        // onTabSelected skip the replace when tab 1 is chosen.
        position = 0;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yuntongxun.Intent_Action_SDK_CONNECT");
        getActivity().registerReceiver(mSDKNotifyReceiver, intentFilter);
        // The dialog stays up until the receiver handles the login result, or until the branch
        // below closes it.
        UIUtils.showProgressDialog(getActivity(), "IM登录中");

        //登录IM
        String phone = SharedPreferenceUtil.getString(getContext(), "phone", "");
        String name = SharedPreferenceUtil.getString(getContext(), "username", "");
        // With no stored phone no login starts, so the progress dialog shown above is closed
        // again.
        if (!TextUtils.isEmpty(phone)) {
            loginIM(phone, name);
        } else {
            UIUtils.closeProgressDialog();
        }

        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        // Example: with position 0, choosing tab 1 sets position to 1 and swaps in fragment2;
        // choosing tab 0 afterwards swaps fragment1 back.
        if (pos != position) {
            position = pos;
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl, position == 0 ?
                    fragment1 : fragment2).commit();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroyView() {
        // Pairs with the registerReceiver call in onCreateView, so each view registers and
        // unregisters the receiver once.
        getActivity().unregisterReceiver(mSDKNotifyReceiver);
        super.onDestroyView();
    }

    /**
     * 登录IM
     */
    private void loginIM(String phone, String name) {
        // An empty stored name falls back to a fixed default name, so the builder always gets a
        // non-empty one.
        if (TextUtils.isEmpty(name)) {
            name = "小明";
        }
        ClientUser.UserBuilder builder = new ClientUser.UserBuilder(phone, name);
        builder.setRestHost("http://app.cloopen.com:8881");
        builder.setLvsHost("http://app.cloopen.com:8888");
        // The fragment acts on the login result in mSDKNotifyReceiver, not here.
        SDKCoreHelper.login(builder.build());
    }

    private BroadcastReceiver mSDKNotifyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {

                if (SDKCoreHelper.isLoginSuccess(intent)) {
                    String reportToken = ECPreferences.getSharedPreferences().getString("pushToken", null);
                    LogUtil.e("SDK connect Success ,reportToken:" + reportToken);

                    if (!TextUtils.isEmpty(reportToken)) {
                        ECDevice.reportHuaWeiToken(reportToken);
                    }
                    // The IM DAO is created and initialised only when YTXDao holds none, so later
                    // successful logins reuse the first one.
                    if (YTXDao.getImDao() == null) {
                        YTXDao.setImDao(new IMDao());
                        DaoHelper.init(getActivity(), YTXDao.getImDao());
                    }

                    UIUtils.closeProgressDialog();

                } else {
                    // A missing error extra reads as 0.
                    int error = intent.getIntExtra("error", 0);
                    // Error 100 returns early: the dialog stays open and no toast is shown.
                    if (error == 100) {
                        return;
                    }
                    UIUtils.closeProgressDialog();
                    LogUtil.e("SDK connect Success ,reportToken:" + "登入失败" + "[" + error + "]");
                    ToastUtil.showMessage("登入失败[" + error + "]");
                }
            }

        }
    };

}
