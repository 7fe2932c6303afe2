/*
 * Runs share flows on bundled data with no server started. MainActivity leads to a strategy or a
 * notice whose share button starts ShareActivity, and each platform icon records a ShareAction in
 * the static last field that the tests inspect. click taps a view and hands off to started, which
 * idles, checks the next intent's class and builds that activity with the intent. row lays a list
 * out so a row view exists. The first test checks what each platform is sent; the second checks
 * the fallback picture used when there is no image URL.
 */
package com.garnevia.kailitour.service;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.tourIn.TravelStrategyDetail;
import com.garnevia.kailitour.tourIn.TravelTipsActivity;
import com.garnevia.kailitour.tourIn.TourInfoActivity;
import com.garnevia.kailitour.tourIn.TourLineActivity;
import com.garnevia.kailitour.tourIn.tourgov.TourGovDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share a detail screen to QQ, Qzone, WeChat, Moments or Weibo (bundled mode, Umeng stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Image URL of the first strategy in the bundled data. QQ shares it directly, while the link
     * platforms use it as the thumbnail.
     */
    private static final String STRATEGY_IMAGE = "http://img1.qunarzz.com/p/tts3/2101/db/a6800a416b58a02.jpg_640x360_753455b4.jpg";

    @Test
    public void strategyDetailSharesToEachPlatform() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TravelTipsActivity tips = click(main, R.id.tv_main_youji, TravelTipsActivity.class);
        row((RecyclerView) tips.findViewById(R.id.rv_note_remen), 0).performClick();
        TravelStrategyDetail detail = started(tips, TravelStrategyDetail.class);
        ShareActivity share = click(detail, R.id.iv_share, ShareActivity.class);

        int[] icons = {R.id.qq_share, R.id.qzone_share, R.id.weixin_share, R.id.circle_share, R.id.sina_share};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA};
        // icons[i] and platforms[i] are paired by index, so both arrays must keep the same order.
        for (int i = 0; i < icons.length; i++) {
            // Reset before each tap so the latest toast belongs to this platform's share, not the
            // previous one.
            ShadowToast.reset();
            share.findViewById(icons[i]).performClick();
            assertEquals(platforms[i], ShareAction.last.platform);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            // The payload has three shapes. QQ sends the image alone and WeChat sends text alone.
            // Qzone, Moments and Weibo send a web link whose description is the text and whose
            // thumb is the image.
            if (platforms[i] == SHARE_MEDIA.QQ) {            // the picture itself
                assertEquals(STRATEGY_IMAGE, ShareAction.last.image.url);
                assertNull(ShareAction.last.web);
            } else if (platforms[i] == SHARE_MEDIA.WEIXIN) { // the text only
                assertEquals("这是攻略", ShareAction.last.text);
                assertNull(ShareAction.last.web);
            } else {                                          // a link with the picture as thumb
                assertEquals("这是攻略", ShareAction.last.web.description);
                assertEquals(STRATEGY_IMAGE, ShareAction.last.web.thumb.url);
            }
        }

        share.findViewById(R.id.btn_share_cancel).performClick();
        assertTrue(share.isFinishing());
        // Cancel finishes the share screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
    }

    /** Without an image URL (a notice), QQ and the link platforms share the link with the bundled picture. */
    @Test
    public void noticeWithoutImageSharesItsLinkWithTheDefaultPicture() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TourInfoActivity info = click(main, R.id.tv_main_tousu, TourInfoActivity.class);
        TourLineActivity notices = click(info, R.id.tv_info_5, TourLineActivity.class);
        row((RecyclerView) notices.findViewById(R.id.rv), 0).performClick();
        TourGovDetailActivity notice = started(notices, TourGovDetailActivity.class);
        ShareActivity share = click(notice, R.id.tv_share, ShareActivity.class);

        // QQ and Qzone both share the same link. The thumb is a resource id because the notice has
        // no image URL.
        for (int icon : new int[]{R.id.qq_share, R.id.qzone_share}) {
            share.findViewById(icon).performClick();
            assertEquals("https://www.tour-service.example/article/2009.html", ShareAction.last.web.url);
            assertEquals("这是一条资讯", ShareAction.last.web.title);
            assertEquals(R.mipmap.default_180x180, ShareAction.last.web.thumb.resId);
        }
        // The loop ran QZONE last, so this shows the second tap replaced the first in last.
        assertEquals(SHARE_MEDIA.QZONE, ShareAction.last.platform);
    }

    private static <T extends Activity> T click(Activity from, int id, Class<T> next) {
        View view = from.findViewById(id);
        view.performClick();
        return started(from, next);
    }

    private static <T extends Activity> T started(Activity from, Class<T> next) {
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(next, intent).setup().get();
        // Idled again after setup so anything posted during creation has run before the caller
        // looks at views.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at exactly 1080 by 4000 so the row at position has a view holder.
        // Before layout, the lookup would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
