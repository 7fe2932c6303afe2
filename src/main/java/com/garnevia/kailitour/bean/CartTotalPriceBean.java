package com.garnevia.kailitour.bean;

/**
 * Mirrors a reply of code, message and datas holding a single double amount, which reads as 0.0
 * when the reply has no amount.
 */
public class CartTotalPriceBean {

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

        public double getAmount() {
            return amount;
        }
    }
}
