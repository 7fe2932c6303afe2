/*
 * Browses the shop screens against the local test server. Each test builds NativeProductActivity,
 * moves on with ShopTests.next, and compares titles, a '|'-joined string of row titles, once
 * waitFor sees the server's data. The first test goes from the full list to the self-run shop,
 * filters a category, re-sorts it through the sort popup, then opens a row's detail. The second
 * test searches by keyword.
 */
package com.garnevia.kailitour.shop;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.ProductSearchActivity;
import com.garnevia.kailitour.shopIn.NativeProductActivity;
import com.garnevia.kailitour.shopIn.SelfSupportActivity;
import com.garnevia.kailitour.shopIn.SpecialityDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.shop.ShopTests.next;
import static com.garnevia.kailitour.shop.ShopTests.onTop;
import static com.garnevia.kailitour.shop.ShopTests.texts;
import static com.garnevia.kailitour.shop.ShopTests.titles;
import static org.junit.Assert.assertTrue;

/** In server mode: the shops' lists by category and sort, and the product search. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The shop lists all products by price; the self-run shop a category, re-sorted; a row opens its detail. */
    @Test
    public void browsesTheSelfRunShopByCategoryAndSort() throws Exception {
        NativeProductActivity shop = Robolectric.buildActivity(NativeProductActivity.class).setup().get();
        RecyclerView all = (RecyclerView) shop.findViewById(R.id.rv);
        // startsWith and endsWith check the ordering at both ends without spelling out the middle
        // of the list.
        waitFor(() -> titles(all).startsWith("台江苗绣挂画|"));
        assertTrue(titles(all).endsWith("|施秉太子参|麻江蓝莓|三穗鸭咸蛋|"));

        shop.findViewById(R.id.tv_self_support).performClick();
        SelfSupportActivity self = next(shop, SelfSupportActivity.class);
        RecyclerView list = (RecyclerView) self.findViewById(R.id.rv);
        waitFor(() -> titles(list).equals("黔东南菜籽油|从江香禾糯|镇远陈年道菜|"));

        // Choosing the fruit category narrows the list to two products.
        self.findViewById(R.id.tv_fruit).performClick();
        waitFor(() -> titles(list).equals("麻江蓝莓|从江椪柑|"));
        self.findViewById(R.id.tv_2).performClick();
        // onTop finds the sort popup's list. Four options must be shown before one is tapped.
        RecyclerView sorts = onTop(R.id.rv_pop_sort);
        TestServer.waitFor(() -> sorts.getChildCount() == 4);
        // The second option reverses the two rows, so the changed order proves the sort reached
        // the list.
        sorts.getChildAt(1).performClick();
        waitFor(() -> titles(list).equals("从江椪柑|麻江蓝莓|"));

        // After sorting, the first row is 从江椪柑, and the detail's name must match it.
        list.getChildAt(0).performClick();
        SpecialityDetailActivity detail = next(self, SpecialityDetailActivity.class);
        waitFor(() -> texts(detail.findViewById(R.id.tv_name)).equals("从江椪柑|"));
    }

    /** A keyword from the shop's search box lists only the products that match it. */
    @Test
    public void searchesProductsByKeyword() throws Exception {
        NativeProductActivity shop = Robolectric.buildActivity(NativeProductActivity.class).setup().get();
        shop.findViewById(R.id.tv_search_text).performClick();
        ProductSearchActivity search = next(shop, ProductSearchActivity.class);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv);
        // The search screen first shows more than ten products, so the keyword result is seen to
        // shrink the list.
        waitFor(() -> list.getAdapter().getItemCount() > 10);

        EditText keyword = (EditText) search.findViewById(R.id.et);
        keyword.setText("酸汤");
        // Fires the search action as the keyboard's search key would; only the two names
        // containing 酸汤 should remain.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> titles(list).equals("凯里红酸汤|酸汤鱼火锅底料|"));
    }
}
