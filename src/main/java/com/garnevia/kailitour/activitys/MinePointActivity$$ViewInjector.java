/*
 * Binds MinePointActivity's list, point total and level icon to its fields; inject fails if an id
 * is missing or has another widget type, and reset nulls the three references again.
 */
package com.garnevia.kailitour.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class MinePointActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final MinePointActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
        target.recyclerView = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = (TextView)view;
        view = finder.findRequiredView(source, R.id.iv_level, "field 'iv_level'");
        target.iv_level = (ImageView)view;
    }

    /**
     * Leaves the views themselves untouched; only this activity's references are cleared.
     */
    public static void reset(MinePointActivity target)
    {
        target.recyclerView = null;
        target.tv_score = null;
        target.iv_level = null;
    }
}
