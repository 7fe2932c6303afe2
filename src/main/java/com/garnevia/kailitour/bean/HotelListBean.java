/*
 * Holds one page of a hotel listing: a status code and a message, then under datas the current
 * page number, the total page count and this page's hotels. Each hotel has an int id, a name, a
 * type and imaUrl, while minPrice, score and totalEvaluate are kept as text.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class HotelListBean {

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
         * currPage and totalPage together show whether more pages remain: with currPage 3 and
         * totalPage 3 this is the last page. Both read 0 when never set.
         */
        private int currPage;
        private List<HotelsBean> hotels;
        private int totalPage;

        public int getCurrPage() {
            return currPage;
        }

        public List<HotelsBean> getHotels() {
            return hotels;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class HotelsBean {

            private int id;
            private String imaUrl;
            /**
             * minPrice and score are Strings here, not doubles as in the other listings, so parse
             * them before sorting; compared as text, "9.5" sorts after "10.0".
             */
            private String minPrice;
            private String name;
            private String score;
            private String totalEvaluate;
            private String type;

            public int getId() {
                return id;
            }

            public String getImaUrl() {
                return imaUrl;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getTotalEvaluate() {
                return totalEvaluate;
            }

            public String getType() {
                return type;
            }
        }
    }
}
