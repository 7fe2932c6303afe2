package com.garnevia.kailitour.bean;

/**
 * Mirrors a calculation reply of code, message and datas, with amount, deliverFee and totalAmount
 * as doubles.
 */
public class CartCalculateBean {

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
        private double deliverFee;
        /**
         * The three values are read as sent. Recomputing totalAmount from amount and deliverFee in
         * doubles can drift, as 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double totalAmount;

        public double getAmount() {
            return amount;
        }

        public double getDeliverFee() {
            return deliverFee;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
