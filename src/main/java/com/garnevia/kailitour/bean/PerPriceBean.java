/*
 * Reads a price reply through datas.priceJson.price, a double that reads 0.0 if priceJson exists
 * but price is unset; a missing datas or priceJson leaves a null link that throws on access.
 */
package com.garnevia.kailitour.bean;

public class PerPriceBean {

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

        private PriceJsonBean priceJson;

        public PriceJsonBean getPriceJson() {
            return priceJson;
        }

        public static class PriceJsonBean {

            private double price;

            public double getPrice() {
                return price;
            }
        }
    }
}
