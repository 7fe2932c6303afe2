/*
 * Robolectric test that walks from the hotel list into the search screen and back, against the
 * local test server. setUp starts that server and tearDown stops it around the test. The test
 * waits for the three tag lists and checks their sizes. It taps a brand to get a list filtered by
 * searchKey and searchValue, then reopens search from that list. There, an empty keyword only
 * shows a toast, and a typed keyword starts a list keyed by hotelName.
 */
package com.garnevia.kailitour.liveIn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search by brand, business area, district or keyword, reached from the list's search (server mode). */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void brandAndKeywordOpenTheMatchingList() throws Exception {
        HotelSearchActivity search = openSearch(HotelSteps.hotelList());
        RecyclerView brands = (RecyclerView) search.findViewById(R.id.re_all_tab);
        // The tag lists fill from the server response, so the counts are read only after an
        // adapter is attached; before that getAdapter returns null.
        TestServer.waitFor(() -> brands.getAdapter() != null);
        assertEquals(3, brands.getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) search.findViewById(R.id.re_all_tab1)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) search.findViewById(R.id.re_all_tab2)).getAdapter().getItemCount());

        // Row 1 is the second brand; the extras checked below show it sends searchKey "brand" with
        // the brand's name as searchValue.
        HotelSteps.row(brands, 1).performClick();
        Intent byBrand = HotelSteps.started(search, HotelListActivity.class);
        assertEquals("brand", byBrand.getStringExtra("searchKey"));
        assertEquals("维也纳", byBrand.getStringExtra("searchValue"));
        assertTrue(search.isFinishing());
        HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, byBrand).setup().get();
        assertOnlyRow(list, "维也纳酒店凯里开发区店");

        search = openSearch(list);
        // tv_search_cancel acts as the submit button. With the field empty it only shows the
        // prompt toast and starts nothing; after text is entered, the same click starts the list.
        search.findViewById(R.id.tv_search_cancel).performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("营盘");
        search.findViewById(R.id.tv_search_cancel).performClick();
        Intent byKeyword = HotelSteps.started(search, HotelListActivity.class);
        assertEquals("营盘", byKeyword.getStringExtra("hotelName"));
        assertOnlyRow(Robolectric.buildActivity(HotelListActivity.class, byKeyword).setup().get(), "锦江之星凯里营盘坡店");
    }

    private static HotelSearchActivity openSearch(HotelListActivity list) {
        list.findViewById(R.id.search).performClick();
        return HotelSteps.next(list, HotelSearchActivity.class);
    }

    private static void assertOnlyRow(HotelListActivity list, String name) throws Exception {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler);
        // Waits until the filtered page has exactly one row, because the list's request is still
        // running when the screen is built.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(name, ((TextView) HotelSteps.row(rows, 0).findViewById(R.id.name)).getText().toString());
    }
}
