/*
 * Shows the splash screen. onCreate binds the pager, asks for storage access and schedules a
 * switch to MainActivity two seconds later, while onStart launches LocationServer. The switch runs
 * on a Timer thread, which starts MainActivity and finishes this activity. showContent builds a
 * guide pager of three GuideFragment pages and marks the cache preference so the guide counts as
 * seen.
 */
package com.garnevia.kailitour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.service.LocationServer;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.PermissionUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    private LodingAdapter adapter;
    private SharedPreferences sp;

    private Activity mActivity;

    private Timer timer;
    private TimerTask task;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        View view = LayoutInflater.from(this).inflate(R.layout.activity_splash, null);
        setContentView(view);
        // Must come after setContentView, because ButterKnife finds the pager in the activity's
        // content view.
        ButterKnife.inject(this);
        CheckSorage();
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns to this activity. Starting a service that is
        // already running only delivers another start request to it.
        Intent start = new Intent(mActivity, LocationServer.class);
        mActivity.startService(start);
    }

    private void initView() {
        // The flag is written through SharedPreferenceUtil, while the read below uses the cache
        // preferences file directly. Both branches and the catch lead to Go2Main, so the outcome
        // is the same either way.
        SharedPreferenceUtil.putBoolean(this, "isFirst", true);
        try {
            sp = getSharedPreferences("cache", MODE_PRIVATE);
            boolean isFirst = sp.getBoolean("isFirst", true); // true是第一次
            LogUtil.d("是否首次登陆" + isFirst);
            if (isFirst) {
                Go2Main();
            } else {
                Go2Main();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("判断是否首次登陆,异常流程");
            Go2Main();
        }
    }

    private void Go2Main() {
        LogUtil.d("非首次登陆，显示加载也.");
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                LogUtil.d("加载页跳转到首页.");
                Intent main = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(main);
                mActivity.finish();
            }
        };
        // The task fires once, 2000 ms later, on the Timer's own thread, so startActivity and
        // finish are called from there rather than from the main thread.
        timer.schedule(task, 2000);
    }

    private void showContent() {
        LogUtil.d("首次登陆，显示引导页.");
        viewPager.setVisibility(View.VISIBLE);
        ArrayList<Fragment> all = new ArrayList<Fragment>();
        // Each of the three pages gets its index 0 to 2 under PagerIndex in its arguments.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("PagerIndex", i);
            GuideFragment fragmemt = new GuideFragment();
            fragmemt.setArguments(bundle);
            all.add(fragmemt);
        }
        // Sets isFirst to false in the cache file before the pager is shown.
        sp.edit().putBoolean("isFirst", false).commit(); // 表示不是第一次登陆了
        adapter = new LodingAdapter(getSupportFragmentManager(), all);
        viewPager.setAdapter(adapter);
    }

    /***
     * 检测是否有读取sd卡的权限
     */
    private void CheckSorage() {
        PermissionUtil.verifyStoragePermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is checked. A refusal of the first permission is just logged, and
        // the timed switch to MainActivity goes ahead anyway.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.e("test", "请求硬盘读写区域权限失败");
            }
        }
    }
}
