/*
 * Holds one page of a site listing: a status code and a message at the top, and under datas the
 * page's businesses plus the total page count. Each business carries a name, an address, a phone,
 * an int id, a price, a score and a list of image entries that each wrap one source string. There
 * are no setters or constructors, so every field keeps its Java default (0, 0.0 or null) unless
 * reflection or deserialization fills it; expect null lists and null text.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class DisportListResponse {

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

        private List<BusinessesBean> businesses;
        /**
         * Counts pages, not businesses; it reads 0 when never set.
         */
        private int totalPage;

        public List<BusinessesBean> getBusinesses() {
            return businesses;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class BusinessesBean {

            private String phone;
            private String siteAddress;
            private int siteId;
            /**
             * Image entries are wrapper objects, not plain strings, and the list may be null or
             * empty, so check it before taking index 0.
             */
            private List<SiteImageBean> siteImage;
            private String siteName;
            /**
             * sitePrice and siteScore are doubles, so 12.5 keeps its fraction, but a whole 12
             * prints as "12.0" through String.valueOf; format the value before showing it.
             */
            private double sitePrice;
            private double siteScore;

            public String getPhone() {
                return phone;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public int getSiteId() {
                return siteId;
            }

            public List<SiteImageBean> getSiteImage() {
                return siteImage;
            }

            public String getSiteName() {
                return siteName;
            }

            public double getSitePrice() {
                return sitePrice;
            }

            public double getSiteScore() {
                return siteScore;
            }

            public static class SiteImageBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }
        }
    }
}
