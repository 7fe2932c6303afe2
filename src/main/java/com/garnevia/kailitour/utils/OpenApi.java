/*
 * Wraps the app's server calls in static helpers. Each helper builds a parameter map, sends it
 * through an Api from RxService, and delivers the parsed reply on the Android main thread. Every
 * map built here carries appkeys, account and sign. Calls tied to a user also add the phone number
 * stored in SharedPreferences under "phone" as username. Results go back through Callback, which
 * has only onSuccess, or Callback2, which adds onFail; with plain Callback, server errors appear
 * only as toasts. The pay method instead posts through RequestTool on Utils.pool and returns raw
 * text, while get and RedSubscriber let a caller supply its own observable.
 */
package com.garnevia.kailitour.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garnevia.kailitour.bean.CanUsedCoupon;
import com.garnevia.kailitour.bean.CollectionResponse;
import com.garnevia.kailitour.bean.DaoYouDetailResponse;
import com.garnevia.kailitour.bean.DaoYouListResponse;
import com.garnevia.kailitour.bean.DiscussListResponse;
import com.garnevia.kailitour.bean.GetCouponBean;
import com.garnevia.kailitour.bean.GuidePriceResponse;
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.bean.MemberInfoResponse;
import com.garnevia.kailitour.bean.OrderListBean;
import com.garnevia.kailitour.bean.PayOrderResponse;
import com.garnevia.kailitour.bean.SaveGuideOrderResponse;
import com.garnevia.kailitour.bean.SimpleResponse;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.mine.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state of its own: every helper is static and asks RxService for an Api on each call, so
 * separate calls do not share anything here and may run at the same time.
 */
public class OpenApi {

    /**
     * Success-only callback. Methods that take it report failures themselves, by toast, by log or
     * not at all, so onSuccess may simply never be called and a caller should not block waiting
     * for it.
     */
    public interface Callback<T> {
        void onSuccess(T t);
    }

    /**
     * In this class a network or Rx error reaches onFail with an empty string, while a non-zero
     * server code passes the server's getMessage(). An empty msg therefore means the request
     * itself failed rather than being rejected.
     */
    public interface Callback2<T> extends Callback<T> {
        void onFail(String msg);
    }

