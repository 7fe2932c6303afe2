/*
 * Holds one business's detail: code and message, then DatasBean with a single BusinessDetailBean.
 * That bean gathers the address, coordinates as Strings, description, score, minimum price and
 * type tag. It also holds four lists: image sources, infrastructure names, MenuListBean menu
 * items, and RecommendListBean related businesses, each related business with its own ImageBean
 * list. Nothing here has a setter, so every value is read-only once filled.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;
import java.util.List;

public class DisportDetailResultBean {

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

        public BusinessDetailBean getBusinessDetail() {
            return businessDetail;
        }

        public static class BusinessDetailBean {

            private String address;
            /**
             * businessDiscussCount is a String while businessId is an int. A count of "0" and an
             * absent count (null) are therefore different cases.
             */
            private String businessDiscussCount;
            private int businessId;
            /**
             * Null when absent. Each entry's getSource() gives one image string.
             */
            private List<BusinessImagesBean> businessImages;
            private String description;
            private List<InfrastructuresBean> infrastructures;
            /**
             * latitude and longitude are Strings, so using them as coordinates needs
             * Double.parseDouble. That call throws NumberFormatException on non-numeric text and
             * NullPointerException on null.
             */
            private String latitude;
            private String longitude;
            private List<MenuListBean> menuList;
            /**
             * minPrice is a double that reads 0.0 when unset. menuPrice on each MenuListBean is
             * also a double, while menuOldPrice is a String.
             */
            private double minPrice;
            private String name;
            private String phone;
            private List<RecommendListBean> recommendList;
            private double score;
            private String typeTag;

            public String getAddress() {
                return address;
            }

            public String getBusinessDiscussCount() {
                return businessDiscussCount;
            }

            public int getBusinessId() {
                return businessId;
            }

            public List<BusinessImagesBean> getBusinessImages() {
                return businessImages;
            }

            public String getDescription() {
                return description;
            }

            public List<InfrastructuresBean> getInfrastructures() {
                return infrastructures;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public List<MenuListBean> getMenuList() {
                return menuList;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public List<RecommendListBean> getRecommendList() {
                return recommendList;
            }

            public double getScore() {
                return score;
            }

            public String getTypeTag() {
                return typeTag;
            }

            public static class BusinessImagesBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }

            public static class InfrastructuresBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * The only Serializable type here, so a single menu item can be written to an
             * ObjectOutputStream on its own. Its fields are Strings, a double and an int, all
             * serializable, while BusinessDetailBean is not.
             */
            public static class MenuListBean implements Serializable {

                private String describe;
                private String menuDescribe;
                private String menuName;
                /**
                 * menuOldPrice is text but menuPrice is a double. Working out a discount, for
                 * example 128 minus 98 giving 30, needs the old price parsed first.
                 */
                private String menuOldPrice;
                private double menuPrice;
                private String phone;
                private int productId;
                private String productImage;
                private String refundRule;

                public String getDescribe() {
                    return describe;
                }

                public String getMenuDescribe() {
                    return menuDescribe;
                }

                public String getMenuName() {
                    return menuName;
                }

                public String getMenuOldPrice() {
                    return menuOldPrice;
                }

                public double getMenuPrice() {
                    return menuPrice;
                }

                public String getPhone() {
                    return phone;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductImage() {
                    return productImage;
                }

                public String getRefundRule() {
                    return refundRule;
                }
            }

            /**
             * Each related business repeats businessId, minPrice, name, score and typeTag from
             * BusinessDetailBean. Its pictures go in a list of its own ImageBean type, which is
             * separate from BusinessImagesBean although both hold one source.
             */
            public static class RecommendListBean {

                private int businessId;
                /**
                 * Named image but holds a List, which may be null or empty. Taking the first
                 * picture with getImage().get(0) throws IndexOutOfBoundsException on an empty
                 * list.
                 */
                private List<ImageBean> image;
                private double minPrice;
                private String name;
                private double score;
                private String typeTag;

                public int getBusinessId() {
                    return businessId;
                }

                public List<ImageBean> getImage() {
                    return image;
                }

                public double getMinPrice() {
                    return minPrice;
                }

                public String getName() {
                    return name;
                }

                public double getScore() {
                    return score;
                }

                public String getTypeTag() {
                    return typeTag;
                }

                public static class ImageBean {

                    private String source;

                    public String getSource() {
                        return source;
                    }
                }
            }
        }
    }
}
