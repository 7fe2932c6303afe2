/*
 * Models the detail of a specialty order: datas holds an expressInfo list, an images string and
 * orderInfo. orderInfo carries delivery data (address, areaName, consignee, mobile), dates,
 * status, payment data and amounts. Each expressInfo entry holds only a shipperName. Everything is
 * read through getters, and almost every value is a String.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class SpecialOrderDetailBean {

    private int code;
    private DatasBean datas;
    private String message;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public static class DatasBean {

        /**
         * expressInfo is null unless set, and get(0) on an empty list throws
         * IndexOutOfBoundsException, so taking the first shipper name needs a null check and a
         * size check.
         */
        private List<ExpressInfoBean> expressInfo;
        /**
         * images is a single String here, unlike the image lists that other replies use.
         */
        private String images;
        private OrderInfoBean orderInfo;

        public List<ExpressInfoBean> getExpressInfo() {
            return expressInfo;
        }

        public String getImages() {
            return images;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class ExpressInfoBean {

            private String shipperName;

            public String getShipperName() {
                return shipperName;
            }
        }

        public static class OrderInfoBean {

            private String address;
            private String areaName;
            private String consignee;
            private String consumeDate;
            private String createDate;
            /**
             * deliverFee, price, quantity and totalAmount are all text, so a sum such as price
             * "20.00" times quantity "2" plus deliverFee "6.00" needs each value parsed first and
             * then gives 46.0; a null or non-numeric value makes the parse throw.
             */
            private String deliverFee;
            /**
             * discount reads 0.0 when unset, while the string fields read null, so the two kinds
             * need different empty checks.
             */
            private double discount;
            private String memo;
            private String mobile;
            private String orderStatus;
            private String paymentDate;
            private String paymentName;
            private String paymentSn;
            private String price;
            private String productName;
            private String quantity;
            private String sn;
            private String specific;
            private String totalAmount;

            public String getAddress() {
                return address;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getConsumeDate() {
                return consumeDate;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDeliverFee() {
                return deliverFee;
            }

            public double getDiscount() {
                return discount;
            }

            public String getMemo() {
                return memo;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPaymentDate() {
                return paymentDate;
            }

            public String getPaymentName() {
                return paymentName;
            }

            public String getPaymentSn() {
                return paymentSn;
            }

            public String getPrice() {
                return price;
            }

            public String getProductName() {
                return productName;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getSn() {
                return sn;
            }

            public String getSpecific() {
                return specific;
            }

            public String getTotalAmount() {
                return totalAmount;
            }
        }
    }
}
