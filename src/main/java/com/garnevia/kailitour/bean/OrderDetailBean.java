/*
 * Models one order's full detail: a code and message, then datas.orderInfo with contact fields,
 * dates, status, payment data, prices, supplier data, an e-ticket, a thumbnail and a list of
 * passenger records. Nearly every value is a String, including price, marketPrice, quantity and
 * totalAmount, and discount alone is a double. Nothing here parses or checks those strings, and
 * all classes expose getters only.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class OrderDetailBean {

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

        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class OrderInfoBean {

            /**
             * consumeDate, createDate, date, edate and paymentDate are plain text in whatever form
             * the reply uses; this class does no date parsing, so any ordering or comparison needs
             * the caller to parse them first.
             */
            private String consumeDate;
            private String contactIdcard;
            private String contactMobile;
            private String contactName;
            private String createDate;
            private String date;
            /**
             * discount is a double, so an unset value reads 0.0, whereas the string amounts read
             * null; a caller showing both must handle the two defaults differently.
             */
            private double discount;
            private String edate;
            private String eticket;
            private String marketPrice;
            private String memo;
            private String orderStatus;
            /**
             * passengerInfos is null when never set, so iterating it needs a null check; each
             * entry holds name, credentials and defined1 as text.
             */
            private List<PassengerInfosBean> passengerInfos;
            private String paymentDate;
            private String paymentName;
            private String paymentSn;
            /**
             * Amounts are kept as strings, so computing price times quantity needs both parsed
             * first, e.g. "50.00" and "3" give 50.0 × 3 = 150.0, while a null or empty string
             * makes the parse throw.
             */
            private String price;
            private String productName;
            private String quantity;
            private String sn;
            private String supplier;
            private String supplierPhone;
            private String thumbnail;
            private String totalAmount;

            public String getConsumeDate() {
                return consumeDate;
            }

            public String getContactIdcard() {
                return contactIdcard;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public String getContactName() {
                return contactName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDate() {
                return date;
            }

            public double getDiscount() {
                return discount;
            }

            public String getEdate() {
                return edate;
            }

            public String getEticket() {
                return eticket;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getMemo() {
                return memo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public List<PassengerInfosBean> getPassengerInfos() {
                return passengerInfos;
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

            public String getSupplier() {
                return supplier;
            }

            public String getSupplierPhone() {
                return supplierPhone;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public static class PassengerInfosBean {

                private String credentials;
                private String defined1;
                private String name;

                public String getCredentials() {
                    return credentials;
                }

                public String getDefined1() {
                    return defined1;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
