/*
 * Shows the circle home screen and routes its taps to other circle screens. toMe starts it from
 * any Context; onCreate inflates the layout, binds clicks through ButterKnife and labels the two
 * reused title rows. onViewClicked switches on the tapped id: the title rows open the
 * recommendation and ranking screens, join and create pass checkNotLogin first, the three my-rows
 * open their lists, and the left title icon closes the screen.
 */
package com.garnevia.kailitour.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

public class QuanziHomeActivity extends BaseActivity {


    /**
     * The Intent carries no extras, so onCreate reads nothing from it.
     */
    public static void toMe(Context context) {
        Intent intent = new Intent(context, QuanziHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi_home);
        ButterKnife.inject(this);

        // Both rows contain a view with id tvTitle, so each label is found inside its own row; a
        // findViewById on the activity would return only the first match.
        View view1 = findViewById(R.id.relTitle1);
        View view2 = findViewById(R.id.relTitle2);
        TextView tvTitle1 = (TextView) view1.findViewById(R.id.tvTitle);
        tvTitle1.setText("圈子推荐");
        TextView tvTitle2 = (TextView) view2.findViewById(R.id.tvTitle);
        tvTitle2.setText("圈子排行");


    }

    @OnClick({R.id.btSqJoin, R.id.ivQuanziCreate, R.id.iv_title_left, R.id.relTitle1, R.id.relTitle2, R.id.llMyGz, R.id.llMyFs, R.id.llMyPl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relTitle1:
                QuanziTuijianActivity.toMe(this);
                break;
            case R.id.relTitle2:
                QuanziLevelActivity.toMe(this);
                break;
            case R.id.btSqJoin:
                // checkNotLogin comes from BaseActivity; the target screen opens only when it
                // returns false, otherwise the tap does nothing more here.
                if (!checkNotLogin())
                    QuanziJoinActivity.toMe(this);
                break;
            case R.id.ivQuanziCreate:
                if (!checkNotLogin())
                    QuanziCreateActivity.toMe(this);
                break;

            case R.id.iv_title_left:
                finish();
                break;

            case R.id.llMyGz://关注
                // The second argument picks the list: 0 for this row and 1 for the row below, both
                // opening the same activity.
                MyAttentionActivity.toMe(this, 0);
                break;
            case R.id.llMyFs://粉丝
                MyAttentionActivity.toMe(this, 1);
                break;
            case R.id.llMyPl://评论
                QuanziCommentActivity.toMe(this);
                break;
        }
    }


}