    /**
     * Adds a product, company or business to the logged-in user's collection and reports the
     * outcome only by toast. When Constants.isImitationData is set it returns at once, and when no
     * phone is stored it opens LoginActivity instead of sending anything.
     */
    public static void collect(final Context context, String productId, String companyId, String businessId) {
        if (Constants.isImitationData) {
            return;
        }
        // The stored "phone" value serves as the username; an empty or missing one counts as not
        // logged in, which is why this method stops before building a request.
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        if (TextUtils.isEmpty(username)) {
            LoginActivity.show(context);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        // The sign here is derived from the account together with the username, so it differs per
        // user; calls that send no user use the one-argument sign(account) instead.
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        // Only non-empty ids are sent: null or "" leaves the key out of the map entirely, so a
        // caller may pass any subset of the three ids.
        if (!TextUtils.isEmpty(productId)) {
            params.put("productId", productId);
        }
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        }
        if (!TextUtils.isEmpty(businessId)) {
            params.put("businessId", businessId);
        }

        // The dialog opened here is closed in onNext and again in onCompleted or onError, so it is
        // taken down on every way the request can end.
        UIUtils.showProgressDialog(context,"正在收藏...");
        Api api = RxService.createApi(Api.class);
        Observable<SimpleResponse> observable = api.addCollection(params);
        // subscribeOn moves the HTTP call onto the IO scheduler and observeOn brings the callbacks
        // back to the main thread, which the Toast calls and caller callbacks need.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(SimpleResponse response) {
                        // Logs the whole reply serialised by Gson on every response; a null reply
                        // is logged as the text "null" before the branch below handles it.
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        if (response != null) {
                            int code = response.getCode();
                            // A code of 0 means success. Any other code shows the server's own
                            // message, and a null body shows a parse-failure toast; no callback
                            // exists here, so the caller is never told which happened.
                            if (code == 0) {
                                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Removes one collected entry identified by enshrineId. Unlike collect it checks neither the
     * imitation flag nor the login, so an empty username is put into the map and passed to
     * Utils.sign as it is.
     */
    public static void clearCollect(final Context context, String enshrineId, final Callback<Boolean> callback) {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("enshrineId", enshrineId);

        UIUtils.showProgressDialog(context,"删除收藏...");
        Api api = RxService.createApi(Api.class);
        Observable<SimpleResponse> observable = api.clearCollection(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(SimpleResponse response) {
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        if (response != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                // The callback receives true only on code 0. On a server error, a
                                // null body or a network error it is never called, so a caller
                                // must not rely on it to reset its own UI.
                                callback.onSuccess(true);
                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Fetches the stored user's collection with no paging parameters and passes only getDatas() of
     * the reply to callback when the code is 0.
     */
    public static void getCollectList(final Context context, final Callback<CollectionResponse.DatasBean> callback) {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);

        UIUtils.showProgressDialog(context,"获取收藏中...");
        Api api = RxService.createApi(Api.class);
        Observable<CollectionResponse> observable = api.collectList(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectionResponse>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are only logged here; callback is not called and no toast
                        // appears.
                        LogUtil.d("wisely------e:"+e.toString());
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(CollectionResponse response) {
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        if (response != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                callback.onSuccess(response.getDatas());
                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Loads member info for the stored user and passes getDatas() to callback on code 0. No
     * progress dialog is opened for this request, and other codes only produce a toast.
     */
    public static void getMemberInfo(final Context context, final Callback<MemberInfoResponse.DatasBean> callback) {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);

        Api api = RxService.createApi(Api.class);
        Observable<MemberInfoResponse> observable = api.getMemberInfo(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely------e:"+e.toString());
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(MemberInfoResponse response) {
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        if (response != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                callback.onSuccess(response.getDatas());
                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Fetches the comments for one order. pageIndex "1" and pageSize "10" are fixed, so only the
     * first page of ten is ever asked for and callers cannot page further through this method.
     */
    public static void getOrderCommend(final Context context, String orderId, final Callback<DiscussListResponse.DatasBean> callback) {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("pageIndex", "1");
        params.put("pageSize", "10");
        params.put("orderId", orderId);

        Api api = RxService.createApi(Api.class);
        Observable<DiscussListResponse> observable = api.getCommentContent(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscussListResponse>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely------e:"+e.toString());
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(DiscussListResponse response) {
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        if (response != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                callback.onSuccess(response.getDatas());
                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Claims a coupon by id, which is sent as its decimal text, so 42 becomes "42". Both result
     * branches toast the same getMessage() text, so success and failure look alike to the user,
     * and no callback tells the caller the outcome.
     */
    public static void getCoupon(final Context context, int couponId) {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("couponId", "" + couponId);

        Api api = RxService.createApi(Api.class);
        Observable<GetCouponBean> couponBeanObservable = api.getCoupon(params);
        couponBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCouponBean>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(GetCouponBean response) {
                        if (response.getCode() == 0) {
                            ToastUtils.showToast(context, response.getMessage());
                        } else {
                            ToastUtils.showToast(context, response.getMessage());
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Lists coupons usable for product pid at the given order amount, ten per page from pageIndex.
     * amount becomes text through Java's double-to-string, so 99 is sent as "99.0" and 12.5 as
     * "12.5".
     */
    public static void getRecommendUsedCoupon(final Context context, String pid, double amount, int pageIndex, final Callback<CanUsedCoupon.DatasBean> callback) {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("pid", pid);
        params.put("amount", "" + amount);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "10");

        Api api = RxService.createApi(Api.class);
        Observable<CanUsedCoupon> couponObservable = api.canUsedCoupon(params);
        couponObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CanUsedCoupon>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely------e:"+e.toString());
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(CanUsedCoupon coupon) {
                        // Success passes getDatas() to callback; other codes only toast and
                        // network errors are only logged, so callback runs at most once and only
                        // on code 0.
                        if (coupon.getCode() == 0) {
                            callback.onSuccess(coupon.getDatas());
                        } else {
                            Toast.makeText(context, coupon.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Fetches the first page of ten orders of every type ("all") for the stored user; the progress
     * dialog shows the same text as getCollectList.
     */
    public static void getOrderList(final Context context, final Callback<OrderListBean.DatasBean> callback) {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("pageSize", "10");
        params.put("pageIndex", "1");
        params.put("username", username);
        params.put("orderType", "all");

        UIUtils.showProgressDialog(context, "获取收藏中...");
        Api api = RxService.createApi(Api.class);
        Observable<OrderListBean> observable = api.QueryOrderList(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderListBean>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely------e:" + e.toString());
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(OrderListBean response) {
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        if (response != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                callback.onSuccess(response.getDatas());
                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Each of the four public list methods differs only in the typeId text it passes to the
     * private getDaoYouList: "164" here, then "165", "166" and "167". map holds extra filters and
     * may be null.
     */
    public static void getSiJiList(final Context context, int pageIndex, final Callback<DaoYouListResponse> callback,Map<String,String> map) {
        getDaoYouList(context, pageIndex, "164", callback,map);
    }

    /**
     * Shares its name with the private overload below. Passing a String typeId as the third
     * argument selects that five-parameter overload, so this call does not recurse into itself.
     */
    public static void getDaoYouList(final Context context, int pageIndex, final Callback<DaoYouListResponse> callback,Map<String,String> map) {
        getDaoYouList(context, pageIndex, "165", callback,map);
    }

    public static void getDianZiDaoYouList(final Context context, int pageIndex, final Callback<DaoYouListResponse> callback,Map<String,String> map) {
        getDaoYouList(context, pageIndex, "166", callback,map);
    }

    public static void getJiangJieList(final Context context, int pageIndex, final Callback<DaoYouListResponse> callback,Map<String,String> map) {
        getDaoYouList(context, pageIndex, "167", callback,map);
    }

    /**
     * Builds a paged list request signed with the account-only sign and carrying no username, so
     * nothing sent depends on the stored phone. Ten items per page are requested at the given
     * pageIndex.
     */
    private static void getDaoYouList(final Context context, int pageIndex, String typeId, final Callback<DaoYouListResponse> callback,Map<String,String> map) {
        String username = SharedPreferenceUtil.getString(context, "phone", "");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageIndex", pageIndex+"");
        params.put("pageSize", "10");
        params.put("typeId", typeId);
        // putAll runs after the fixed entries, so the caller's map wins on any key clash:
        // {"pageSize":"20"} replaces "10", and a "typeId" entry would replace the one chosen by
        // the public wrapper.
        if(map != null){
            params.putAll(map);
        }

        Api api = RxService.createApi(Api.class);
        Observable<DaoYouListResponse> observable = api.getDaoYouList(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DaoYouListResponse>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely------e:" + e.toString());
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(DaoYouListResponse response) {
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        if (response != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                // The whole response object is handed on, not only getDatas(), so
                                // callers can read every field of the reply.
                                callback.onSuccess(response);
                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Fetches the detail of one product pid, signed with the account only and sending no username,
     * and passes the whole response to callback on code 0.
     */
    public static void getDaoYouDetail(final Context context, String pid, final Callback<DaoYouDetailResponse> callback) {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pid", pid);

        Api api = RxService.createApi(Api.class);
        Observable<DaoYouDetailResponse> observable = api.getDaoYouDetail(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DaoYouDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely------e:" + e.toString());
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(DaoYouDetailResponse response) {
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        if (response != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                callback.onSuccess(response);
                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * 保存导游订单
     *
     * @param context
     * @param pid
     * @param date
     * @param edate
     * @param contactName
     * @param contactMobile
     * @param idcard
     * @param memo
     * @param code
     * @param callback
     */
    public static void saveGuideOrder(Context context, String pid, String date, String edate,
                                      String contactName, String contactMobile, String idcard, String memo,
                                      String code,
                                      final Callback2<SaveGuideOrderResponse> callback) {

        // Creates a guide order for the stored user. There is no progress dialog here, so the
        // caller owns any loading UI and must clear it in both onSuccess and onFail.
        Api api = RxService.createApi(Api.class);
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("username", username);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("pid", pid);
        params.put("date", date);
        params.put("edate", edate);
        params.put("contactName", contactName);
        params.put("contactMobile", contactMobile);
        // The order is always for one person: quantity is fixed at "1" and the single id number
        // given goes under credentials_1 with type "Idcard".
        params.put("credentialsType_1", "Idcard");
        params.put("credentials_1", idcard);
        params.put("memo", memo);
        params.put("quantity", "1");
        // The optional code is sent only when non-empty, so both null and "" leave the key out of
        // the request.
        if(!TextUtils.isEmpty(code)){
            params.put("code",code);
        }
        api.saveGuideOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveGuideOrderResponse>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted only logs; all outcomes reach the caller from onNext or
                        // onError.
                        LogUtil.d("wisely-------onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely------onError:" + e.toString());
                        // Network and parsing errors become onFail(""); a non-zero server code
                        // becomes onFail with the server message in onNext.
                        callback.onFail("");
                    }

                    @Override
                    public void onNext(SaveGuideOrderResponse saveOrderBean) {
                        LogUtil.d("wisely---json--save_order:" + (new Gson().toJson(saveOrderBean)));
                        if (saveOrderBean.getCode() == 0) {
                            callback.onSuccess(saveOrderBean);
                        } else {
                            callback.onFail(saveOrderBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 支付导游
     *
     * @param context
     * @param sn
     * @param callback
     */
    public static void payGuideOrder(Context context, String sn, final Callback2<PayOrderResponse> callback) {
        // Submits payment for the order identified by sn, signed from the account and stored phone
        // like saveGuideOrder. It reports through callback with the same rule: empty text on a
        // network error, server message on a non-zero code.
        Api api = RxService.createApi(Api.class);
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("username", username);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("sn", sn);

        RxService.createApi(Api.class).payGuideOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayOrderResponse>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d("wisely----onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely-----onError:" + e.toString());
                        callback.onFail("");
                    }

                    @Override
                    public void onNext(PayOrderResponse response) {
                        // The whole reply is logged as JSON before the code is checked.
                        LogUtil.d("wisely------导游数据:" + (new Gson().toJson(response)));
                        if (response.getCode() == 0) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFail(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike the other helpers, runs on the Utils.pool executor and posts through RequestTool
     * rather than the Rx schedulers; reading SharedPreferences and building params happen on that
     * pool thread. Any reply body reaches onSuccess as raw text with no code check, so the caller
     * must parse it and decide whether payment went through; only a VolleyError leads to
     * onFail("").
     */
    public static void pay(final Context context, final String paymentPluginId, final String sn, final String amount,final Callback2<String> callback) {
        Utils.pool.execute(new Runnable() {
            @Override
            public void run() {
                // The target is a fixed base address joined with Constants.PayOrderUrl rather than
                // an Api method.
                String url = "https://www.tour-api.example/jk/" + Constants.PayOrderUrl;
                LogUtil.e("url=" + url);
                HashMap<String, String> params = new HashMap<>();
                params.put("amount", amount);
                params.put("sn", sn);
                params.put("paymentPluginId", paymentPluginId);
                // type is always "payment"; amount arrives already as text and is sent unchanged.
                params.put("type", "payment");
                String username = SharedPreferenceUtil.getString(context, "phone", "");
                // sign here comes from Utils.getSign(username), not the sign(account, username)
                // form the Rx calls use; getGuideMoney uses the same form as this method.
                params.put("sign", Utils.getSign(username));
                params.put("appkeys", "YOUR_APP_KEY");
                params.put("account", Constants.account);
                params.put("username", username);

                RequestTool.getInstance().Request2NetForPost(url, params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("s=" + s);
                        // The body is passed on exactly as received, including any error payload
                        // the server returns with a success status.
                        callback.onSuccess(s);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtil.e("volleyError=" + volleyError);
                        callback.onFail("");
                    }
                });
            }
        });
    }

    /**
     * Fetches the hot line list signed with the account only, with no user, paging or progress
     * dialog.
     */
    public static void getHotLineList(Context context, final Callback2<HotLineResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));

        Api api = RxService.createApi(Api.class);
        Observable<HotLineResponse> observable = api.getHotlineList(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotLineResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors give onFail with empty text, matching the other Callback2
                        // helpers.
                        callback.onFail("");
                    }

                    @Override
                    public void onNext(HotLineResponse response) {
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        // A null response matches neither branch, so neither onSuccess nor onFail
                        // runs for it.
                        if (response != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                callback.onSuccess(response);
                            } else {
                                callback.onFail(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Requests ten tickets sorted by salesSort "desc", starting at pageIndex "0" where the other
     * list calls here use "1". The capacity 8 is only a sizing hint for the six entries.
     */
    public static void getHotTicketList(Context context, final Callback2<TicketListResponse> callback) {
        Api api = RxService.createApi(Api.class);
        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageIndex", "0");
        params.put("pageSize", "10");
        params.put("salesSort", "desc");
        Observable<TicketListResponse> observable = api.getTicketList(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TicketListResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e("wisely", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("wisely", "onError: ");
                        callback.onFail("");
                    }

                    @Override
                    public void onNext(TicketListResponse response) {
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        // As in getHotLineList, a null reply calls neither callback method.
                        if (response != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                callback.onSuccess(response);
                            } else {
                                callback.onFail(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server for the price of guide pid between date and edate for the given quantity,
     * which is sent as the caller's text unchanged. The result returns through Callback2 with
     * empty text on network errors.
     */
    public static void getGuideMoney(Context context, String pid, String date, String edate, String quantity,
                                     final Callback2<GuidePriceResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", pid);
        params.put("date", date);
        params.put("edate", edate);
        params.put("quantity", quantity);
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        // Signed from the username alone through getSign, as in pay, while account and username
        // are still sent alongside.
        params.put("sign", Utils.getSign(username));
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("username", username);
        RxService.createApi(Api.class).getGuideMoney(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GuidePriceResponse>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d("wisely-------onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely------onError:" + e.toString());
                        callback.onFail("");
                    }

                    @Override
                    public void onNext(GuidePriceResponse saveOrderBean) {
                        LogUtil.d("wisely---json:" + (new Gson().toJson(saveOrderBean)));
                        if (saveOrderBean.getCode() == 0) {
                            callback.onSuccess(saveOrderBean);
                        } else {
                            callback.onFail(saveOrderBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Searches products by name, ten per page from pageIndex, signed with the account only. It is
     * the only Callback2 helper here whose null-body case also calls onFail, so after onNext the
     * caller always hears back.
     */
    public static void getSearchProducts(final Context context,String name, int pageIndex, final Callback2<DaoYouListResponse> callback){
        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageIndex", pageIndex+"");
        params.put("pageSize", "10");
        params.put("name", name);

        Api api = RxService.createApi(Api.class);
        Observable<DaoYouListResponse> observable = api.getSearchProducts(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DaoYouListResponse>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    // onError reports onFail("") but does not close a dialog; the close call sits
                    // only in onCompleted, which runs only after a normal end.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely------e:" + e.toString());
                        callback.onFail("");
                    }

                    @Override
                    public void onNext(DaoYouListResponse response) {
                        Log.e("wisely", "onNext: " + (new Gson().toJson(response)));
                        if (response != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                callback.onSuccess(response);
                            } else {
                                callback.onFail(response.getMessage());
                            }
                        } else {
                            // A null body produces both a toast and onFail with a non-empty
                            // message, so the caller can tell it apart from the empty text of
                            // onError.
                            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                            callback.onFail("数据解析出错");
                        }
                    }
                });
    }

    /**
     * Generic entry point. RxService builds an Api of class clz, the subscriber produces its own
     * Observable from it through getObservable, and that same subscriber is then subscribed, with
     * work on the IO scheduler and delivery on the main thread.
     */
    public static <T> void get(Class<Api> clz, RedSubscriber<T> subscriber) {
        Api api = RxService.createApi(clz);
        subscriber.getObservable(api).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Lets one object both describe a request, through RequestCallback, and consume its result, as
     * a Subscriber. The default onCompleted and onError do nothing, so a subclass that does not
     * override onError drops failures silently.
     */
    public static abstract class RedSubscriber<T> extends Subscriber<T> implements RequestCallback<T> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(T t) {
            // The default onNext only logs and discards the value; subclasses override it to use
            // the result.
            LogUtil.d("wisely------OpenApi.RedSubscriber.onNext");
        }

        /**
         * Redeclared abstract so each concrete subclass must supply the Observable that get
         * subscribes it to.
         */
        @Override
        public abstract Observable<T> getObservable(Api api);
    }

    /**
     * Maps an Api to the Observable to subscribe; get calls it once per request with the Api it
     * just created.
     */
    public interface RequestCallback<T> {
        Observable<T> getObservable(Api api);
    }

}
