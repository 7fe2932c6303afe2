/*
 * Binds the shop cart screen's views into the activity's fields and routes their clicks. inject
 * looks up each view by id through the Finder and casts it into the matching field. For the
 * select-all box, the pay button and the edit button, it also installs a listener that passes the
 * clicked view to the activity's single onViewClicked, which tells them apart by id. reset clears
 * the same six fields that inject assigns.
 */
package com.garnevia.kailitour.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class ShopCartActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ShopCartActivity target, Object source) {
        View view;
        // The description string names the field and method being bound, so a lookup that fails in
        // source can report which binding it was.
        view = finder.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
        target.cbSelectAll = (CheckBox) view;
        // Each of the three listeners forwards the raw view; the activity switches on
        // view.getId(), so these ids must match its case labels.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
        target.tvToPay = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The total-price text, the list and the complete text are only assigned; none of them
        // gets a listener here.
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
        target.tv_edit = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete'");
        target.tv_complete = (TextView) view;
    }

    /**
     * reset nulls each field that inject sets, so the activity stops holding those views.
     */
    public static void reset(ShopCartActivity target) {
        target.cbSelectAll = null;
        target.tvToPay = null;
        target.tvTotalPrice = null;
        target.recyclerView = null;
        target.tv_edit = null;
        target.tv_complete = null;
    }
}
