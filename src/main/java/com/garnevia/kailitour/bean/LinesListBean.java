/*
 * Models one page of a product listing: a code and message, then data with currPage, totalPage and
 * a products list. Each product carries its display fields and a list of image records that hold
 * one source string each. All types expose getters only, so a parsed instance is read-only to
 * other code.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class LinesListBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        /**
         * currPage and totalPage both default to 0 when unset, so a check such as currPage <
         * totalPage is then false.
         */
        private int currPage;
        private List<ProductsBean> products;
        private int totalPage;

        public int getCurrPage() {
            return currPage;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ProductsBean {

            private String daysAndNights;
            private String feature;
            /**
             * minSellPrice is text, not a number: "99.00" must go through Double.parseDouble to
             * give 99.0 before comparing or summing, and a null or non-numeric value makes that
             * call throw.
             */
            private String minSellPrice;
            private int productId;
            private List<ProductImagesBean> productImages;
            private String productName;
            private int sales;
            private double score;

            public String getDaysAndNights() {
                return daysAndNights;
            }

            public String getFeature() {
                return feature;
            }

            public String getMinSellPrice() {
                return minSellPrice;
            }

            public int getProductId() {
                return productId;
            }

            public List<ProductImagesBean> getProductImages() {
                return productImages;
            }

            public String getProductName() {
                return productName;
            }

            public int getSales() {
                return sales;
            }

            public double getScore() {
                return score;
            }

            public static class ProductImagesBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }
        }
    }
}
