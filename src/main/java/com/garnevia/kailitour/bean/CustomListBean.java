/*
 * Holds a page of custom requests: code and msg, then data, customtours, the ContentBean list and
 * totalPage. Each ContentBean is a row with area, creation date, day count, departure city, id,
 * order number and status. Every row field except id has a setter, so a row can be rewritten in
 * place while id stays as filled.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class CustomListBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private CustomtoursBean customtours;

        public CustomtoursBean getCustomtours() {
            return customtours;
        }

        public static class CustomtoursBean {

            /**
             * Null or empty when there are no rows. A caller going through getData(),
             * getCustomtours() and getContent() must check each step for null.
             */
            private List<ContentBean> content;
            /**
             * An int, so it reads 0 when unset. Any check of the form page < totalPage with a
             * non-negative page is then false.
             */
            private int totalPage;

            public List<ContentBean> getContent() {
                return content;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public static class ContentBean {

                private String areaName;
                private String createDate;
                private String dayNum;
                private String fromCity;
                /**
                 * id has no setter, unlike the other row fields, so it keeps the value the row was
                 * filled with.
                 */
                private int id;
                private String orderNumber;
                private String status;

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getDayNum() {
                    return dayNum;
                }

                public void setDayNum(String dayNum) {
                    this.dayNum = dayNum;
                }

                public String getFromCity() {
                    return fromCity;
                }

                public void setFromCity(String fromCity) {
                    this.fromCity = fromCity;
                }

                public int getId() {
                    return id;
                }

                public String getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(String orderNumber) {
                    this.orderNumber = orderNumber;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
