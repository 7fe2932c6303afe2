/*
 * Models a product detail reply: datas holds an int pid, a productJson record and a recommendList
 * of other products. productJson carries the name, prices, fees, areas, memo, refund text, images
 * and a sku list. Each sku has its own price, stock, title, specification and maxBuyNum. All
 * classes expose getters only.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class SpecialDetailResponse {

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
         * pid here is an int, while RecommendListBean.pid is a String, so matching a recommended
         * item against this product needs a conversion, e.g. Integer.parseInt("12") to compare
         * with 12.
         */
        private int pid;
        private ProductJsonBean productJson;
        private List<RecommendListBean> recommendList;

        public int getPid() {
            return pid;
        }

        public ProductJsonBean getProductJson() {
            return productJson;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public static class ProductJsonBean {

            private String areaCity;
            /**
             * expressFee and price are doubles that read 0.0 when unset, so a total such as price
             * 30.0 plus expressFee 8.0 gives 38.0 with no parsing.
             */
            private double expressFee;
            private String memo;
            private String name;
            private double price;
            private List<ProductImagesBean> productImages;
            private String refundInfo;
            /**
             * sales is text here, while the listing product in LinesListBean holds sales as an
             * int, so the two values are not interchangeable.
             */
            private String sales;
            private List<SkuBean> sku;
            private String startAreaCity;

            public String getAreaCity() {
                return areaCity;
            }

            public double getExpressFee() {
                return expressFee;
            }

            public String getMemo() {
                return memo;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public List<ProductImagesBean> getProductImages() {
                return productImages;
            }

            public String getRefundInfo() {
                return refundInfo;
            }

            public String getSales() {
                return sales;
            }

            public List<SkuBean> getSku() {
                return sku;
            }

            public String getStartAreaCity() {
                return startAreaCity;
            }

            public static class ProductImagesBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }

            public static class SkuBean {

                private int maxBuyNum;
                private double price;
                private String specification;
                /**
                 * stock is a String while maxBuyNum is an int, so comparing them means parsing
                 * stock first, e.g. "5" to 5; a null or non-numeric stock makes Integer.parseInt
                 * throw.
                 */
                private String stock;
                private String title;

                public int getMaxBuyNum() {
                    return maxBuyNum;
                }

                public double getPrice() {
                    return price;
                }

                public String getSpecification() {
                    return specification;
                }

                public String getStock() {
                    return stock;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class RecommendListBean {

            private String name;
            private String pid;
            private String productImage;
            private String score;
            /**
             * Every recommended-item field, score and sellPrice included, is text, so numeric
             * sorting or arithmetic needs parsing first.
             */
            private String sellPrice;

            public String getName() {
                return name;
            }

            public String getPid() {
                return pid;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getScore() {
                return score;
            }

            public String getSellPrice() {
                return sellPrice;
            }
        }
    }
}
