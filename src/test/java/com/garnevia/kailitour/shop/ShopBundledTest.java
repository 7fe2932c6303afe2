/*
 * Drives the shop with no server. It goes from the entry screen into the local-specialty list and
 * checks that the food category lists its four products in asset order. It then checks that the
 * first sort option reorders them on the device. The list stays the same RecyclerView across the
 * tab click and the sort, so its rows are read again after each main-looper idle. Tapping the
 * first sorted row starts an intent that ShopTests.next builds into the detail screen, whose name,
 * price and seller are then read.
 */
package com.garnevia.kailitour.shop;

import android.support.v7.widget.RecyclerView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.shopIn.LocalSpecialtyActivity;
import com.garnevia.kailitour.shopIn.NativeProductActivity;
import com.garnevia.kailitour.shopIn.SpecialityDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static com.garnevia.kailitour.shop.ShopTests.next;
import static com.garnevia.kailitour.shop.ShopTests.onTop;
import static com.garnevia.kailitour.shop.ShopTests.own;
import static com.garnevia.kailitour.shop.ShopTests.texts;
import static com.garnevia.kailitour.shop.ShopTests.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** In the bundled mode: the shop's lists and details come from the assets and sort on the phone. */
@RunWith(RobolectricTestRunner.class)
public class ShopBundledTest {

    /** A category of the local shop from its asset, sorted by price on the phone; a row opens its bundled detail. */
    @Test
    public void browsesTheBundledShop() {
        NativeProductActivity shop = Robolectric.buildActivity(NativeProductActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));   // past the banner's 3 s timer, which has no pages here
        shop.findViewById(R.id.tv_self_support).performClick();
        LocalSpecialtyActivity local = next(shop, LocalSpecialtyActivity.class);
        RecyclerView list = (RecyclerView) local.findViewById(R.id.rv);
        // Runs the list screen's own delayed work before the category tab is clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));

        local.findViewById(R.id.tv_food).performClick();
        // The tab's change reaches the list only after the posted work runs, so titles are read
        // after this idle.
        shadowOf(getMainLooper()).idle();
        assertEquals("雷山银球茶|凯里红酸汤|酸汤鱼火锅底料|镇远陈年道菜|", titles(list));
        local.findViewById(R.id.tv_2).performClick();
        // The sort choices live in a pop-up window, which onTop finds as the newest window holding
        // rv_pop_sort.
        RecyclerView sorts = onTop(R.id.rv_pop_sort);
        shadowOf(getMainLooper()).idle();
        sorts.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("雷山银球茶|镇远陈年道菜|凯里红酸汤|酸汤鱼火锅底料|", titles(list));

        // Row 0 is the first product after sorting, so the detail must show 雷山银球茶.
        list.getChildAt(0).performClick();
        SpecialityDetailActivity detail = next(local, SpecialityDetailActivity.class);
        assertEquals("雷山银球茶|", texts(detail.findViewById(R.id.tv_name)));
        // own skips list rows, since the detail may also hold a tv_price inside a list.
        assertEquals("￥68.0|", texts(own(detail.getWindow().getDecorView(), R.id.tv_price)));
        assertEquals("贵州小王|", texts(detail.findViewById(R.id.tv_nick)));
    }
}
