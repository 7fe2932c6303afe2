/*
 * Gives one price at datas.prices.price, with code and message beside it.
 */
package com.garnevia.kailitour.bean;

public class TicketDatePriceBean {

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

        private PricesBean prices;

        public PricesBean getPrices() {
            return prices;
        }

        public static class PricesBean {

            /**
             * A double defaulting to 0.0, so a missing price reads 0.0 rather than failing;
             * callers should check datas and prices for null first.
             */
            private double price;

            public double getPrice() {
                return price;
            }
        }
    }
}
