/*
 * Issues the three shopping-cart checkout requests: order info, discount calculation and cart
 * purchase. Each method takes the caller's parameter map, gets the matching Observable from the
 * Api and passes it with the caller's Subscriber to smallWork. The request therefore runs in the
 * background, and its result arrives on the main thread.
 */
package com.garnevia.kailitour.data.model;

import com.garnevia.kailitour.bean.BuyCartGoodsBean;
import com.garnevia.kailitour.bean.CartCalculateBean;
import com.garnevia.kailitour.bean.ShopCarOrderInfoBean;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class ShopCartOrderModel extends BaseModel {
    /**
     * 获取订单所需信息
     */
    public void getOrderInfo(Subscriber<ShopCarOrderInfoBean> simpleSubscriber, HashMap<String, String> map) {
        Observable<ShopCarOrderInfoBean> orderInfoBeanObservable = getApi().getOrderInfo(map);
        smallWork(orderInfoBeanObservable,simpleSubscriber);
    }

    /**
     * 计算优惠
     */
    public void cartCalculate(Subscriber<CartCalculateBean> simpleSubscriber, HashMap<String, String> map) {
        Observable<CartCalculateBean> orderInfoBeanObservable = getApi().cartCalculate(map);
        smallWork(orderInfoBeanObservable,simpleSubscriber);
    }

    /**
     * 购物车结算
     */
    public void buyCartGoods(Subscriber<BuyCartGoodsBean> simpleSubscriber, HashMap<String, String> map) {
        Observable<BuyCartGoodsBean> goodsBeanObservable = getApi().buyCartGoods(map);
        smallWork(goodsBeanObservable,simpleSubscriber);
    }
}
