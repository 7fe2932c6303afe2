/*
 * Holds one page of places: datas.companys with currPage and total, plus code and message. Each
 * CompanysBean gives companyId, name, price, sales, sightLevel, ticketScore and a list of images
 * carrying both cover and source. All fields are read-only.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class TicketListResponse {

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

        private List<CompanysBean> companys;
        private int currPage;
        /**
         * currPage and total both default to 0 when absent, so a caller cannot tell a missing page
         * number from page 0.
         */
        private int total;

        public List<CompanysBean> getCompanys() {
            return companys;
        }

        public int getCurrPage() {
            return currPage;
        }

        public int getTotal() {
            return total;
        }

        public static class CompanysBean {

            private int companyId;
            private List<CompanyImgsBean> companyImgs;
            private String name;
            private double price;
            /**
             * sales is a String here, unlike SpecialtyListBean where sales is an int, so it must
             * be parsed before arithmetic.
             */
            private String sales;
            private String sightLevel;
            private double ticketScore;

            public int getCompanyId() {
                return companyId;
            }

            public List<CompanyImgsBean> getCompanyImgs() {
                return companyImgs;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getSales() {
                return sales;
            }

            public String getSightLevel() {
                return sightLevel;
            }

            public double getTicketScore() {
                return ticketScore;
            }

            /**
             * Unlike the detail bean's image class, this one adds cover beside source.
             */
            public static class CompanyImgsBean {

                private String cover;
                private String source;

                public String getCover() {
                    return cover;
                }

                public String getSource() {
                    return source;
                }
            }
        }
    }
}
