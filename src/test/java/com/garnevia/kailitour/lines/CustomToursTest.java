/*
 * Tests the custom tour flows with Robolectric: the request form, the contact form, the case list,
 * the member's own requests and their detail. Server tests start the local TestServer, log a
 * member in through LinesTestSupport.login and poll with TestServer.waitFor, because lists and
 * detail fields fill in only after the network reply. Screens started by another are built with
 * next(), which asserts the started intent's class. The form test needs no server, since its
 * checks stop the request before anything is sent.
 */
package com.garnevia.kailitour.lines;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.bean.CustomListBean;
import com.garnevia.kailitour.customtour.CustomDetailActivity;
import com.garnevia.kailitour.customtour.CustomTourActivity;
import com.garnevia.kailitour.customtour.CustomTourSampleActivity;
import com.garnevia.kailitour.customtour.MineCustomTourActivity;
import com.garnevia.kailitour.customtour.PersonalCustomActivity;
import com.garnevia.kailitour.liveIn.SelectDateForHotelActivity;
import com.garnevia.kailitour.tourIn.LineDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.garnevia.kailitour.lines.LinesTestSupport.PHONE;
import static com.garnevia.kailitour.lines.LinesTestSupport.click;
import static com.garnevia.kailitour.lines.LinesTestSupport.clickRow;
import static com.garnevia.kailitour.lines.LinesTestSupport.day;
import static com.garnevia.kailitour.lines.LinesTestSupport.enc;
import static com.garnevia.kailitour.lines.LinesTestSupport.layout;
import static com.garnevia.kailitour.lines.LinesTestSupport.next;
import static com.garnevia.kailitour.lines.LinesTestSupport.post;
import static com.garnevia.kailitour.lines.LinesTestSupport.rows;
import static com.garnevia.kailitour.lines.LinesTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Request a custom tour; its cases, my custom tours, their detail and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class CustomToursTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** In server mode: a private tour with dates from the date screen, sent and then listed as mine. */
    @Test
    public void requestsAPrivateTourThatThenShowsInMyTours() throws Exception {
        TestServer.start();
        // A controller is kept rather than only the activity, so the test can pause and resume it
        // after the date screen.
        ActivityController<CustomTourActivity> controller = Robolectric.buildActivity(CustomTourActivity.class).setup();
        CustomTourActivity tour = controller.get();
        // Stores a member id before anything is sent, so the request and the list of my tours
        // belong to that member.
        LinesTestSupport.login(tour);
        LinearLayout cases = tour.findViewById(R.id.ll_1);
        // Two case views in ll_1 show that the server's case list has loaded.
        TestServer.waitFor(() -> cases.getChildCount() == 2);

        ((EditText) tour.findViewById(R.id.tv_source)).setText("北京");
        ((EditText) tour.findViewById(R.id.tv_dest)).setText("凯里");
        ((EditText) tour.findViewById(R.id.et_adult)).setText("2");
        ((EditText) tour.findViewById(R.id.et_child)).setText("1");
        // Confirming the date screen without touching its pickers keeps their first range, which
        // the assert below expects to be today to tomorrow.
        click(tour, R.id.tv_go_back_date);
        SelectDateForHotelActivity dates = next(tour, SelectDateForHotelActivity.class);
        click(dates, R.id.tv_confirm);
        // Pausing and resuming acts out the return from the date screen; only then does
        // tv_go_back_date show the two dates joined by 至, e.g. day(0) + 至 + day(1).
        controller.pause().resume();
        assertEquals(day(0) + "至" + day(1), ((TextView) tour.findViewById(R.id.tv_go_back_date)).getText().toString());

        click(tour, R.id.tv_get_plan);
        PersonalCustomActivity request = next(tour, PersonalCustomActivity.class);
        ((EditText) request.findViewById(R.id.et_contact)).setText("杨光");
        ((EditText) request.findViewById(R.id.et_phone_no)).setText(PHONE);
        ((EditText) request.findViewById(R.id.et_email)).setText("yang@example.com");
        ((CheckBox) request.findViewById(R.id.tv_2)).setChecked(true);
        click(request, R.id.btn_get);
        // The contact screen finishes once the server accepts the request, so waiting for
        // isFinishing waits for that reply.
        TestServer.waitFor(request::isFinishing);
        assertEquals("已提交，请耐心等候工作人员处理", toast());

        // Submitting also starts the list of my custom tours.
        MineCustomTourActivity mine = next(request, MineCustomTourActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv);
        // rows() has no data until the list's answer arrives, hence the null check before the
        // size.
        TestServer.waitFor(() -> rows(list) != null && rows(list).size() == 1);
        CustomListBean.DataBean.CustomtoursBean.ContentBean row = (CustomListBean.DataBean.CustomtoursBean.ContentBean) rows(list).get(0);
        // The origin typed into tv_source comes back as areaName and the destination as fromCity;
        // today to tomorrow gives a day count of 1, and a new request is in the
        // waiting-to-be-customised state.
        assertEquals("北京", row.getAreaName());
        assertEquals("凯里", row.getFromCity());
        assertEquals("1", row.getDayNum());
        assertEquals("待定制", row.getStatus());
    }

    /** The forms stop at an empty origin, an empty contact and a malformed email. */
    @Test
    public void customTourFormsCheckTheirFields() {
        // No server: the empty origin is caught on the click itself, so the toast is there right
        // away.
        CustomTourActivity tour = Robolectric.buildActivity(CustomTourActivity.class).setup().get();
        click(tour, R.id.tv_get_plan);
        assertEquals("出发地不能为空", toast());

        // An empty Intent carries no tour fields from the first screen; the contact checks below
        // must still stop the form.
        PersonalCustomActivity request = Robolectric.buildActivity(PersonalCustomActivity.class, new Intent()).setup().get();
        click(request, R.id.btn_get);
        assertEquals("联系人不能为空", toast());
        ((EditText) request.findViewById(R.id.et_contact)).setText("杨光");
        ((EditText) request.findViewById(R.id.et_phone_no)).setText(PHONE);
        ((EditText) request.findViewById(R.id.et_email)).setText("yang@");
        // With contact and phone filled, the email without a domain is the first field to fail.
        click(request, R.id.btn_get);
        assertEquals("电子邮箱格式不正确", toast());
        // The submit button stays enabled after a refused check, so the member can correct the
        // field and send again.
        assertTrue(request.findViewById(R.id.btn_get).isEnabled());
    }

    /** In server mode: a case opens its line; my tour opens its detail and is cancelled. */
    @Test
    public void showsCasesAndMyTourAndCancelsIt() throws Exception {
        TestServer.start();
        CustomTourSampleActivity samples = Robolectric.buildActivity(CustomTourSampleActivity.class).setup().get();
        RecyclerView caseList = samples.findViewById(R.id.rv);
        // Both cases must be loaded before the first one is clicked.
        TestServer.waitFor(() -> rows(caseList) != null && rows(caseList).size() == 2);
        clickRow(caseList, 0);
        // The first case opens LineDetailActivity with its line id in the id extra.
        assertEquals("3101", next(samples, LineDetailActivity.class).getIntent().getStringExtra("id"));

        LinesTestSupport.login(samples);
        // Posted straight to the server, as another device would, so my tours holds one group
        // request without going through the forms; Chinese values go through enc(), and needs is a
        // comma list with a trailing comma.
        post("api/customtour/save.jhtml", "type=groupCustomtour&areaName=" + enc("上海") + "&fromCity=" + enc("凯里")
                + "&startDate=" + day(3) + "&endDate=&dayNum=0&adultNum=12&childNum=&budget=2000&remark=&realname=" + enc("吴梅")
                + "&phone=" + PHONE + "&email=wu%40example.com&wx=&csNums=2&needs=" + enc("导游,酒店,") + "&cstPhone=" + PHONE);
        // Built after the post, so its first load already contains the posted request.
        MineCustomTourActivity mine = Robolectric.buildActivity(MineCustomTourActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv);
        TestServer.waitFor(() -> rows(list) != null && rows(list).size() == 1);

        clickRow(list, 0);
        CustomDetailActivity detail = next(mine, CustomDetailActivity.class);
        // The nature field reading the group type shows the detail answer has arrived.
        TestServer.waitFor(() -> "团体定制".equals(((TextView) detail.findViewById(R.id.tv_nature)).getText().toString()));
        assertEquals("上海", ((TextView) detail.findViewById(R.id.tv_go_adress)).getText().toString());
        // The needs list comes back with each comma, the trailing one included, turned into a
        // space.
        assertEquals("导游 酒店 ", ((TextView) detail.findViewById(R.id.tv_needs)).getText().toString());
        assertEquals("2000元", ((TextView) detail.findViewById(R.id.tv_budget)).getText().toString());

        // the list's footer asks for a next page; its (empty) answer rebinds the rows: let it come first
        TestServer.waitFor(() -> mine.findViewById(R.id.tv_foot) != null
                && "没有更多数据".equals(((TextView) mine.findViewById(R.id.tv_foot)).getText().toString()));
        // Laid out again so the view holder at position 0 belongs to the rows after the footer's
        // rebind.
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.rl_cancel).performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("取消成功"));
        // The clicked row's status changes in place once the cancel succeeds.
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // a later bind of the rows shows it cancelled too, with no cancel area
        list.getAdapter().notifyDataSetChanged();
        layout(list);
        View rebound = list.findViewHolderForAdapterPosition(0).itemView;
        // After a fresh bind the row still reads cancelled and hides rl_cancel, so the cancel
        // reached the list's data and not just the old view.
        assertEquals("已取消", ((TextView) rebound.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, rebound.findViewById(R.id.rl_cancel).getVisibility());
        // A new detail screen built from the same intent asks the server again, so the cancelled
        // state it shows is the server's.
        CustomDetailActivity again = Robolectric.buildActivity(CustomDetailActivity.class, detail.getIntent()).setup().get();
        TestServer.waitFor(() -> "已取消".equals(((TextView) again.findViewById(R.id.tv_division_state)).getText().toString()));
    }
}
