/*
 * Binds the ticket detail screen's views to its fields and click handler. For each layout id it
 * looks the view up in source through ButterKnife's Finder, casts it to the field's type and
 * stores it on the target. For seven ids it also attaches a click listener that passes the tapped
 * view to target.onViewClicked. inject must run after the layout is inflated, because
 * findRequiredView fails with the given description when an id is missing; reset later clears the
 * stored fields.
 */
package com.garnevia.kailitour.ticket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TicketDetailActivity$$ViewInjector {
  /**
   * Each description string names the field or method that needs the id, so a missing view's error
   * shows what asked for it. Views bound only as "method" (iv_back, iv_share, rl_ticket_more_2)
   * get a listener but no field; the activity reaches rl_ticket_more_2 through findViewById
   * instead.
   */
  public static void inject(ButterKnife.Finder finder, final TicketDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_openTime_service, "field 'tv_openTime_service'");
    target.tv_openTime_service = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = (TextView) view;
    // Every listener goes to the same onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ticket_list, "field 'll_ticket_list'");
    target.ll_ticket_list = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_hotels, "field 'hotels'");
    target.hotels = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rv_spot, "field 'rv_spot'");
    target.rv_spot = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rv_line, "field 'rv_line'");
    target.rv_line = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_ticket_comtent, "field 'tv_ticket_comtent'");
    target.tv_ticket_comtent = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_tickets_type, "field 'rv_tickets_type'");
    target.rv_tickets_type = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onViewClicked'");
    target.rl_comment = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_spot_decribe, "field 'rlSpotDescribe' and method 'onViewClicked'");
    target.rlSpotDescribe = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onViewClicked'");
    target.iv_like = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_ticket_more_2, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls each of the fifteen injected fields so the target no longer holds the views. Only fields
   * are touched here, so the listeners set by inject stay on the views.
   */
  public static void reset(TicketDetailActivity target) {
    target.tv_openTime_service = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_comment = null;
    target.tv_score = null;
    target.tv_address = null;
    target.ll_ticket_list = null;
    target.hotels = null;
    target.rv_spot = null;
    target.rv_line = null;
    target.tv_ticket_comtent = null;
    target.rv_tickets_type = null;
    target.rl_comment = null;
    target.rlSpotDescribe = null;
    target.iv_like = null;
  }
}
