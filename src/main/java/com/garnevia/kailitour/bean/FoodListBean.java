/*
 * Holds one page of businesses: a status code, then under datas the businesses and the total page
 * count, with no message field. Each business has an int id, a name, an address, a type tag title,
 * averageAmout, a minimum price, a score and image entries that each hold a source string. All
 * amounts and scores are doubles, and nothing in the class assigns any field, so unset values read
 * as 0, 0.0 or null.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class FoodListBean {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<BusinessesBean> businesses;
        private int totalPage;

        public List<BusinessesBean> getBusinesses() {
            return businesses;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class BusinessesBean {

            private String address;
            private double averageAmout;
            private int businessId;
            private String businessName;
            /**
             * Read each picture through getSource on an entry, and allow for a null or empty list.
             */
            private List<ImageUrlBean> imageUrl;
            /**
             * minPrice and averageAmout are separate doubles with no link between them in this
             * class, so one can be set while the other stays 0.0.
             */
            private double minPrice;
            private double score;
            private String typeTagTitle;

            public String getAddress() {
                return address;
            }

            public double getAverageAmout() {
                return averageAmout;
            }

            public int getBusinessId() {
                return businessId;
            }

            public String getBusinessName() {
                return businessName;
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

            public String getTypeTagTitle() {
                return typeTagTitle;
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
