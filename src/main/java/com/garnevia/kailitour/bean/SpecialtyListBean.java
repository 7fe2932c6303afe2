/*
 * Holds a response of the shape {code, datas: {product: [...]}, message} as read-only fields.
 * Nothing here assigns them, so they keep Java defaults (0, null) unless filled by reflection.
 * Callers walk getDatas() then getProduct(), checking each step for null.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class SpecialtyListBean {

    private int code;
    private Datas datas;
    private String message;

    public int getCode() {
        return code;
    }

    public Datas getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public static class Datas {

        /**
         * Stays null, not an empty list, if nothing fills it.
         */
        private List<Product> product;

        public List<Product> getProduct() {
            return product;
        }
    }

    public static class Product {

        private String name;
        private int pid;
        private String productImage;
        private int sales;
        /**
         * score is a String while sellPrice is a double, so callers must parse score before any
         * arithmetic.
         */
        private String score;
        private double sellPrice;
        private String sellingPoint;

        public String getName() {
            return name;
        }

        public int getPid() {
            return pid;
        }

        public String getProductImage() {
            return productImage;
        }

        public int getSales() {
            return sales;
        }

        public String getScore() {
            return score;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public String getSellingPoint() {
            return sellingPoint;
        }
    }
}
