/*
 * Declares the HTTP endpoints of a travel-services backend as a Retrofit service interface,
 * covering accounts, tickets, hotels, food and entertainment merchants, tour lines, car rental,
 * cart and orders, coupons, favourites, addresses, bank cards, complaints and weather. Retrofit
 * builds a proxy for the interface, and each call turns the method's annotations into one request
 * whose relative path is joined to the base URL of that Retrofit instance. Every method except the
 * upload returns an RxJava 1 Observable, which needs an RxJava call adapter registered on the
 * instance. The interface holds no state, so calls share nothing beyond the client behind the
 * proxy.
 */
package com.garnevia.kailitour.data;

import com.garnevia.kailitour.bean.AddCart;
import com.garnevia.kailitour.bean.AddressListBean;
import com.garnevia.kailitour.bean.AuthorizeBean;
import com.garnevia.kailitour.bean.BankCardListBean;
import com.garnevia.kailitour.bean.BannerListBean;
import com.garnevia.kailitour.bean.BusinessFoodBean;
import com.garnevia.kailitour.bean.BuyCartGoodsBean;
import com.garnevia.kailitour.bean.CanUsedCoupon;
import com.garnevia.kailitour.bean.CarBrandBean;
import com.garnevia.kailitour.bean.CarCommentListBean;
import com.garnevia.kailitour.bean.CarOrderBean;
import com.garnevia.kailitour.bean.CarOrderDetailBean;
import com.garnevia.kailitour.bean.CarTypeBean;
import com.garnevia.kailitour.bean.CartCalculateBean;
import com.garnevia.kailitour.bean.CartDeleteBean;
import com.garnevia.kailitour.bean.CartTotalPriceBean;
import com.garnevia.kailitour.bean.CollectionResponse;
import com.garnevia.kailitour.bean.CommonProblemBean;
import com.garnevia.kailitour.bean.CompanyDiscussResponse;
import com.garnevia.kailitour.bean.CouponCenterBean;
import com.garnevia.kailitour.bean.CouponDetailBean;
import com.garnevia.kailitour.bean.CustomDetailBean;
import com.garnevia.kailitour.bean.CustomListBean;
import com.garnevia.kailitour.bean.CustomTravelBean;
import com.garnevia.kailitour.bean.DaoYouDetailResponse;
import com.garnevia.kailitour.bean.DaoYouListResponse;
import com.garnevia.kailitour.bean.DefaultResultBean;
import com.garnevia.kailitour.bean.DiscussListResponse;
import com.garnevia.kailitour.bean.DiscussListResponse3;
import com.garnevia.kailitour.bean.DisportDetailResultBean;
import com.garnevia.kailitour.bean.DisportListResponse;
import com.garnevia.kailitour.bean.DisportTypeResponse;
import com.garnevia.kailitour.bean.FindPwdBean;
import com.garnevia.kailitour.bean.FoodListBean;
import com.garnevia.kailitour.bean.FoodTypeBean;
import com.garnevia.kailitour.bean.FoodTypeResponse;
import com.garnevia.kailitour.bean.FreightPriceBean;
import com.garnevia.kailitour.bean.GetCouponBean;
import com.garnevia.kailitour.bean.GuidePriceResponse;
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.bean.HotelDetailResultBean;
import com.garnevia.kailitour.bean.HotelLabelBean;
import com.garnevia.kailitour.bean.HotelListBean;
import com.garnevia.kailitour.bean.InfoHotBean;
import com.garnevia.kailitour.bean.LineDetailResponse;
import com.garnevia.kailitour.bean.LineOrderResponse;
import com.garnevia.kailitour.bean.LineTypesBean;
import com.garnevia.kailitour.bean.LinesFillOderBean;
import com.garnevia.kailitour.bean.LinesListBean;
import com.garnevia.kailitour.bean.LoginBean;
import com.garnevia.kailitour.bean.MapSerachInfo;
import com.garnevia.kailitour.bean.MemberInfoResponse;
import com.garnevia.kailitour.bean.MineCouponList;
import com.garnevia.kailitour.bean.OrderDetailBean;
import com.garnevia.kailitour.bean.OrderListBean;
import com.garnevia.kailitour.bean.PayOrderResponse;
import com.garnevia.kailitour.bean.PayParamsBean;
import com.garnevia.kailitour.bean.PerPriceBean;
import com.garnevia.kailitour.bean.RegistBean;
import com.garnevia.kailitour.bean.ReservationBean;
import com.garnevia.kailitour.bean.SaveGuideOrderResponse;
import com.garnevia.kailitour.bean.SaveOrderBean;
import com.garnevia.kailitour.bean.ShopCarOrderInfoBean;
import com.garnevia.kailitour.bean.SightInfoResponse;
import com.garnevia.kailitour.bean.SimpleResponse;
import com.garnevia.kailitour.bean.SpecialDetailResponse;
import com.garnevia.kailitour.bean.SpecialOrderDetailBean;
import com.garnevia.kailitour.bean.SpecialtyListBean;
import com.garnevia.kailitour.bean.SpotTrainBean;
import com.garnevia.kailitour.bean.StandardBean;
import com.garnevia.kailitour.bean.StrategyBean;
import com.garnevia.kailitour.bean.StrategyBrowseBean;
import com.garnevia.kailitour.bean.StrategyCategoryBean;
import com.garnevia.kailitour.bean.StrategyDetailBean;
import com.garnevia.kailitour.bean.StrategyHitsBean;
import com.garnevia.kailitour.bean.SubmitCommentResponse;
import com.garnevia.kailitour.bean.SupportBankListBean;
import com.garnevia.kailitour.bean.TakeOverBean;
import com.garnevia.kailitour.bean.ThirdAuthorizeBean;
import com.garnevia.kailitour.bean.ThirdLoginBean;
import com.garnevia.kailitour.bean.TicketDatePriceBean;
import com.garnevia.kailitour.bean.TicketDetailResponse;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.bean.TotalAmountBean;
import com.garnevia.kailitour.bean.TousuListBean;
import com.garnevia.kailitour.bean.UploadResponse;
import com.garnevia.kailitour.bean.VerifyMobileBean;
import com.garnevia.kailitour.bean.WeatherRequest;
import com.garnevia.kailitour.bean.WeatherResponse;
import com.garnevia.kailitour.bean.ZcAddressBean;
import com.garnevia.kailitour.bean.ZcDetailBean;
import com.garnevia.kailitour.bean.ZcListBean;
import com.garnevia.kailitour.bean.prepareTicketOrderBean;
import com.garnevia.kailitour.map.clustering.bean.SelectMapInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface Api {


    @POST("file/upload")
    @Multipart//文件上传时使用该注解
    Call<UploadResponse> uploadImages(@Part List<MultipartBody.Part> params);

    /**
     * 获取主页面banner轮播图数据
     */
    @GET("ad/adList.jhtml")
    Observable<BannerListBean> getAdList(@QueryMap Map<String, String> map);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login/loginDo.jhtml")
    Observable<LoginBean> Login(@FieldMap Map<String, String> map);

    /**
     * 第三方登录
     */
    @GET("login/thirdLoginDo.jhtml")
    Observable<ThirdLoginBean> thirdParty(@QueryMap Map<String, String> map);

    /**
     * 查询是否第三方授权
     */
    @GET("login/isAuthorized.jhtml")
    Observable<ThirdAuthorizeBean> isAuthorized(@QueryMap Map<String, String> map);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("register/add-vip.jhtml")
    Observable<RegistBean> Regist(@FieldMap Map<String, String> map);

    /**
     * 获取注册验证码
     */
    @FormUrlEncoded
    @POST("register/send-code.jhtml")
    Observable<RegistBean> GetRegisteCode(@FieldMap Map<String, String> map);

    /**
     * 保存订单
     */
    @FormUrlEncoded
    @POST("order/save-order.jhtml")
    Observable<SaveOrderBean> saveTicketOrder(@FieldMap Map<String, String> map);

    /**
     * 获取票务详情数据
     */
    @GET("ticket/ticketProductList.jhtml")
    Observable<TicketDetailResponse> getTicketDetail(@QueryMap Map<String, String> map);


    /**
     * 获取支付所需的签名数据即参数
     */
    @GET("order/appPayOrder.jhtml")
    Observable<PayParamsBean> getPayParams(@QueryMap Map<String, String> map);

    /**
     * 提交评论信息
     */
    @POST("discuss/addDiscuss")
    Observable<SubmitCommentResponse> submitCommentContent(@QueryMap Map<String, String> map, @Query("imageUrls") String... imageUrls);


    /**
     * 获取搜索地图信息
     */
    @GET("api/map/search.jhtml")
    Observable<MapSerachInfo> MapSerach(@Query("name") String name);


    /**
     * 获取所有评论内容
     */
    @GET("discuss/discussList.jhtml")
    Observable<DiscussListResponse> getCommentContent(@QueryMap Map<String, String> map);

    /**
     * 获取用户信息
     */
    @GET("user/userinfo")
    Observable<MemberInfoResponse> getMemberInfo(@QueryMap Map<String, String> map);


    /**
     * 查找回复密码
     */
    @FormUrlEncoded
    @POST("login/verifyMobile.jhtml")
    Observable<VerifyMobileBean> FindPwdMobile(@FieldMap Map<String, String> map);

    /**
     * 查找回复密码
     */
    @FormUrlEncoded
    @POST("login/findPassword.jhtml")
    Observable<FindPwdBean> FindPwd(@FieldMap Map<String, String> map);

    /**
     * 获取最热攻略
     */
    @GET("api/home/index.jhtml")
    Observable<HotStrategyListBean> getHotStrategyList();

    /**
     * 获取推荐资讯
     */
    @GET("api/home/recommendInfo.jhtml")
    Observable<InfoHotBean> getHotInfo();

    /**
     * 获取可使用的优惠券
     */
    @GET("coupon/canUsed")
    Observable<CanUsedCoupon> canUsedCoupon(@QueryMap Map<String, String> map);

    /**
     * 保存订单前下单操作
     */
    @GET("ticket/ticketOrder.jhtml")
    Observable<prepareTicketOrderBean> ticketOrderPrepare(@QueryMap Map<String, String> map);

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("user/edit-userinfo")
    Observable<SimpleResponse> EditUserInfo(@FieldMap Map<String, String> map);


    /**
     * 第三方登录授权
     */
    @GET("login/thirdAuthorize.jhtml")
    Observable<AuthorizeBean> thirdAuthorize(@QueryMap Map<String, String> map);


    /**
     * 获取购物车的列表数据
     */
    @GET("cart/list.jhtml")
    Observable<CartListBean> getShopCartList(@QueryMap Map<String, String> map);

    /**
     * 获取购物车商品的种类数量以及总价
     */
    @GET("cart/cartCount.jhtml")
    Observable<CartTotalPriceBean> getShopCartTotalPrice(@QueryMap Map<String, String> map);

    /**
     * 修改个人中心信息
     */
    @POST("user/edit-userinfo")
    Observable<SimpleResponse> modifyMineInfo(@QueryMap Map<String, String> map);

    /**
     * 获取门票数据
     */
    @GET("ticket/list.jhtml")
    Observable<TicketListResponse> getTicketList(@QueryMap Map<String, String> map);

    /**
     * 获取景点资讯
     */
    @GET("ticket/sightInfo")
    Observable<SightInfoResponse> getSightInfo(@QueryMap Map<String, String> map);

    /**
     * 获取我的优惠券信息
     */

    @GET("coupon/myCoupons.jhtml")
    Observable<MineCouponList> getCouponData(@QueryMap Map<String, String> map);

    /**
     * 获取攻略分类信息
     */
    @GET("api/article/articleCategory.jhtml")
    Observable<StrategyCategoryBean> getStrategyCategory();

    /**
     * 获取攻略列表
     */
    @GET("api/article/list.jhtml")
    Observable<StrategyBean> getStrategyList(@QueryMap Map<String, String> map);

    /**
     * 获取门票每日价格
     */
    @GET("ticket/get-date-price.jhtml")
    Observable<TicketDatePriceBean> getTicketPrice(@QueryMap Map<String, String> map);

    /**
     * 获取攻略详情
     */
    @GET("api/article/detail.jhtml")
    Observable<StrategyDetailBean> getStrategyDetail(@QueryMap Map<String, String> map);

    /**
     * 攻略点击
     */
    @POST("api/article/hits.jhtml")
    Observable<StrategyHitsBean> getStrategyHits(@QueryMap Map<String, String> map);

    /**
     * 收藏信息
     */
    @GET("enshrine/add")
    Observable<SimpleResponse> addCollection(@QueryMap Map<String, String> map);

    /**
     * 取消收藏信息
     */
    @GET("enshrine/delete")
    Observable<SimpleResponse> clearCollection(@QueryMap Map<String, String> map);

    /**
     * 获取收藏文章
     */
    @GET("enshrine/list")
    Observable<CollectionResponse> collectList(@QueryMap Map<String, String> map);

    /**
     * 获取我的收件地址
     */
    @FormUrlEncoded
    @POST("user/receiver")
    Observable<AddressListBean> receiverQuery(@FieldMap Map<String, String> map);

    /**
     * 删除收件地址
     */
    @FormUrlEncoded
    @POST("user/delete-receiver")
    Observable<StandardBean> receiverDelete(@FieldMap Map<String, String> map);

    /**
     * 修改收件地址
     */
    @FormUrlEncoded
    @POST("user/edit-receiver")
    Observable<StandardBean> receiverEdit(@FieldMap Map<String, String> map);

    /**
     * 添加收件人信息
     */
    @FormUrlEncoded
    @POST("user/add-receiver")
    Observable<StandardBean> receiverAdd(@FieldMap Map<String, String> map);

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("user/set-default")
    Observable<StandardBean> receiverSetDefault(@FieldMap Map<String, String> map);

    //获取美食类型
    @GET("team/businessTypes.jhtml")
    Observable<FoodTypeBean> QueryFoodType(@QueryMap Map<String, String> params);

    //获取美食类型
    @GET("team/businessTypes")
    Observable<FoodTypeResponse> getFoodType(@QueryMap Map<String, String> params);

    /**
     * 获取美食列表信息
     */
    @GET("team/getBusinessOfTeams.jhtml")
    Observable<FoodListBean> QueryFoodList(@QueryMap Map<String, String> params);

    /**
     * 获取美食详细信息
     */
    @GET("team/businessDetail.jhtml")
    Observable<BusinessFoodBean> QueryBusinessFoodDetail(@QueryMap Map<String, String> params);


    /**
     * 获取美食详细信息
     */
    @GET("team/view.jhtml")
    Observable<HotelDetailResultBean> QueryFoodDetail(@QueryMap Map<String, String> params);

    /**
     * 获取用户订单数据
     */
    @FormUrlEncoded
    @POST("order/orderList.jhtml")
    Observable<OrderListBean> QueryOrderList(@FieldMap Map<String, String> params);

    /**
     * 获取用户订单详情数据
     */
    @GET("order/order-details.jhtml")
    Observable<OrderDetailBean> querOrderDetail(@QueryMap Map<String, String> params);

    /**
     * 获取酒店订单详情数据
     */
    @GET("hotel/order-details.jhtml")
    Observable<OrderDetailBean> querHotelOrderDetail(@QueryMap Map<String, String> params);

    /**
     * 获取线路订单详情数据
     */
    @GET("line/lineOrder")
    Observable<LineOrderResponse> getLineOrder(@QueryMap Map<String, String> params);

    /**
     * 获取线路详情
     *
     * @return
     */
    @GET("line/productDetail")
    Observable<LineDetailResponse> getHotlineDetail(@QueryMap Map<String, String> params);

    /**
     * 获取热门线路
     *
     * @param params
     * @return
     */
    @GET("line/homePage")
    Observable<HotLineResponse> getHotlineList(@QueryMap Map<String, String> params);


    /**
     * 获取包车订单详情
     *
     * @return
     */
    @GET("order/order-details")
    Observable<CarOrderDetailBean> carOrderDetail(@QueryMap Map<String, String> params);


    /**
     * 获取购物数据订单数据
     */
    @GET("cart/order-info.jhtml")
    Observable<ShopCarOrderInfoBean> getOrderInfo(@QueryMap Map<String, String> map);


    /**
     * 获取商品支付所需要的金额
     */
    @GET("order/appCartPayOrder.jhtml")
    Observable<PayParamsBean> getCartPayParams(@QueryMap Map<String, String> params);

    //修改购物车商品数量
    @GET("cart/cartCalculate.jhtml")
    Observable<CartCalculateBean> cartCalculate(@QueryMap Map<String, String> params);

    /**
     * Map entries go into the query first, then each itemIds element becomes its own repeated
     * parameter in array order; with ids "3" and "7" the URL ends in itemIds=3&itemIds=7. Retrofit
     * skips null elements, and passing no ids sends no itemIds parameter at all. A map that also
     * holds an itemIds key adds that value alongside the varargs ones rather than replacing them.
     */
    @GET("cart/delete.jhtml")
    Observable<CartDeleteBean> deletGoods(@QueryMap Map<String, String> params, @Query("itemIds") String... itemIds);

    /**
     * Unlike the ticket and guide order saves, which post form fields, this cart order save is a
     * GET, so every parameter travels URL-encoded in the query string. Each subscription to the
     * returned Observable issues a fresh request, so resubscribing, for instance through retry,
     * sends the save request again.
     */
    @GET("cart/save-order.jhtml")
    Observable<BuyCartGoodsBean> buyCartGoods(@QueryMap Map<String, String> params);

    //确认收货
    @GET("specialty/sureReceipt.jhtml")
    Observable<TakeOverBean> takeOver(@QueryMap Map<String, String> params);

    /**
     * Specialty orders get their own detail path and response type, while the general and hotel
     * order-detail methods share OrderDetailBean, so a caller must choose the method that matches
     * the order's kind. The Observable emits one parsed response and completes, or fails with
     * HttpException when the status is not 2xx, or with the converter's error when the body cannot
     * be parsed.
     */
    @GET("specialty/order-details.jhtml")
    Observable<SpecialOrderDetailBean> querSpecialOrderDetail(@QueryMap Map<String, String> params);

    //添加购物车
    @GET("cart/add.jhtml")
    Observable<AddCart> addShopCart(@QueryMap Map<String, String> params);

    /**
     * 获取酒店数据
     */
    @GET("hotel/getHotelList.jhtml")
    Observable<HotelListBean> QueryHotelList(@QueryMap Map<String, String> params);

    /**
     * 获取酒店详细信息
     */
    @GET("hotel/hotelDetail.jhtml")
    Observable<HotelDetailResultBean> QueryHotelDetail(@QueryMap Map<String, String> params);

    /**
     * 获取酒店标签
     */
    @GET("hotel/hotelLabel.jhtml")
    Observable<HotelLabelBean> getHotelLabel(@QueryMap Map<String, String> params);


    /**
     * 评论点赞
     */
    @GET("discuss/addCommend.jhtml")
    Observable<DefaultResultBean> addCommend(@QueryMap Map<String, String> map);

    /**
     * 取消评论点赞
     */
    @GET("discuss/cancelCommend.jhtml")
    Observable<DefaultResultBean> cancelCommend(@QueryMap Map<String, String> map);

    /**
     * 添加举报
     */
    @GET("discuss/addInform.jhtml")
    Observable<DefaultResultBean> addInform(@QueryMap Map<String, String> map);

    /**
     * 获取线路分类
     *
     * @param params
     * @return
     */

    @GET("line/lineType")
    Observable<LineTypesBean> getLineTypes(@QueryMap Map<String, String> params);


    /**
     * 获取协议内容
     *
     * @param params
     * @return
     */
    @GET("common/agreement")
    Observable<ReservationBean> getReservation(@QueryMap Map<String, String> params);


    /**
     * 获取线路数据订单数据
     */
    @GET("line/list")
    Observable<LinesListBean> QueryLineList(@QueryMap Map<String, String> params);

    /**
     *获取线路订单数据
     */
    @GET("line/getMoney")
    Observable<LinesFillOderBean> QueryLineOrder(@QueryMap Map<String, String> params);

    /**
     * 获取酒店每天的价格
     */
    @GET("hotel/getMoney")
    Observable<TotalAmountBean> getMoneyForHotel(@QueryMap Map<String, String> params);

    /**
     * 获取特产详情数据
     */
    @GET("specialty/view.jhtml")
    Observable<SpecialDetailResponse> QuerySpecialtyDetail(@QueryMap Map<String, String> map);

    /**
     * 获取特产列表数据
     */
    @GET("specialty/list.jhtml")
    Observable<SpecialtyListBean> QuerySpecialtyList(@QueryMap Map<String, String> map);

    //查询商品运费
    @GET("specialty/get-freight.jhtml")
    Observable<FreightPriceBean> getFreight(@QueryMap Map<String, String> map);

    /**
     * 保存包车订单
     */
    @GET("order/save-car-order")
    Observable<CarOrderBean> saveCarOrder(@QueryMap Map<String, String> map);


    /**
     * 包车品牌
     */
    @GET("rentCar/getCarBrandAndSellPrice")
    Observable<CarBrandBean> carSelectBrand(@QueryMap Map<String, String> map);

    /**
     * 根据品牌选择车型
     */
    @GET("rentCar/getZcCarTypeAndSellPrice")
    Observable<CarTypeBean> carSelectType(@QueryMap Map<String, String> map);

    /**
     * 获取租车评论列表
     */
    @GET("rentCar/getCommentList")
    Observable<CarCommentListBean> carCommentList(@QueryMap Map<String, String> map);

    //获取推荐及搜索列表
    @GET("rentCar/getZcCarList")
    Observable<ZcListBean> getCarList(@QueryMap Map<String, String> map);

    //获取推荐及搜索列表详情
    @GET("rentCar/getZcCarProductDetail")
    Observable<ZcDetailBean> getCarDetailList(@QueryMap Map<String, String> map);

    //获取上架门店地址
    @GET("rentCar/getZcStoreList")
    Observable<ZcAddressBean> getZcAddress(@QueryMap Map<String, String> map);

    //获取优惠券详情页
    @GET("coupon/couponDetail")
    Observable<CouponDetailBean> getCouponDetail(@QueryMap Map<String, String> map);

    //获取分类导航地图列表
    @GET("api/map/listAll.jhtml")
    Observable<SelectMapInfo> getAllSelect(@Query("longitude") double longitude, @Query("latitude") double latitude, @Query("name") String name);

    //获取攻略浏览数
    @GET("api/article/browsingVolume.jhtml")
    Observable<StrategyBrowseBean> getTravelBrowse(@QueryMap Map<String, String> map);

    //提交游记文章
    @POST("api/article/save.jhtml")
    Observable<SimpleResponse> commitTravelNote(@QueryMap Map<String, String> map);

    //得到各景区班次
    @GET("/api/adirectTrain/list.jhtml")
    Observable<SpotTrainBean> getTouristBus(@QueryMap Map<String, String> map);

    //定制游提交
    @POST("api/customtour/save.jhtml")
    Observable<CustomTravelBean> customTravel(@QueryMap Map<String, String> map);

    //获取无忧出行优惠情况列表
    @GET("coupon/couponList")
    Observable<CouponCenterBean> getCouponCenter(@QueryMap Map<String, String> map);

    //获取无忧出行优惠券
    @GET("coupon/getCoupon")
    Observable<GetCouponBean> getCoupon(@QueryMap Map<String, String> map);

    //获取无忧出行/游技/订单详情
    @GET("api/customtour/detail.jhtml")
    Observable<CustomDetailBean> customtourDetail(@QueryMap Map<String, String> map);

    //获取无忧出行/游技/订单列表
    @GET("api/customtour/list.jhtml")
    Observable<CustomListBean> customtourList(@QueryMap Map<String, String> map);

    //获取无忧出行/游技/取消订单
    @POST("api/customtour/cancel.jhtml")
    Observable<CancelCustomBean> cancelCustomtour(@QueryMap Map<String, String> map);

    //获取无忧出行/游技/常见问题
    @GET("api/commonProblem/list.jhtml")
    Observable<CommonProblemBean> getCommonProblem(@QueryMap Map<String, String> map);

    //获取达游产品列表
    @GET("teamGuide/getProducts")
    Observable<DaoYouListResponse> getDaoYouList(@QueryMap Map<String, String> map);

    //获取达游产品详情
    @GET("teamGuide/view")
    Observable<DaoYouDetailResponse> getDaoYouDetail(@QueryMap Map<String, String> map);

    //获取达游报个意向金额
    @GET("teamGuide/getMoney")
    Observable<GuidePriceResponse> getGuideMoney(@QueryMap Map<String, String> map);

    //获取达游保存订单
    @FormUrlEncoded
    @POST("teamGuide/save-order")
    Observable<SaveGuideOrderResponse> saveGuideOrder(@FieldMap Map<String, String> map);

    //获取达游请求预定
    @GET("teamGuide/pay-order")
    Observable<PayOrderResponse> payGuideOrder(@QueryMap Map<String, String> map);

    //获取达游搜索产品列表
    @GET("teamGuide/getSearchProducts ")
    Observable<DaoYouListResponse> getSearchProducts(@QueryMap Map<String, String> map);

    //获取达游产品评论
    @GET("discuss/companyDiscussList.jhtml")
    Observable<CompanyDiscussResponse> getCommentContent2(@QueryMap Map<String, String> map);

    //获取达游产品评论
    @GET("discuss/teamDiscussList.jhtml")
    Observable<DiscussListResponse3> getCommentContent3(@QueryMap Map<String, String> map);

    //获取娱乐商户详情
    @GET("teamDisport/businessDetail.jhtml")
    Observable<DisportDetailResultBean> getDisportDetail(@QueryMap Map<String, String> map);

    //获取推荐娱乐商户详情
    @GET("teamDisport/getRecommendBusinessDetail.jhtml")
    Observable<DisportDetailResultBean> getRecommendDisportDetail(@QueryMap Map<String, String> map);

    //获取娱乐商户列表
    @GET("teamDisport/getBusinessOfTeams.jhtml")
    Observable<DisportListResponse> getDisportList(@QueryMap Map<String, String> map);

    //获取推荐娱乐列表
    @GET("teamDisport/getRecommendTeam.jhtml")
    Observable<DisportListResponse> getDisportRecommend(@QueryMap Map<String, String> map);

    //获取娱乐分类
    @GET("teamDisport/types.jhtml")
    Observable<DisportTypeResponse> getDisportTypes(@QueryMap Map<String, String> map);

    //获取娱乐订单金额
    @GET("teamDisport/getMoney")
    Observable<LinesFillOderBean> getDisportMoney(@QueryMap Map<String, String> map);

    //获取娱乐单价
    @GET("teamDisport/get-price")
    Observable<PerPriceBean> getDisportPerMoney(@QueryMap Map<String, String> map);


    //获取当地天气
    @POST("analysis/weather/getWeather")
    Observable<WeatherResponse> getWeacher(@Body WeatherRequest weatherRequest);

    //绑定银行卡
    @FormUrlEncoded
    @POST("bankCard/bind.jhtml")
    Observable<SimpleResponse> bindBankCard(@FieldMap Map<String, String> map);

    //获取我的银行卡
    @GET("bankCard/list.jhtml")
    Observable<BankCardListBean> getBankCardList(@QueryMap Map<String, String> map);

    //获取支持的银行（信用卡/储蓄卡）
    @GET("bankCard/supportBanks.jhtml")
    Observable<SupportBankListBean> getSupportBanks(@QueryMap Map<String, String> map);

    //提交旅游投诉
    @FormUrlEncoded
    @POST("complaint/save.jhtml")
    Observable<SimpleResponse> saveTousu(@FieldMap Map<String, String> map);

    //获取我的投诉列表
    @GET("complaint/list.jhtml")
    Observable<TousuListBean> getTousuList(@QueryMap Map<String, String> map);
}
