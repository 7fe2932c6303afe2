/*
 * Holds one custom request's detail: a code, and DataBean wrapping a CustomerBean. The
 * CustomerBean has party size, area, budget, dates, contact fields, needs, remark, status and
 * type. Unlike the other responses in this package, there is no message field, only code and data.
 * Every value is read-only from here.
 */
package com.garnevia.kailitour.bean;

public class CustomDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CustomerBean customer;

        public CustomerBean getCustomer() {
            return customer;
        }

        public static class CustomerBean {

            /**
             * adultNum, childNum and dayNum are Strings, so adding adults and children needs
             * parsing first. For example, concatenating "2" and "1" gives "21" instead of 3.
             */
            private String adultNum;
            private String areaName;
            /**
             * budget is the only int in CustomerBean. An absent value reads 0 rather than null, so
             * it cannot be told apart from a real zero.
             */
            private int budget;
            private String childNum;
            private String csNums;
            private String dayNum;
            private String email;
            private String endDate;
            private String fromCity;
            private String needs;
            private String phone;
            private String realname;
            private String remark;
            private String startDate;
            private String status;
            private String type;

            public String getAdultNum() {
                return adultNum;
            }

            public String getAreaName() {
                return areaName;
            }

            public int getBudget() {
                return budget;
            }

            public String getChildNum() {
                return childNum;
            }

            public String getCsNums() {
                return csNums;
            }

            public String getDayNum() {
                return dayNum;
            }

            public String getEmail() {
                return email;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getFromCity() {
                return fromCity;
            }

            public String getNeeds() {
                return needs;
            }

            public String getPhone() {
                return phone;
            }

            public String getRealname() {
                return realname;
            }

            public String getRemark() {
                return remark;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }
        }
    }
}
