/*
 * Lists three recommended circles and sends the user to the join screen for the chosen one.
 * onCreate inflates the layout, binds clicks and sets the title; onViewClicked maps btSqJoin1,
 * btSqJoin2 and btSqJoin3 to circle ids 1, 2 and 3 for QuanziJoinActivity, opening it only when
 * checkNotLogin returns false.
 */
package com.garnevia.kailitour.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

public class QuanziTuijianActivity extends BaseActivity {
    public static void toMe(Context context) {
        Intent intent = new Intent(context, QuanziTuijianActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi_tuijian);
        ButterKnife.inject(this);
        setTitle("圈子推荐");
    }

    @OnClick({R.id.iv_title_left, R.id.btSqJoin3, R.id.btSqJoin2, R.id.btSqJoin1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btSqJoin3:
                // For example, when checkNotLogin returns false, a tap here opens the join screen
                // with id 3, which shows the third circle's name and intro.
                if (!checkNotLogin())
                    QuanziJoinActivity.toMe(this, 3);
                break;
            case R.id.btSqJoin2:
                if (!checkNotLogin())
                    QuanziJoinActivity.toMe(this, 2);
                break;
            case R.id.btSqJoin1:
                if (!checkNotLogin())
                    QuanziJoinActivity.toMe(this, 1);
                break;
        }
    }
}
