/*
 * Holds the detail of one line product: a status code and a message, then under data the product
 * and a list of recommended products. The product carries a price, a name, a pid, a type, a city,
 * a phone, feature and remind text, daily prices, fee items included and excluded, and images. It
 * also carries a travel plan nested two levels deep, as lineTravel entries that each hold a list
 * of activities. Recommended products look like HotLineResponse's hot products but hold one image
 * string instead of an image list, and like them they have public setters.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class LineDetailResponse {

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
         * Both stay null when never set, so check getData() and then getProduct() before reaching
         * into them.
         */
        private ProductBean product;
        private List<RecommendListBean> recommendList;

        public ProductBean getProduct() {
            return product;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public static class ProductBean {

            /**
             * Each day price pairs a date string with a sellPrice string; find a day by comparing
             * the date text with equals, and parse sellPrice before arithmetic.
             */
            private List<DayPricesBean> dayPrices;
            private String feature;
            /**
             * feeExclude and feeInclude entries have the same two fields but distinct types, so a
             * routine typed for one list does not accept the other.
             */
            private List<FeeExcludeBean> feeExclude;
            private List<FeeIncludeBean> feeInclude;
            private String lineCity;
            /**
             * Listing every activity takes a loop over the lineTravel entries and an inner loop
             * over each entry's activities, with a null check at both levels.
             */
            private List<LineTravelBean> lineTravel;
            private String lineType;
            private String phone;
            /**
             * pid is an int, and price is a double that is stored apart from each day's text
             * sellPrice; no code in this class ties the two together.
             */
            private int pid;
            private double price;
            private List<ProductImagesBean> productImages;
            private String productName;
            private String remind;

            public List<DayPricesBean> getDayPrices() {
                return dayPrices;
            }

            public String getFeature() {
                return feature;
            }

            public List<FeeExcludeBean> getFeeExclude() {
                return feeExclude;
            }

            public List<FeeIncludeBean> getFeeInclude() {
                return feeInclude;
            }

            public String getLineCity() {
                return lineCity;
            }

            public List<LineTravelBean> getLineTravel() {
                return lineTravel;
            }

            public String getLineType() {
                return lineType;
            }

            public String getPhone() {
                return phone;
            }

            public int getPid() {
                return pid;
            }

            public double getPrice() {
                return price;
            }

            public List<ProductImagesBean> getProductImages() {
                return productImages;
            }

            public String getProductName() {
                return productName;
            }

            public String getRemind() {
                return remind;
            }

            public static class DayPricesBean {

                private String date;
                private String sellPrice;

                public String getDate() {
                    return date;
                }

                public String getSellPrice() {
                    return sellPrice;
                }
            }

            /**
             * A fee item with name and content text, the same shape as FeeIncludeBean below.
             */
            public static class FeeExcludeBean {

                private String content;
                private String name;

                public String getContent() {
                    return content;
                }

                public String getName() {
                    return name;
                }
            }

            public static class FeeIncludeBean {

                private String content;
                private String name;

                public String getContent() {
                    return content;
                }

                public String getName() {
                    return name;
                }
            }

            public static class LineTravelBean {

                private List<ActivitiesBean> activities;

                public List<ActivitiesBean> getActivities() {
                    return activities;
                }

                /**
                 * Each activity is just one content string, read through getActivityContent.
                 */
                public static class ActivitiesBean {

                    private String activityContent;

                    public String getActivityContent() {
                        return activityContent;
                    }
                }
            }

            public static class ProductImagesBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }
        }

        /**
         * A recommended product with public setters; unlike HotLineResponse's hot products it
         * holds one productImage string and no sales count.
         */
        public static class RecommendListBean {

            /**
             * minSellPrice is text, and compared as strings "100" sorts before "20", so parse it
             * before sorting by price.
             */
            private String minSellPrice;
            private int productId;
            private String productImage;
            private String productName;
            private double score;

            public String getMinSellPrice() {
                return minSellPrice;
            }

            /**
             * Each setter stores the value as given with no check, so null or non-numeric text is
             * accepted and any later parsing must handle it.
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

            public String getProductImage() {
                return productImage;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }
    }
}
