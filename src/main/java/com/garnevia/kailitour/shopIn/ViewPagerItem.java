/*
 * Shows a horizontally swiping banner that loops without end, scrolls itself every 3 seconds and
 * draws a dot indicator centred at the bottom. initView looks up the pager and styles the
 * indicator, so it must run before setData, getViewPager or disableIndicator touch the field.
 * Pages come from a fixed list of three image URLs or from the static loadData. That method asks
 * the ad-list endpoint for a path on an IO thread, returns to the main thread and hands the result
 * to a Callback. The instance loadData wraps that request in a progress dialog and passes the
 * image URLs to setData, which builds a new BannerAdapter on every call.
 */
package com.garnevia.kailitour.shopIn;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.BannerListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ViewPagerItem extends Item {
  UltraViewPager viewPager;

  public ViewPagerItem(Activity activity) {
    super(activity);
  }

  @Override protected void initView() {
    viewPager = (UltraViewPager) findViewById(R.id.viewpager);
    // 2 * 1024 * 1024 - 1 evaluates to 2097151, the ratio the pager uses for its virtual page
    // range once infinite looping is switched on in the next line.
    viewPager.setInfiniteRatio(2 * 1024 * 1024 - 1);
    viewPager.setInfiniteLoop(true);

    //initialize built-in indicator
    viewPager.initIndicator();

    //set style of indicators
    viewPager.getIndicator()
        .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
        .setFocusColor(Color.parseColor("#66ffffff"))
        .setNormalColor(Color.WHITE)
        .setMargin(0, 0, 0, 20)
        .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
            activity.getResources().getDisplayMetrics()))
        .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
            activity.getResources().getDisplayMetrics()));

    //set the gravity of indicator
    viewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

    //construct built-in indicator, and add it to  UltraViewPager
    viewPager.getIndicator().build();
  }

  public UltraViewPager getViewPager() {
    return viewPager;
  }

  public void disableIndicator() {
    viewPager.disableIndicator();
  }

  /**
   * Fills the pager with three fixed remote images instead of server data; apart from where the
   * list comes from, it behaves like setData(List).
   */
  public void setData() {
    List<String> list = new ArrayList<>();

    list.add(
        "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1516016950&di=d022bbb2495c11e4a5c2d8ca4ca93ee3&src=http://www.wallcoo.com/nature/Amazing_Color_Landscape_2560x1600/wallpapers/1280x720/Amazing_Landscape_131.jpg");
    list.add(
        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1516027034433&di=2ba28f2e8a4ea5ffbe84202ce5838a45&imgtype=0&src=http%3A%2F%2Fwww.wallcoo.com%2Fnature%2FAmazing_Color_Landscape_2560x1600%2Fwallpapers%2F1280x720%2FAmazing_Landscape_25.jpg");
    list.add(
        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1516027034433&di=fe47f8defc1692a8b1f21c93cb909989&imgtype=0&src=http%3A%2F%2Fimg2.niutuku.com%2Fdesk%2F1207%2F1020%2Fntk141744.jpg");



    BannerAdapter bannerAdapter = new BannerAdapter(list);
    viewPager.setAdapter(bannerAdapter);
    viewPager.setAutoScroll(3000);
  }

  /**
   * 设置图片
   */
  public void setData(List<String> list) {
    // A fresh adapter replaces any earlier one, so calling this again swaps the whole page set;
    // BannerAdapter.addData is the path that appends instead.
    BannerAdapter bannerAdapter = new BannerAdapter(list);
    viewPager.setAdapter(bannerAdapter);
    // The timer starts once the pager has its adapter. The interval is in milliseconds, so 3000
    // moves one page every 3 seconds.
    viewPager.setAutoScroll(3000);
  }

  /**
   * Builds the request from the account, its signature from Utils.sign and the banner path, then
   * subscribes on Schedulers.io with delivery on the main thread, so the callback may touch views.
   * With isStringList false, the raw outer list goes to onSuccess, so the caller's Callback type
   * must expect that list; the raw Callback type does not check it.
   */
  public static <T> void loadData(Activity activity, final String path, final boolean isStringList,
      final Callback callback) {
    SharedPreferenceUtil.getString(activity.getBaseContext(), "phone", "");
    Map<String, String> params = new HashMap<>();
    params.put("appkeys", "YOUR_APP_KEY");
    params.put("account", Constants.account);
    params.put("sign", Utils.sign(Constants.account));
    params.put("path", path);
    RxService.createApi(Api.class)
        .getAdList(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BannerListBean>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            // Any network or parsing error reaches the caller with an empty message rather than
            // the exception text.
            callback.onFail("");
          }

          @Override public void onNext(BannerListBean response) {
            LogUtil.e("轮播图--path="
                + path
                + "------onNext: "
                + new Gson().toJson(response));
            if (response != null) {
              // Code 0 is the success case; any other code passes the server's message to onFail.
              if (response.getCode() == 0) {
                if (isStringList) {
                  List<String> adList = new ArrayList<>();
                  // Flattens in order: two list entries holding two and one ad entries give three
                  // URLs, the first entry's two followed by the second's one.
                  for (BannerListBean.DataBean.ListBean listBean : response.getData().getList()) {
                    for (BannerListBean.DataBean.ListBean.AdArrayBean arrayBean : listBean.getAdArray()) {
                      adList.add(arrayBean.getImageUrl());
                    }
                  }
                  callback.onSuccess(adList);
                } else {
                  callback.onSuccess(response.getData().getList());
                }
              } else {
                callback.onFail(response.getMessage());
              }
            }
          }
        });
  }

  /**
   * Both outcomes close the progress dialog opened here, then either show the loaded images or
   * toast the failure message.
   */
  public void loadData(String path) {
    UIUtils.showProgressDialog(activity, "数据加载中...");
    loadData(activity, path, true, new Callback<List<String>>() {
      @Override public void onSuccess(List<String> data) {
        UIUtils.closeProgressDialog();
        ViewPagerItem.this.setData(data);
      }

      @Override public void onFail(String message) {
        UIUtils.closeProgressDialog();
        UIUtils.showToast(activity, message);
      }
    });
  }

  /**
   * One page per string in the list; the adapter keeps the list it was given rather than a copy,
   * so addData also grows the caller's list.
   */
  public static class BannerAdapter extends PagerAdapter {
    List<String> list;
    int resId;

    public BannerAdapter(List<String> list) {
      this.list = list;
    }

    /**
     * Needs a non-null list, although getCount tolerates null; notifyDataSetChanged makes the
     * pager pick up the added pages.
     */
    public void addData(List<String> list) {
      this.list.addAll(list);
      notifyDataSetChanged();
    }

    @Override public void notifyDataSetChanged() {
      super.notifyDataSetChanged();
    }

    @Override public int getCount() {
      return list == null ? 0 : list.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    /**
     * Inflates the banner layout without a parent, hands the string at this position to
     * UIUtils.showImage and adds the view to the container; that same view is the key returned to
     * the pager and later removed in destroyItem.
     */
    @Override public Object instantiateItem(ViewGroup container, int position) {
      final View view =
          LayoutInflater.from(container.getContext()).inflate(R.layout.item_main_banner, null);
      final ImageView imageView = (ImageView) view.findViewById(R.id.iv_main_banner);
      String url = list.get(position);
      if (!TextUtils.isEmpty(url)) {
        if (!url.startsWith("http")) {
          try {
            resId = Integer.parseInt(url);
          } catch (NumberFormatException ignored) {
          }
        }
      } else {
        resId = R.mipmap.default_180x180;
      }
      UIUtils.showImage(container.getContext(), url, imageView);
      container.addView(view);
      return view;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
  }

  /**
   * Result channel for the static loadData; both methods are called on the main thread.
   */
  public interface Callback<T> {

    void onSuccess(T data);

    void onFail(String message);
  }
}
