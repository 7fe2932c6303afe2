/*
 * Hosts two tabbed service screens and signs the user in to the IM SDK when it starts. onCreate
 * builds the tabs from titles, shows the first fragment, registers a receiver for the SDK connect
 * broadcast, shows a progress dialog and, if a phone number is stored, starts login through
 * loginIM. The receiver closes that dialog on success or on any failure code other than 100, and
 * on success sets up the shared IM database helper once. Tab selection swaps the two fragments in
 * one container, tracked by position, and the receiver is unregistered in onDestroy.
 */
package com.garnevia.kailitour.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.common.ClientUser;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.greendao3.helper.DaoHelper;
import com.yuntongxun.plugin.im.dao.helper.IMDao;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.fragments.OrderServiceFragment;
import com.garnevia.kailitour.fragments.ZiXunServiceFragment;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.YTXDao;

public class ServerActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{
    Context context;

    public static ServerActivity newInstance() {
        ServerActivity fragment = new ServerActivity();
        return fragment;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_server);
        context=this;
        TabLayout tabLayout= (TabLayout) findViewById(R.id.tl);
        // Tabs are added in titles order, so tab index 0 pairs with fragment1 and index 1 with
        // fragment2 in onTabSelected.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        tabLayout.addOnTabSelectedListener(this);
        // Both fragments are created once here and reused, so switching tabs puts these same
        // instances back into R.id.fl.
        fragment1=OrderServiceFragment.newInstance();
        fragment2=ZiXunServiceFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl,fragment1).commit();
        position=0;
        //--------------注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yuntongxun.Intent_Action_SDK_CONNECT");
        // The receiver is registered before login starts, so the connect broadcast that answers
        // SDKCoreHelper.login is caught.
        registerReceiver(mSDKNotifyReceiver, intentFilter);
        UIUtils.showProgressDialog(context,"IM登录中");
        String pone= SharedPreferenceUtil.getString(context, "phone", "");
        String username= SharedPreferenceUtil.getString(context, "username", "");
        // With no stored phone there is no account to log in with, so the dialog closes at once;
        // otherwise it stays open until the receiver handles the connect result.
        if(!TextUtils.isEmpty(pone)) {
            loginIM(pone,username);
        } else {
            UIUtils.closeProgressDialog();
        }
    }

    /**
     * Tab labels; their count sets the number of tabs, and index 0 is the tab shown first.
     */
    private String[] titles={"订单服务","售前咨询"};
    OrderServiceFragment fragment1;
    ZiXunServiceFragment fragment2;
    /**
     * Index of the tab whose fragment is in R.id.fl; it starts at 0 to match the fragment1 replace
     * in onCreate.
     */
    int position=0;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos=tab.getPosition();
        // Only a change of index replaces the fragment; any index other than 0 shows fragment2.
        if(pos!=position){
            position=pos;
            getSupportFragmentManager().beginTransaction().replace(R.id.fl,position==0?fragment1:fragment2).commit();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    /**
     * The phone number is the user id, and a fixed guest name is used when no username is stored.
     * Login is asynchronous: its result arrives as the connect broadcast handled by
     * mSDKNotifyReceiver.
     */
    private void loginIM(String pone,String username) {
        String userName=TextUtils.isEmpty(username)?"访客":username;
        ClientUser.UserBuilder builder = new ClientUser.UserBuilder(pone, userName);
        builder.setRestHost("http://app.cloopen.com:8881");
        builder.setLvsHost("http://app.cloopen.com:8888");
        SDKCoreHelper.login(builder.build());
    }
    private BroadcastReceiver mSDKNotifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
                if (SDKCoreHelper.isLoginSuccess(intent)) {
                    // On success the stored push token, if one exists, is reported to the SDK.
                    String reportToken = ECPreferences.getSharedPreferences().getString("pushToken", null);
                    LogUtil.e("SDK connect Success ,reportToken:" + reportToken);
                    if (!TextUtils.isEmpty(reportToken)) {
                        ECDevice.reportHuaWeiToken(reportToken);
                    }
                    // The IM DAO is kept in YTXDao and set up only the first time, so later logins
                    // reuse it.
                    if(YTXDao.getImDao()==null) {
                        YTXDao.setImDao(new IMDao());
                        DaoHelper.init(context, YTXDao.getImDao());
                    }
                    UIUtils.closeProgressDialog();
                } else {
                    int reason = intent.getIntExtra("error", 0);
                    // Error code 100 leaves the progress dialog open and shows nothing; any other
                    // code closes the dialog and puts the code in a toast, so code 5 gives a
                    // message ending in [5].
                    switch (reason) {
                        case 100:
                            break;
                        default:
                            UIUtils.closeProgressDialog();
                            LogUtil.e("SDK connect Success ,reportToken:"+"登入失败["+reason+"]");
                            ToastUtil.showMessage("登入失败["+reason+"]");
                            break;
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // This pairs with registerReceiver in onCreate, so the receiver is not left registered
        // after the activity is gone.
        unregisterReceiver(mSDKNotifyReceiver);
        super.onDestroy();
    }

}
