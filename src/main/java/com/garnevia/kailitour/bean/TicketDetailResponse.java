/*
 * Describes one place's detail page: datas.company holds the place itself (address, hours,
 * coordinates, images, policy, price, score) with grouped products under companyTypes, and
 * datas.recommend lists other places with their own images, price and score. Lookups go datas,
 * company, companyTypes, products, each step possibly null. Only isEnshrine on the company and the
 * RecommendBean fields can be set, so a caller can flip that flag in place and build
 * recommendation entries by hand.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class TicketDetailResponse {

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

        private CompanyBean company;
        private List<RecommendBean> recommend;

        public CompanyBean getCompany() {
            return company;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public static class CompanyBean {

            /**
             * businessTime is free text, so hours must be parsed before any comparison.
             */
            private String address;
            private String businessTime;
            private int companyId;
            private List<CompanyImgsBean> companyImgs;
            private List<CompanyTypesBean> companyTypes;
            private String description;
            /**
             * lat and lng are Strings, so they must be parsed to numbers before any map or
             * distance use; null when absent.
             */
            private String lat;
            private String lng;
            private String name;
            private String phone;
            private String policy;
            /**
             * price is a double but score is a String here, while RecommendBean keeps score as a
             * double, so the same score needs different handling in the two lists.
             */
            private double price;
            private String score;
            private String sightLevel;
            private String totalEvaluate;
            /**
             * isEnshrine is the only company field with a setter, so it can be updated locally
             * after the response is read.
             */
            private boolean isEnshrine;

            public String getAddress() {
                return address;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public int getCompanyId() {
                return companyId;
            }

            public List<CompanyImgsBean> getCompanyImgs() {
                return companyImgs;
            }

            public List<CompanyTypesBean> getCompanyTypes() {
                return companyTypes;
            }

            public String getDescription() {
                return description;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getPolicy() {
                return policy;
            }

            public double getPrice() {
                return price;
            }

            public String getScore() {
                return score;
            }

            public String getSightLevel() {
                return sightLevel;
            }

            public String getTotalEvaluate() {
                return totalEvaluate;
            }

            /**
             * Named isIsEnshrine because the field already starts with is.
             */
            public boolean isIsEnshrine() {
                return isEnshrine;
            }

            public void setIsEnshrine(boolean isEnshrine) {
                this.isEnshrine = isEnshrine;
            }

            public static class CompanyImgsBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }

            /**
             * One group of products under a title; products is null, not empty, if unset.
             */
            public static class CompanyTypesBean {

                private List<ProductsBean> products;
                private String title;

                public List<ProductsBean> getProducts() {
                    return products;
                }

                public String getTitle() {
                    return title;
                }

                public static class ProductsBean {

                    /**
                     * enterSightDelayBook is text, not a boolean or number, and is passed on as
                     * read.
                     */
                    private String enterSightDelayBook;
                    /**
                     * minSellPrice is a double per product; nothing here keeps the company-level
                     * price equal to any product's minimum.
                     */
                    private double minSellPrice;
                    private String name;
                    private int pid;
                    private String remind;

                    public String getEnterSightDelayBook() {
                        return enterSightDelayBook;
                    }

                    public double getMinSellPrice() {
                        return minSellPrice;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getPid() {
                        return pid;
                    }

                    public String getRemind() {
                        return remind;
                    }
                }
            }
        }

        public static class RecommendBean {

            private int companyId;
            /**
             * CompanyImgsBeanX is a distinct class from the company's CompanyImgsBean even though
             * both hold one source string, so lists of the two cannot be mixed.
             */
            private List<CompanyImgsBeanX> companyImgs;
            private String name;
            private double price;
            private double score;

            public int getCompanyId() {
                return companyId;
            }

            /**
             * These setters let a caller fill entries directly; setCompanyImgs keeps the given
             * list reference, not a copy.
             */
            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public List<CompanyImgsBeanX> getCompanyImgs() {
                return companyImgs;
            }

            public void setCompanyImgs(List<CompanyImgsBeanX> companyImgs) {
                this.companyImgs = companyImgs;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public static class CompanyImgsBeanX {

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
