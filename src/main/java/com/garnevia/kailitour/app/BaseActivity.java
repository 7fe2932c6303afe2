/*
 * Common base for the app's screens. It wraps UIUtils toasts and progress dialogs, sends setTitle
 * to the layout's own title bar, offers a finish listener for back icons and gates actions on
 * login. The province, city and district fields are shared state for subclasses that drive an
 * address picker.
 */
package com.garnevia.kailitour.app;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens: toast, progress dialog, the login check and the province picker's data.
 */
public class BaseActivity extends AppCompatActivity {

    /** 所有省 */
    protected String[] mProvinceDatas;
    /** key - 省 value - 市 */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /** key - 市 value - 区 */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    /** 当前省的名称 */
    protected String mCurrentProviceName;
    /** 当前市的名称 */
    protected String mCurrentCityName;

    protected View.OnClickListener mFinishOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public void showToast(CharSequence msg) {
        // String.valueOf turns a null message into the text "null" rather than failing.
        UIUtils.showToast(this, String.valueOf(msg));
    }

    /** The title goes to the screen's own title bar. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The view is looked up on every call, so this works only after setContentView; layouts
        // without tv_title_middle_text keep just the window title.
        TextView titleView = (TextView) findViewById(R.id.tv_title_middle_text);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showProgressDialog(String msg) {
        UIUtils.showProgressDialog(this, msg);
    }

    public void closeProgressDialog() {
        UIUtils.closeProgressDialog();
    }

    /**
     * 未登录时打开登录页
     *
     * @return true 未登录
     */
    public boolean checkNotLogin() {
        // Login state is the "isLogin" preference, read as false when absent. When logged out, the
        // login screen opens and callers get true, which tells them to stop their action.
        if (SharedPreferenceUtil.getBoolean(this, "isLogin", false)) {
            return false;
        }
        LoginActivity.show(this);
        return true;
    }
}
