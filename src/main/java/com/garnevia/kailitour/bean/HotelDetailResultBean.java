/*
 * Holds one hotel's detail: a status code and a message, then under datas the hotel itself and a
 * list of recommended other companies. The hotel carries an address, coordinates, a phone, a
 * description, a level, a starting price, gallery images, special services and room types. Each
 * room type lists its bookable products and its own images. Only the room-type branch implements
 * Serializable, so a chosen room type can be serialized with its products and images without the
 * rest of the response. All fields are private and have getters only.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;
import java.util.List;

public class HotelDetailResultBean {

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
         * hotelDetail is a single object and recommendList a list; either stays null when never
         * set.
         */
        private HotelDetailBean hotelDetail;
        private List<RecommendBean> recommendList;

        public HotelDetailBean getHotelDetail() {
            return hotelDetail;
        }

        public List<RecommendBean> getRecommendList() {
            return recommendList;
        }

        public static class HotelDetailBean {

            private String address;
            private int companyId;
            /**
             * companyImgs and roomTypes may be null or empty, so check them before indexing, since
             * get(0) on an empty list throws IndexOutOfBoundsException.
             */
            private List<CompanyImgsBean> companyImgs;
            private String description;
            private String hotelLevel;
            /**
             * Latitude and longitude are Strings; convert them, for example
             * Double.parseDouble("26.57") gives 26.57, before using them as coordinates, and
             * expect NumberFormatException on non-numeric text.
             */
            private String latitude;
            private String longitude;
            private String name;
            private String phone;
            /**
             * The hotel price is a double while each product's sellPrice is text, so comparing
             * them means parsing the string first.
             */
            private double price;
            private List<RoomTypesBean> roomTypes;
            private List<SpecialServicesBean> specialServices;
            /**
             * totalEvaluate is text, not a number, so parse it before doing arithmetic.
             */
            private String totalEvaluate;

            public String getAddress() {
                return address;
            }

            public int getCompanyId() {
                return companyId;
            }

            public List<CompanyImgsBean> getCompanyImgs() {
                return companyImgs;
            }

            public String getDescription() {
                return description;
            }

            public String getHotelLevel() {
                return hotelLevel;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public double getPrice() {
                return price;
            }

            public List<RoomTypesBean> getRoomTypes() {
                return roomTypes;
            }

            public List<SpecialServicesBean> getSpecialServices() {
                return specialServices;
            }

            public String getTotalEvaluate() {
                return totalEvaluate;
            }

            /**
             * Gallery entry that holds a source string; it has the same shape as TypeImage but is
             * not Serializable.
             */
            public static class CompanyImgsBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }

            /**
             * As a static nested class it keeps no link to an enclosing HotelDetailBean, so it can
             * be serialized alone even though HotelDetailBean is not Serializable. Its runtime
             * list objects and their elements must be serializable too, or writing fails with
             * NotSerializableException.
             */
            public static class RoomTypesBean implements Serializable {

                private String bedType;
                private List<ProductsBean> products;
                /**
                 * The element type is written out in full, but it names the same TypeImage
                 * declared below, which is Serializable as this room type needs.
                 */
                private List<DatasBean.HotelDetailBean.TypeImage> roomTypeImages;
                private String title;
                private String window;

                public String getBedType() {
                    return bedType;
                }

                public List<ProductsBean> getProducts() {
                    return products;
                }

                public List<DatasBean.HotelDetailBean.TypeImage> getRoomTypeImages() {
                    return roomTypeImages;
                }

                public String getTitle() {
                    return title;
                }

                public String getWindow() {
                    return window;
                }

                public static class ProductsBean implements Serializable {

                    private String breakfast;
                    private String image;
                    private String name;
                    /**
                     * pid is an int while sellPrice is text; Double.parseDouble("299") gives
                     * 299.0, so parse sellPrice before summing or comparing.
                     */
                    private int pid;
                    private String refundRule;
                    private String sellPrice;

                    public String getBreakfast() {
                        return breakfast;
                    }

                    public String getImage() {
                        return image;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getPid() {
                        return pid;
                    }

                    public String getRefundRule() {
                        return refundRule;
                    }

                    public String getSellPrice() {
                        return sellPrice;
                    }
                }
            }

            public static class SpecialServicesBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class TypeImage implements Serializable {

                private String source;

                public String getSource() {
                    return source;
                }
            }
        }

        /**
         * A recommended company with its own int id, name, starting price, score and images;
         * unlike the room-type branch it is not Serializable.
         */
        public static class RecommendBean {

            private int companyId;
            private String companyName;
            private List<ImageUrlBean> imageUrl;
            /**
             * minPrice is a double here but a String on HotelListBean's hotels, so a list built
             * from both needs one common type.
             */
            private double minPrice;
            private double score;

            public int getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public List<ImageUrlBean> getImageUrl() {
                return imageUrl;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public double getScore() {
                return score;
            }

            /**
             * This nested class holds source, while the package-level ImageUrlBean holds path;
             * inside RecommendBean the short name means this nested class, so the other one can
             * only be reached by its full name.
             */
            public static class ImageUrlBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }
        }
    }
}
