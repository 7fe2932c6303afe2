/*
 * Binds the food detail screen's view fields to the views found in a source by resource id, and
 * sends clicks from seven of those views to the activity's one onViewClicked handler. inject looks
 * up each id, casts the view to the field's declared type and stores it on the target; reset later
 * nulls the same fields so the activity stops holding the views. inject needs the layout to be in
 * place already, because every lookup is a required one.
 */
package com.garnevia.kailitour.food;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class FoodDetailActivity$$ViewInjector {
  /**
   * The finder decides how source is searched, so this code works the same whatever holds the
   * layout; the one local view is reused for every lookup, and target is final so the anonymous
   * listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.food.FoodDetailActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field or method in that failure; the cast on the next line throws if the layout
    // holds a different view class.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (com.garnevia.kailitour.widget.FlyBanner) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (android.widget.ImageView) view;
    // Every listener passes the clicked view on as p0, so onViewClicked must tell the seven
    // sources apart by view id rather than by which listener fired.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_set_meal, "field 'rlSetMeal'");
    target.rlSetMeal = (android.support.v7.widget.RecyclerView) view;
    // This view is both stored in a field and given a listener, because the activity hides it
    // after the full product list is shown.
    view = finder.findRequiredView(source, R.id.tv_mealmore, "field 'tvMealmore' and method 'onViewClicked'");
    target.tvMealmore = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend'");
    target.rlRecommend = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_title_total, "field 'tvTitleTotal'");
    target.tvTitleTotal = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_business_hour, "field 'tvBusiness_hour'");
    target.tvBusiness_hour = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_1, "field 'ivComment1'");
    target.ivComment1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_2, "field 'ivComment2'");
    target.ivComment2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_3, "field 'ivComment3'");
    target.ivComment3 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_4, "field 'ivComment4'");
    target.ivComment4 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comments_num, "field 'tvCommentsNum'");
    target.tvCommentsNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_socre, "field 'tvCommentSocre'");
    target.tvCommentSocre = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tv_comment_content'");
    target.tv_comment_content = (android.widget.TextView) view;
    // The all-comments row is kept as a field so that it can be hidden when only one comment
    // exists, and it is also wired to open the comment list.
    view = finder.findRequiredView(source, R.id.rl_all_comment, "field 'rl_all_comment' and method 'onViewClicked'");
    target.rl_all_comment = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_business_spec, "field 'll_business_spec'");
    target.ll_business_spec = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // rl_address gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }
  /**
   * Clears exactly the 25 fields that inject assigned, in the same order; the click listeners set
   * on the views are left attached.
   */
  public static void reset(com.garnevia.kailitour.food.FoodDetailActivity target) {
    target.viewPager = null;
    target.ivBack = null;
    target.rlSetMeal = null;
    target.tvMealmore = null;
    target.rlRecommend = null;
    target.tvTitleTotal = null;
    target.tvAddress = null;
    target.tvBusiness_hour = null;
    target.ivComment1 = null;
    target.ivComment2 = null;
    target.ivComment3 = null;
    target.ivComment4 = null;
    target.tvScore = null;
    target.tvCommentsNum = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvCommentSocre = null;
    target.tvDate = null;
    target.tv_comment_content = null;
    target.rl_all_comment = null;
    target.ll_comment = null;
    target.ll_business_spec = null;
    target.ivPhone = null;
    target.ivShare = null;
    target.ivCollect = null;
  }
}
