/*
 * Hosts the four bottom tabs in one container and switches them by hiding and showing fragments,
 * so each tab keeps its state. onCreate checks the home button, which fires onCheckedChanged and
 * shows the first tab, and then starts the version check that onDestroy ends. Tab fragments are
 * created on first selection and cached.
 */
package com.garnevia.kailitour;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.fragments.MainFragment;
import com.garnevia.kailitour.fragments.QuanziFragment;
import com.garnevia.kailitour.fragments.ServerFragment;
import com.garnevia.kailitour.utils.VersionUpdateUtil;

/**
 * 首页: the four bottom tabs 首页, 圈子, 服务, 我的
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Slot i holds the fragment for the i-th radio button and stays null until that tab is first
     * chosen; current is the one now visible.
     */
    private Fragment[] fragments = new Fragment[4];
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup rgMain = (RadioGroup) findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener(this);
        rgMain.check(R.id.rb_main_home);
        VersionUpdateUtil.checkVersion(this);
    }

    @Override
    protected void onDestroy() {
        VersionUpdateUtil.onDestory(this);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is the button's position inside the group, so the layout's button order must
        // match the creation order below: 0 home, 1 圈子, 2 服务, 3 我的.
        int index = group.indexOfChild(group.findViewById(checkedId));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? MainFragment.newInstance() : index == 1 ? QuanziFragment.newInstance()
                    : index == 2 ? ServerFragment.newInstance() : MineFragment.newInstance();
            transaction.add(R.id.fl_main, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = fragments[index];
    }
}
