/*
 * Shows either a followed-users panel or a fans panel, picked by a two-tab bar, with fixed buttons
 * that only toggle their own look. toMe passes the starting tab as the "type" extra; onCreate
 * reads it, sets the panels through getData, and adds the tabs with that index preselected. Later
 * tab selections rewrite type and call getData again, and each button click flips one of four
 * boolean flags that decides the button's next text, colour and background.
 */
package com.garnevia.kailitour.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

/**
 * 我的关注 我的粉丝
 */
public class MyAttentionActivity extends BaseActivity {
    @InjectView(R.id.llMyGz)
    LinearLayout llMyGz;
    @InjectView(R.id.llMyFs)
    LinearLayout llMyFs;
    @InjectView(R.id.btCancelGz1)
    Button btCancelGz1;
    @InjectView(R.id.btCancelGz2)
    Button btCancelGz2;
    @InjectView(R.id.btHuGuan1)
    Button btHuGuan1;
    @InjectView(R.id.btHuguan2)
    Button btHuGuan2;
    @InjectView(R.id.tab_type)
    TabLayout tab_type;

    /**
     * Toggle flags for the four buttons: a Gz flag starts false, so the first click shows the
     * follow style, while an Fs flag starts true, so the first click shows the unfollow style.
     */
    private boolean isGz1 = false;
    private boolean isGz2 = false;
    private boolean isFs1 = true;
    private boolean isFs2 = true;
    private String[] titles = {"关注", "粉丝"};
    /**
     * Index of the shown panel: 0 is the follow panel and any other value the fans panel, since
     * getData tests only for 0.
     */
    private int type = 0;
    public static void toMe(Context context, int type) {
        Intent intent = new Intent(context, MyAttentionActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi_fensi);
        ButterKnife.inject(this);
        // The title is the stored username, or an empty string when none is saved.
        String username = SharedPreferenceUtil.getString(this, "username", "");
        setTitle(username);
        type = getIntent().getIntExtra("type", 0);
        // Called directly because the tab listener is attached only after the tabs are added, so
        // the preselection below does not reach getData through it.
        getData();

        // The tab whose index equals type is added as selected; e.g. type 1 adds "关注" unselected
        // and "粉丝" selected.
        for (int i = 0; i < titles.length; i++) {
            if(i == type){
                tab_type.addTab(tab_type.newTab().setText(titles[i]),true);
            }else {
                if(i ==0 && type == 0){
                    tab_type.addTab(tab_type.newTab().setText(titles[i]),true);
                }else {
                    tab_type.addTab(tab_type.newTab().setText(titles[i]));
                }
            }
        }
        tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 or 1 matches the titles array index, so type keeps the same meaning
                // as the intent extra.
                type = tab.getPosition();
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getData() {
        if(type == 0){
            llMyGz.setVisibility(View.VISIBLE);
            llMyFs.setVisibility(View.GONE);
        }else {
            llMyGz.setVisibility(View.GONE);
            llMyFs.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.iv_title_left, R.id.btCancelGz1, R.id.btCancelGz2, R.id.btHuGuan1, R.id.btHuguan2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btCancelGz1:
                // E.g. first click: isGz1 is false, so the button takes the primary-colour "关注"
                // style and isGz1 becomes true; the second click shows the white "取关" style and
                // sets it back to false.
                if (isGz1) {
                    btCancelGz1.setTextColor(getResources().getColor(R.color.white));
                    btCancelGz1.setBackgroundResource(R.drawable.bg_2b88d9_radiu5);
                    btCancelGz1.setText("取关");
                } else {
                    btCancelGz1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btCancelGz1.setBackgroundResource(R.drawable.bg_category);
                    btCancelGz1.setText("关注");
                }
                isGz1 = !isGz1;
                break;
            case R.id.btCancelGz2:
                if (isGz2) {
                    btCancelGz2.setTextColor(getResources().getColor(R.color.white));
                    btCancelGz2.setBackgroundResource(R.drawable.bg_2b88d9_radiu5);
                    btCancelGz2.setText("取关");
                } else {
                    btCancelGz2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btCancelGz2.setBackgroundResource(R.drawable.bg_category);
                    btCancelGz2.setText("关注");
                }
                isGz2 = !isGz2;
                break;
            case R.id.btHuGuan1:
                // Runs the other way round from the Gz buttons: with isFs1 true the first click
                // shows "取关", the next one "互关" again.
                if(isFs1){
                    btHuGuan1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btHuGuan1.setBackgroundResource(R.drawable.bg_category);
                    btHuGuan1.setText("取关");
                } else{
                    btHuGuan1.setTextColor(getResources().getColor(R.color.white));
                    btHuGuan1.setBackgroundResource(R.drawable.bg_2b88d9_radiu5);
                    btHuGuan1.setText("互关");
                }
                isFs1 = !isFs1;
                break;
            case R.id.btHuguan2:
                if(isFs2){
                    btHuGuan2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btHuGuan2.setBackgroundResource(R.drawable.bg_category);
                    btHuGuan2.setText("取关");
                } else{
                    btHuGuan2.setTextColor(getResources().getColor(R.color.white));
                    btHuGuan2.setBackgroundResource(R.drawable.bg_2b88d9_radiu5);
                    btHuGuan2.setText("互关");
                }
                isFs2 = !isFs2;
                break;
        }
    }
}
