package com.garnevia.kailitour.bean;

/** The same answer as every order-making call: datas.order.{amount, sn, orderId, autoCancelTime}. */
public class HotelOrderBean extends SaveOrderBean {
}
