package com.garnevia.kailitour.liveIn;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: the hotel and inn list from the Home tab, its tabs and its label filters. */
@RunWith(RobolectricTestRunner.class)
public class HotelListActivityTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void listsHotelsFiltersThemByLabelsAndSwitchesToInns() throws Exception {
        TestServer.start();
        HotelListActivity list = openFromHome();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(7, ((RecyclerView) list.findViewById(R.id.allSearchLabel)).getAdapter().getItemCount());

        // 价格星级 -> group 星级 -> 舒适型 and 高档型 -> submit
        list.findViewById(R.id.tv_filter2).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        HotelSteps.row((RecyclerView) filter.getContentView().findViewById(R.id.allBagType), 1).performClick();
        RecyclerView options = (RecyclerView) filter.getContentView().findViewById(R.id.allDetailType);
        HotelSteps.row(options, 1).performClick();
        HotelSteps.row(options, 2).performClick();
        filter.getContentView().findViewById(R.id.tv_submit).performClick();
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("贵州文旅嘉途酒店", name(rows, 0));
        assertEquals("维也纳酒店凯里开发区店", name(rows, 1));

        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3 && "西江千户苗寨观景客栈".equals(name(rows, 0)));
        HotelSteps.row(rows, 0).performClick();
        Intent detail = HotelSteps.started(list, HotelDetailActivity2.class);
        assertEquals(11, detail.getIntExtra("hotelId", 0));
        assertEquals(list.getStartTime(), detail.getLongExtra("startTime", 0));

        list.findViewById(R.id.search).performClick();
        HotelSteps.started(list, HotelSearchActivity.class);
        assertTrue(list.isFinishing());
    }

    /** Bundled mode: the tabs read hotel.json and roadhouse.json, the labels hotelLabel.json. */
    @Test
    public void bundledListsReadTheirAssets() throws Exception {
        HotelListActivity list = openFromHome();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("锦江之星凯里营盘坡店", name(rows, 1));
        assertEquals(7, ((RecyclerView) list.findViewById(R.id.allSearchLabel)).getAdapter().getItemCount());
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertEquals("镇远舞阳河畔客栈", name(rows, 1));
    }

    private static HotelListActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_hotel).performClick();
        return HotelSteps.next(main, HotelListActivity.class);
    }

    private static String name(RecyclerView rows, int i) {
        View row = HotelSteps.row(rows, i);
        return ((TextView) row.findViewById(R.id.name)).getText().toString();
    }
}
