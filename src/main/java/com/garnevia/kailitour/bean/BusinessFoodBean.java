/*
 * Mirrors a merchant detail reply of code, message and datas. datas holds businessDetail (address,
 * hours, images, score, facility names, coordinates, phone and products for sale) and
 * recommendList (other merchants with id, name, images, lowest price and score). Every member is
 * read-only and only filled by parsing.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessFoodBean {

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

        private BusinessDetailBean businessDetail;
        private List<RecommendListBean> recommendList;

        public BusinessDetailBean getBusinessDetail() {
            return businessDetail;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public static class BusinessDetailBean {

            private String address;
            private String bizHours;
            /**
             * A null or empty list means no images, so code that shows the first one must check
             * the size first.
             */
            private List<BusinessImagesBean> businessImages;
            private String businessName;
            private String businessScore;
            /**
             * Each facility entry carries only a name.
             */
            private List<Infrastructures> infrastructures;
            /**
             * Latitude and longitude arrive as strings, so map code must parse them and handle
             * empty or malformed values itself.
             */
            private String latitude;
            private String longitude;
            private String phone;
            /**
             * May be null or empty when nothing is for sale; each entry carries its own product id
             * and prices.
             */
            private List<ProductsBean> products;

            public String getAddress() {
                return address;
            }

            public String getBizHours() {
                return bizHours;
            }

            public List<BusinessImagesBean> getBusinessImages() {
                return businessImages;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessScore() {
                return businessScore;
            }

            public List<Infrastructures> getInfrastructures() {
                return infrastructures;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getPhone() {
                return phone;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public static class BusinessImagesBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }

            public static class Infrastructures {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * Serializable, so one chosen product can travel whole as an Intent extra to another
             * screen.
             */
            public static class ProductsBean implements Serializable {

                /**
                 * marketPrice and sellPrice are doubles, so shown prices need formatting: 12.5
                 * prints as "12.5", and a sum such as 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double marketPrice;
                private String productFeeInfo;
                private int productId;
                private String productImage;
                private String productName;
                private String refundRule;
                private double sellPrice;

                public double getMarketPrice() {
                    return marketPrice;
                }

                public String getProductFeeInfo() {
                    return productFeeInfo;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductImage() {
                    return productImage;
                }

                public String getProductName() {
                    return productName;
                }

                public String getRefundRule() {
                    return refundRule;
                }

                public double getSellPrice() {
                    return sellPrice;
                }
            }
        }

        public static class RecommendListBean {

            private int businessId;
            private String businessName;
            /**
             * Unlike a plain URL string, each image of a recommended merchant is an object whose
             * source holds the address.
             */
            private List<ImageUrlBean> imageUrl;
            /**
             * minPrice and score are strings here while product prices are doubles, so numeric
             * comparison or sorting needs parsing first.
             */
            private String minPrice;
            private String score;

            public int getBusinessId() {
                return businessId;
            }

            public String getBusinessName() {
                return businessName;
            }

            public List<ImageUrlBean> getImageUrl() {
                return imageUrl;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getScore() {
                return score;
            }

            public static class ImageUrlBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }
        }
    }
}
