/*
 * Fills a TabLayout with text tabs built from an array of titles and attaches selection listeners.
 * OnTabSelctedListener only gives the TabLayout listener type another name.
 */
package com.garnevia.kailitour.utils.assist;

import android.support.design.widget.TabLayout;

public class TabLayoutAssist {

    /**
     * 选中、取消选中和再次选中 tab 的回调
     */
    public interface OnTabSelctedListener extends TabLayout.OnTabSelectedListener {
    }

    /**
     * 按标题依次添加 tab，原有的先清掉
     */
    public static void setTabs(TabLayout tabLayout, String[] titles) {
        // Clearing first makes repeated calls replace the tabs rather than append to them. An
        // empty array leaves no tabs.
        tabLayout.removeAllTabs();
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }

    public static void setOnTabSelectedLister(TabLayout tabLayout, OnTabSelctedListener listener) {
        // addOnTabSelectedListener adds rather than replaces, so calling this twice delivers every
        // event to both listeners.
        tabLayout.addOnTabSelectedListener(listener);
    }
}
