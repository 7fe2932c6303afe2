/*
 * Drives the home tab's search bar in Robolectric. Each round clicks the search entry on the home
 * activity, builds the SearchActivity it started, picks a category tile, types a keyword and fires
 * the keyboard's search action, then reads that category's result section. The first test runs
 * with the local TestServer, waits for its answers, follows the first hit and checks which detail
 * screen it starts. The second runs without the server and checks each category's first bundled
 * entry, and the third checks that a blank keyword is turned away.
 */
package com.garnevia.kailitour.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.SearchActivity;
import com.garnevia.kailitour.food.FoodDetailActivity;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.tourIn.GuideDetailActivity;
import com.garnevia.kailitour.tourIn.LineDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.home.HomeScreens.home;
import static com.garnevia.kailitour.home.HomeScreens.next;
import static com.garnevia.kailitour.home.HomeScreens.row;
import static com.garnevia.kailitour.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search by category from the home search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void tearDown() {
        // Runs after every test, also after those that never call TestServer.start, so no test
        // inherits a server started by another.
        TestServer.stop();
    }

    @Test
    public void searchesTheServerCategoriesByKeyword() throws Exception {
        // Started before the home activity is built, so every screen this test opens exists while
        // the server is up.
        TestServer.start();
        MainActivity main = home();
        // category tile, result section, the hits for 西江, the screen a hit opens
        Object[][] categories = {
                {0, R.id.menpiao, "西江千户苗寨", TicketDetailActivity.class},
                {1, R.id.xianlu, "西江千户苗寨+郎德上寨2日跟团游", LineDetailActivity.class},
                {2, R.id.meishi, "西江苗寨长桌宴", FoodDetailActivity.class},
                {3, R.id.daoyou, "杨阿妹|张玲玲|", GuideDetailActivity.class}};
        // Each row of categories is one full round: back to the home activity, a fresh
        // SearchActivity, one tile, one search and one click on a hit; screens from earlier rounds
        // are left as they are.
        for (Object[] category : categories) {
            main.findViewById(R.id.serachll).performClick();
            SearchActivity search = next(main, SearchActivity.class);
            // Column 0 is the tile's adapter position in rv_search_category; clicking the view
            // row() gives for it selects the category before the search runs.
            row((RecyclerView) search.findViewById(R.id.rv_search_category), (Integer) category[0]).performClick();
            search("西江", search);
            // Column 1 is the result section's id; the guide section keeps its hits in a nested
            // RecyclerView rather than in the fixed menpiao_1 entry, hence the branch below.
            View section = search.findViewById((Integer) category[1]);
            View hit;
            if (section.getId() == R.id.daoyou) {
                RecyclerView guides = (RecyclerView) section.findViewById(R.id.recycler);
                // The guide list's adapter is set only after the server's answer, so the test
                // polls with waitFor before counting rows.
                waitFor(() -> guides.getAdapter() != null);
                // Names are joined with a trailing bar, so two hits A and B give "A|B|", the exact
                // form of column 2; a missing or extra guide changes the string and fails the
                // assert.
                String names = "";
                for (int i = 0; i < guides.getAdapter().getItemCount(); i++) {
                    names += ((TextView) row(guides, i).findViewById(R.id.tv_name)).getText() + "|";
                }
                assertEquals(category[2], names);
                hit = row(guides, 0);
            } else {
                // Waiting for sv_search to become visible keeps the read of menpiao_1 from running
                // before the server's answer is shown.
                waitFor(() -> search.findViewById(R.id.sv_search).getVisibility() == View.VISIBLE);
                hit = section.findViewById(R.id.menpiao_1);
                assertEquals(category[2], ((TextView) hit.findViewById(R.id.tv_search_result_name)).getText().toString());
            }
            hit.performClick();
            // started() gives the intent the search screen started last; its component must be the
            // detail activity in column 3.
            assertEquals(((Class<?>) category[3]).getName(), started(search).getComponent().getClassName());
        }
    }

    @Test
    public void bundledSearchShowsEachCategorysList() throws Exception {
        // Without TestServer.start the search reads bundled results, so the visibility check below
        // runs straight after the search with no wait.
        MainActivity main = home();
        // tile, its section and first entry: 门票 线路 美食 导游 攻略 特产 酒店 讲解员 租车 (娱乐's hits show
        // pictures from fixed outside addresses, which a test must not fetch)
        Object[][] categories = {
                {0, R.id.menpiao, "西江千户苗寨"}, {1, R.id.xianlu, "西江千户苗寨2日跟团游"},
                {2, R.id.meishi, "亮欢寨酸汤鱼(营盘东路店)"}, {3, R.id.daoyou, "杨阿妹"},
                {4, R.id.gonglue, "凯里苗侗风情九日深度攻略"}, {5, R.id.gonglue, "雷山银球茶"},
                {7, R.id.gonglue, "贵州文旅嘉途酒店"}, {8, R.id.daoyou, "张玲玲"}, {9, R.id.zuche, "大众朗逸"}};
        // Several tiles share a section id (gonglue, daoyou), so only the section id decides which
        // way the first entry is read.
        for (Object[] category : categories) {
            main.findViewById(R.id.serachll).performClick();
            SearchActivity search = next(main, SearchActivity.class);
            row((RecyclerView) search.findViewById(R.id.rv_search_category), (Integer) category[0]).performClick();
            search("凯里", search);
            assertEquals(View.VISIBLE, search.findViewById(R.id.sv_search).getVisibility());
            View section = search.findViewById((Integer) category[1]);
            // The guide section's first entry is the name in the first row of its nested list;
            // every other section shows it in the fixed menpiao_1 view.
            TextView first = section.getId() == R.id.daoyou
                    ? (TextView) row((RecyclerView) section.findViewById(R.id.recycler), 0).findViewById(R.id.tv_name)
                    : (TextView) section.findViewById(R.id.menpiao_1).findViewById(R.id.tv_search_result_name);
            assertEquals(category[2], first.getText().toString());
        }
    }

    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.serachll).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        // A keyword of one space must be refused just like an empty one.
        search(" ", search);
        assertTrue(ShadowToast.showedToast("请输入要搜索的内容"));
        // The result area stays GONE, so no results were shown for the refused keyword.
        assertEquals(View.GONE, search.findViewById(R.id.sv_search).getVisibility());
    }

    /**
     * Types the keyword into et_search and calls onEditorAction with IME_ACTION_SEARCH, the path a
     * keyboard's search key takes, so the activity's editor-action listener runs the search.
     */
    private static void search(String keyword, SearchActivity search) {
        EditText text = (EditText) search.findViewById(R.id.et_search);
        text.setText(keyword);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
