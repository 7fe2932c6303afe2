/*
 * Holds a page of products: code and message, then DatasBean with the ProductsBean list and
 * totalPage. Every numeric-looking product field except pid is a String, so sorting or summing
 * them needs parsing first.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class DaoYouListResponse {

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

        private List<ProductsBean> products;
        private int totalPage;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ProductsBean {

            private String describe;
            private String evaluateNum;
            private String image;
            private String name;
            /**
             * pid is the only int in ProductsBean and reads 0 when unset. The same field in
             * DaoYouDetailResponse.DatasBean is also an int.
             */
            private int pid;
            /**
             * Strings compare by character, so sorting price or score as text puts "10" before
             * "9". Parse them before sorting by number.
             */
            private String price;
            private String score;
            private String serverCount;

            public String getDescribe() {
                return describe;
            }

            public String getEvaluateNum() {
                return evaluateNum;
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

            public String getPrice() {
                return price;
            }

            public String getScore() {
                return score;
            }

            public String getServerCount() {
                return serverCount;
            }
        }
    }
}
