/*
 * Binds LookCommentActivity's rating label, score, comment text, four image slots and their
 * container to its fields. inject finds each id in source, casts the view and assigns it; a
 * missing id or a different widget type fails there. reset nulls the same eight fields.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class LookCommentActivity$$ViewInjector
{
    /**
     * Must run after the activity's content view is set, since every lookup is required and the
     * load callback later toggles the image container ll.
     */
    public static void inject(ButterKnife.Finder finder, final LookCommentActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood'");
        target.tvGood = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_socre, "field 'tvSocre'");
        target.tvSocre = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = (TextView)view;
        view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
        target.iv1 = (ImageView)view;
        view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
        target.iv2 = (ImageView)view;
        view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
        target.iv3 = (ImageView)view;
        view = finder.findRequiredView(source, R.id.iv_4, "field 'iv4'");
        target.iv4 = (ImageView)view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (LinearLayout)view;
    }

    public static void reset(LookCommentActivity target)
    {
        target.tvGood = null;
        target.tvSocre = null;
        target.tvComment = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.ll = null;
    }
}
