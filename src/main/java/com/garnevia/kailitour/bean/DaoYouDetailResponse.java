/*
 * Holds one product detail: code and message, then DatasBean. DatasBean has pid, a ProductJsonBean
 * and a hotRecommed list of HotRecommedBean entries. The ProductJsonBean carries the product's
 * descriptive, contact, price, score and rule fields, plus its ImagesBean list. A caller reads
 * getDatas() first, then either getProductJson() for the main product or getHotRecommed() for the
 * list. No class here has a setter, so every value is read-only once filled.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class DaoYouDetailResponse {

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

        private List<HotRecommedBean> hotRecommed;
        /**
         * pid is an int here but HotRecommedBean.pid is a String. Matching a recommended entry
         * against this one needs Integer.parseInt or String.valueOf, because an Integer compared
         * with a String through equals is always false.
         */
        private int pid;
        private ProductJsonBean productJson;

        public List<HotRecommedBean> getHotRecommed() {
            return hotRecommed;
        }

        public int getPid() {
            return pid;
        }

        public ProductJsonBean getProductJson() {
            return productJson;
        }

        public static class HotRecommedBean {

            private String image;
            private String name;
            private String pid;
            /**
             * price is text here, while ProductJsonBean.price is a double. The two cannot be
             * compared or summed without a parse.
             */
            private String price;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getPid() {
                return pid;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class ProductJsonBean {

            private String address;
            private String cardNum;
            private String company;
            private String describe;
            private String detail;
            private String enterSightLimitType;
            /**
             * evaluateNum and serverCount are ints here but Strings in
             * DaoYouListResponse.ProductsBean. Code shared between the list and detail views must
             * convert one side.
             */
            private int evaluateNum;
            private String headImage;
            /**
             * Null when absent. Each ImagesBean holds one source string, and the list keeps the
             * order it was filled in.
             */
            private List<ImagesBean> images;
            private String limitIdcard;
            private String limitMobile;
            private String memo;
            private String name;
            private String phone;
            /**
             * A double, so 0.0 stands both for an unset price and for a real zero price.
             */
            private double price;
            private String priceDescribe;
            private String refundInfo;
            private double score;
            private int serverCount;
            private String serviceText;
            private String validity;

            public String getAddress() {
                return address;
            }

            public String getCardNum() {
                return cardNum;
            }

            public String getCompany() {
                return company;
            }

            public String getDescribe() {
                return describe;
            }

            public String getDetail() {
                return detail;
            }

            public String getEnterSightLimitType() {
                return enterSightLimitType;
            }

            public int getEvaluateNum() {
                return evaluateNum;
            }

            public String getHeadImage() {
                return headImage;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public String getLimitIdcard() {
                return limitIdcard;
            }

            public String getLimitMobile() {
                return limitMobile;
            }

            public String getMemo() {
                return memo;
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

            public String getPriceDescribe() {
                return priceDescribe;
            }

            public String getRefundInfo() {
                return refundInfo;
            }

            public double getScore() {
                return score;
            }

            public int getServerCount() {
                return serverCount;
            }

            public String getServiceText() {
                return serviceText;
            }

            public String getValidity() {
                return validity;
            }

            public static class ImagesBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }
        }
    }
}
