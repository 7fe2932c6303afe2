/*
 * Holds a status code, a message and, under datas, a booking quote: a double amount, a list of
 * price entries, and the product with its name, pid and refund rule. The price entries hold text
 * while amount is a double, so summing the entries means parsing each string first. Nothing in
 * this class checks that the entries add up to amount.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class HotelBookBean {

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

        private double amount;
        private List<PricesBean> prices;
        private ProductBean product;

        public double getAmount() {
            return amount;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        public ProductBean getProduct() {
            return product;
        }

        public static class ProductBean {

            private String name;
            /**
             * pid is text here, unlike the int pid on products in HotelDetailResultBean, so one of
             * them must be converted before the two can be matched.
             */
            private String pid;
            private String refundRule;

            public String getName() {
                return name;
            }

            public String getPid() {
                return pid;
            }

            public String getRefundRule() {
                return refundRule;
            }
        }

        public static class PricesBean {

            /**
             * Each price is a String; Double.parseDouble("120.50") gives 120.5, and text that is
             * not a number throws NumberFormatException.
             */
            private String price;

            public String getPrice() {
                return price;
            }
        }
    }
}
