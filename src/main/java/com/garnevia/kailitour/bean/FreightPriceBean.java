/*
 * Holds a status code, a message and, under datas, a base price, a continuation price and an int
 * continueNum.
 */
package com.garnevia.kailitour.bean;

public class FreightPriceBean {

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
         * continueNum is an int while both prices are doubles; the class only stores them, so any
         * charge worked out from them is the caller's arithmetic.
         */
        private int continueNum;
        private double continuePrice;
        private double price;

        public int getContinueNum() {
            return continueNum;
        }

        public double getContinuePrice() {
            return continuePrice;
        }

        public double getPrice() {
            return price;
        }
    }
}
