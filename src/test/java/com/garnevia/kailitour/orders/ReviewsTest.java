/*
 * Exercises a scenic spot's review list against the test server: it reaches the list from the
 * spot's detail, filters it by the score tabs, likes and unlikes a review, opens one review and
 * files a report, then pages through more reviews than one load returns. Both tests start the
 * server, and the first also signs in, because liking and reporting go out under the user's phone
 * number. Rows are read through Screens.row and counted through Fixtures.rows, and state that
 * changes after a request is awaited with waitFor before the next step. The report is checked on
 * the server's own stored review rather than on the screen.
 */
package com.garnevia.kailitour.orders;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.CommentDetailActivity;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.activitys.CommentReportActivity;
import com.garnevia.kailitour.strategies.Screens;
import com.garnevia.kailitour.ticket.TicketDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.KailiServer;
import server.Reviews;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.orders.Fixtures.PHONE;
import static com.garnevia.kailitour.orders.Fixtures.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A scenic spot's reviews by score, a like and its cancel, one review opened, one reported. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    /**
     * Stops the server after each test so the next one starts with its own review data.
     */
    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Reads a TextView by id inside the row at the given position, fetched through Screens.row.
     */
    private static TextView view(RecyclerView list, int row, int id) {
        return Screens.row(list, row).findViewById(id);
    }

    /** The reviews of scenic spot 10, opened from its detail. */
    private static CommentListActivity spotReviews() throws Exception {
        // The detail is opened with TicketDetailActivity.toMe from the home screen, then its
        // comment row is clicked to reach the list.
        MainActivity main = Screens.main(0);
        TicketDetailActivity.toMe(main, "10");
        return Screens.click(Screens.started(main, TicketDetailActivity.class), R.id.rl_comment,
                CommentListActivity.class);
    }

    @Test
    public void reviewsByScoreLikeOpenAndReport() throws Exception {
        KailiServer server = TestServer.start();
        // Signing in first means the like and the report are sent under PHONE, which the report
        // assertion expects as its prefix.
        Screens.logIn(server, PHONE);
        CommentListActivity reviews = spotReviews();
        RecyclerView list = reviews.findViewById(R.id.rv);
        // Four reviews with an average shown as 4.4; the tab counts below, two and then one, are
        // subsets of those four.
        rows(list, 4);
        assertEquals("共4条游友点评", Fixtures.text(reviews, R.id.tv_total_comments));
        assertEquals("4.4分", Fixtures.text(reviews, R.id.tv_score_ava));
        RadioGroup tabs = reviews.findViewById(R.id.rg_tabs);
        tabs.getChildAt(1).performClick();                       // 非常好
        rows(list, 2);
        tabs.getChildAt(2).performClick();                       // 好评
        rows(list, 1);
        assertEquals("重庆小李", view(list, 0, R.id.tv_nickname).getText().toString());
        tabs.getChildAt(6).performClick();                       // 有图
        // The 有图 tab is awaited on the first nickname changing, because the previous tab also
        // leaves a single row and a count alone would not show the switch.
        waitFor(() -> "黔东南阿朵".equals(view(list, 0, R.id.tv_nickname).getText().toString()));
        assertEquals(1, Fixtures.<Object>adapter(list).getData().size());

        // The like count goes from 12 to 13 on the first click and back to 12 on the second, each
        // with its own toast, so a second click on a liked review cancels the like.
        assertEquals("12", view(list, 0, R.id.tv2_good).getText().toString());   // her likes
        view(list, 0, R.id.tv2_good).performClick();
        waitFor(() -> "13".equals(view(list, 0, R.id.tv2_good).getText().toString()));
        assertTrue(ShadowToast.showedToast("点赞成功"));
        view(list, 0, R.id.tv2_good).performClick();
        waitFor(() -> "12".equals(view(list, 0, R.id.tv2_good).getText().toString()));
        assertTrue(ShadowToast.showedToast("取消成功"));

        // The comment button of the row opens that review's detail, where the shop's reply is
        // shown.
        view(list, 0, R.id.tv1_comment).performClick();          // the shop's reply
        CommentDetailActivity one = Screens.started(reviews, CommentDetailActivity.class);
        assertEquals("掌柜回复：感谢您的喜爱，欢迎苗年节再来西江！", Fixtures.text(one, R.id.tv_reply_content));

        view(list, 0, R.id.tv3_report).performClick();
        CommentReportActivity report = Screens.started(reviews, CommentReportActivity.class);
        // Submitting an empty report only raises a toast; the screen stays open until text is
        // entered and submitted again.
        report.findViewById(R.id.btn_report_commit).performClick();
        assertTrue(ShadowToast.showedToast("举报内容不能为空!"));
        ((EditText) report.findViewById(R.id.et_report_content)).setText("照片不是西江的");
        report.findViewById(R.id.btn_report_commit).performClick();
        waitFor(report::isFinishing);
        // The server keeps each report as the phone number, a colon and the text; the assertion
        // expects the reported review to be the first one the server stores.
        Reviews.Review reported = server.reviews.reviews.get(0);
        assertEquals(PHONE + ":照片不是西江的", reported.reports.get(0));
    }

    /** A spot with 15 reviews: 10 first, the other 5 on pulling the list's end. */
    @Test
    public void reviewsPastTheFirstPageLoadOnPulling() throws Exception {
        // The loop adds eleven reviews for company 10, numbered from 100, all scored 5, which with
        // the spot's own four gives the fifteen counted below.
        KailiServer server = TestServer.start();
        for (int i = 0; i < 11; i++) {                           // 15 with the spot's 4
            Reviews.Review review = new Reviews.Review();
            review.id = 100 + i;
            review.companyId = "10";
            review.nickName = "游友" + i;
            review.score = 5;
            review.content = "苗寨很美。";
            server.reviews.reviews.add(review);
        }
        CommentListActivity reviews = spotReviews();
        RecyclerView list = reviews.findViewById(R.id.rv);
        // The first load shows ten rows while the header already gives the total of fifteen.
        rows(list, 10);
        assertEquals("共15条游友点评", Fixtures.text(reviews, R.id.tv_total_comments));
        // Scrolling to position 10, just past the last of the ten rows, brings the list's end into
        // view; asking for row 9 then makes the list lay it out before the count of fifteen is
        // awaited.
        list.scrollToPosition(10);                               // the list's end asks for the rest
        Screens.row(list, 9);
        rows(list, 15);
        // The total stays at fifteen after the second page, so appending rows does not change the
        // header.
        assertEquals("共15条游友点评", Fixtures.text(reviews, R.id.tv_total_comments));
    }
}
