/*
 * Walks the community screens reached through Screens.main(1), and a grade screen on
 * Screens.main(3), with no server. It checks the toasts and text changes each tap gives.
 * Screens.click taps a view and yields the screen of the expected class, and
 * ShadowToast.showedToast checks a text among the toasts shown. Login is simulated by writing
 * isLogin into shared preferences, which later screens in the same test then read.
 */
package com.garnevia.kailitour.strategies;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.quanzi.MyAttentionActivity;
import com.garnevia.kailitour.quanzi.QuanziCommentActivity;
import com.garnevia.kailitour.quanzi.QuanziCreateActivity;
import com.garnevia.kailitour.quanzi.QuanziHomeActivity;
import com.garnevia.kailitour.quanzi.QuanziJoinActivity;
import com.garnevia.kailitour.quanzi.QuanziLevelActivity;
import com.garnevia.kailitour.quanzi.QuanziTuijianActivity;
import com.garnevia.kailitour.quanzi.SheQuLevelActivity;
import com.garnevia.kailitour.quanzi.ShequWendaActivity;
import com.garnevia.kailitour.quanzi.TravelNotesPublishActivity;
import com.garnevia.kailitour.tourIn.TravelStrategyDetail;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Publishing a note in the community, Q&A and circles, all kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Test
    public void circleTabPublishesANoteOnceTitleAndContentAreGiven() {
        LocationUtils.getInstance().setLat(0);   // no location fix yet, whatever an earlier test left
        LocationUtils.getInstance().setLon(0);
        TravelNotesPublishActivity publish = Screens.click(Screens.main(1), R.id.tvYouji,
                TravelNotesPublishActivity.class);
        publish.findViewById(R.id.rl_tomap).performClick();
        assertTrue(ShadowToast.showedToast("定位获取中"));   // no location fix yet

        // Release checks the title first, then the content, each missing field giving its own
        // toast.
        publish.findViewById(R.id.btn_release).performClick();
        assertTrue(ShadowToast.showedToast("游记标题不能为空"));
        type(publish, R.id.et_title, "舟溪芦笙会");
        publish.findViewById(R.id.btn_release).performClick();
        assertTrue(ShadowToast.showedToast("游记内容不能为空"));
        type(publish, R.id.et_content, "芦笙一响，满坡都是人。");
        publish.findViewById(R.id.btn_release).performClick();
        // With both given, the note is accepted and the screen finishes.
        assertTrue(ShadowToast.showedToast("游记发布成功，待审核~"));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void questionsToggleFollowLikeAndSendOnlyAnAnswerWithText() {
        ShequWendaActivity wenda = Screens.click(Screens.main(1), R.id.tvWenda, ShequWendaActivity.class);
        // The first follow button reads 取关 once followed.
        wenda.findViewById(R.id.btHuguan1).performClick();
        assertEquals("取关", text(wenda, R.id.btHuguan1));
        wenda.findViewById(R.id.llDianzan2).performClick();
        // Liking the second question shows 31 and collecting it shows 101.
        assertEquals("31", text(wenda, R.id.tvDianzan2));
        wenda.findViewById(R.id.llShoucang2).performClick();
        assertEquals("101", text(wenda, R.id.tvShoucang2));

        wenda.findViewById(R.id.ivPinglun1).performClick();
        // The reply panel under the first question shows after its comment icon is tapped; its
        // first child is what sends the answer.
        ViewGroup answer = (ViewGroup) wenda.findViewById(R.id.llPinglu1);
        assertEquals(View.VISIBLE, answer.getVisibility());
        answer.getChildAt(0).performClick();
        assertTrue(ShadowToast.showedToast("回答文字不能为空"));
        type(wenda, R.id.etPinglun1, "坐凯里到西江的旅游专线，一小时就到。");
        answer.getChildAt(0).performClick();
        assertTrue(ShadowToast.showedToast("发送成功~"));
        // A sent answer hides the panel again.
        assertEquals(View.GONE, answer.getVisibility());
    }

    @Test
    public void joiningAskedCirclesNeedsLoginAndAReasonUnlessTheCreatorTurnsThemOff() {
        QuanziHomeActivity home = Screens.click(Screens.main(1), R.id.tvQuanzi, QuanziHomeActivity.class);
        QuanziTuijianActivity recommended = Screens.click(home, R.id.relTitle1, QuanziTuijianActivity.class);
        // Not logged in yet, so joining opens LoginActivity instead of the join form.
        Screens.click(recommended, R.id.btSqJoin2, LoginActivity.class);

        // Writing isLogin true is what the screens read as a logged-in member.
        SharedPreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        QuanziJoinActivity join = Screens.click(recommended, R.id.btSqJoin2, QuanziJoinActivity.class);
        assertEquals("快乐家庭", text(join, R.id.tvQuanziName));
        join.findViewById(R.id.btnShenqing).performClick();
        assertTrue(ShadowToast.showedToast("理由不能为空"));
        // An empty reason keeps the join form open.
        assertFalse(join.isFinishing());
        // Reporting is separate from applying and needs no reason.
        join.findViewById(R.id.btJuBaoQuan).performClick();
        assertTrue(ShadowToast.showedToast("您的举报已提交，等待人工审核~"));
        type(join, R.id.etSqReson, "带孩子周末出游");
        join.findViewById(R.id.btnShenqing).performClick();
        assertTrue(ShadowToast.showedToast("您的申请已提交，请等待审核~"));
        // Applying with a reason finishes the join screen.
        assertTrue(join.isFinishing());

        QuanziCreateActivity create = Screens.click(home, R.id.ivQuanziCreate, QuanziCreateActivity.class);
        ((Switch) create.findViewById(R.id.sw1)).setChecked(false);
        ((Switch) create.findViewById(R.id.sw2)).setChecked(false);
        // Creating the circle with both switches turned off succeeds.
        create.findViewById(R.id.btnCreate).performClick();
        assertTrue(ShadowToast.showedToast("圈子创建成功，等待新成员加入~"));

        // Afterwards, the home screen's btSqJoin opens a join form that admits the member at once,
        // with no reason typed.
        QuanziJoinActivity open = Screens.click(home, R.id.btSqJoin, QuanziJoinActivity.class);
        open.findViewById(R.id.btnShenqing).performClick();
        assertTrue(ShadowToast.showedToast("成功加入该圈，尽情探讨吧~"));
    }

    @Test
    public void circlePagesFollowCommentsAndLevels() {
        MainActivity main = Screens.main(1);
        QuanziHomeActivity home = Screens.click(main, R.id.tvQuanzi, QuanziHomeActivity.class);
        MyAttentionActivity follows = Screens.click(home, R.id.llMyGz, MyAttentionActivity.class);
        // llMyGz is also present and shown on the follows screen.
        assertEquals(View.VISIBLE, follows.findViewById(R.id.llMyGz).getVisibility());
        // Two taps toggle the first follow off and back on: 关注, then 取关.
        follows.findViewById(R.id.btCancelGz1).performClick();
        assertEquals("关注", text(follows, R.id.btCancelGz1));
        follows.findViewById(R.id.btCancelGz1).performClick();
        assertEquals("取关", text(follows, R.id.btCancelGz1));

        QuanziCommentActivity comments = Screens.click(home, R.id.llMyPl, QuanziCommentActivity.class);
        // Opening a comment's details shows its note's title.
        TravelStrategyDetail note = Screens.click(comments, R.id.relDetails, TravelStrategyDetail.class);
        assertEquals("下司古镇慢生活", text(note, R.id.tv_article_title));
        // The level screen only has to open.
        Screens.click(home, R.id.relTitle2, QuanziLevelActivity.class);

        // Mine tab: the community grade, for a logged-in member

        SharedPreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        // Logged in, the Mine tab's community entry shows the member has no grade yet.
        SheQuLevelActivity level = Screens.click(Screens.main(3), R.id.rl_quanzi, SheQuLevelActivity.class);
        assertEquals("暂无等级", text(level, R.id.tv_content));
    }

    /**
     * Sets text directly, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
