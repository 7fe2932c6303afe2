/*
 * Holds a status code, a message and, under data rather than datas, a list of hot products, each
 * with an id, a name, a sales count, a score, a minimum selling price and image entries. Unlike
 * the top levels, the product and image classes have public setters, so code holding a product can
 * overwrite its fields in place. Every holder of that same object then sees the change.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class HotLineResponse {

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

        private List<HotProductListBean> hotProductList;

        public List<HotProductListBean> getHotProductList() {
            return hotProductList;
        }

        public static class HotProductListBean {

            /**
             * minSellPrice is a String, not a number, so parse it before doing arithmetic or
             * sorting; compared as text, "100" sorts before "20".
             */
            private String minSellPrice;
            private int productId;
            private List<ProductImagesBean> productImages;
            private String productName;
            /**
             * sales is an int count and score a double, so they read 0 and 0.0 when never set.
             */
            private int sales;
            private double score;

            public String getMinSellPrice() {
                return minSellPrice;
            }

            /**
             * Stores the given text as is, with no parsing or check, so null or non-numeric text
             * is accepted.
             */
            public void setMinSellPrice(String minSellPrice) {
                this.minSellPrice = minSellPrice;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public List<ProductImagesBean> getProductImages() {
                return productImages;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so later changes to that list
             * show through getProductImages.
             */
            public void setProductImages(List<ProductImagesBean> productImages) {
                this.productImages = productImages;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public static class ProductImagesBean {

                private String source;

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }
            }
        }
    }
}
