/*
 * Shows the complaint screen and turns taps on three images into phone calls. onCreate sets the
 * layout and then injects the click bindings. onClick passes a fixed number to SystemUtil.phoneTo
 * for each image and closes the screen on the back id.
 */
package com.garnevia.kailitour.tourIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.SystemUtil;

public class ComplainActivity extends BaseActivity {



    /**
     * Starts the screen with no extras.
     */
    public static void toMe(Context context) {
        Intent intent = new Intent(context,ComplainActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        // Must run after setContentView so the clickable ids can be found.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_back})
    public void onClick(View view) {
        // Each image id maps to its own fixed number, and iv_back finishes the activity.
        switch (view.getId()) {
            case R.id.iv_1:
                SystemUtil.phoneTo(this,"12388");
                break;
            case R.id.iv_2:
                SystemUtil.phoneTo(this,"0000-0000001");
                break;
            case R.id.iv_3:
                SystemUtil.phoneTo(this,"0000-0000002");
                break;
            case R.id.iv_back:
                this.finish();
                break;
        }
    }
}
