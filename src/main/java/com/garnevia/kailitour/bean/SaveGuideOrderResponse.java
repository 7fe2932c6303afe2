package com.garnevia.kailitour.bean;

/** The same answer as PayOrderResponse: datas.order.{orderId, sn, autoCancelTime}. */
public class SaveGuideOrderResponse extends PayOrderResponse {
}
