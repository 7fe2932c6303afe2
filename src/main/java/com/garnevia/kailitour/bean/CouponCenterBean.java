/*
 * Holds a page of coupons: code and message, then DatasBean with the CouponsBean list, the total
 * as text and totalPages as an int. Each coupon carries its amounts, its type strings and an
 * isReceive flag, which is read through isIsReceive().
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class CouponCenterBean {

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

        private List<CouponsBean> coupons;
        /**
         * total is a String but totalPages is an int. When totalPages is absent it reads 0, so a
         * loop of the form page < totalPages then runs no times.
         */
        private String total;
        private int totalPages;

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public String getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class CouponsBean {

            private int couponId;
            private String couponName;
            /**
             * minimumAmount and money are doubles here. CouponDetailBean keeps minimumAmount as a
             * String, so the same amount needs different handling in the two classes.
             */
            private double minimumAmount;
            private double money;
            private String type;
            private String useType;
            private boolean isReceive;

            public int getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public double getMinimumAmount() {
                return minimumAmount;
            }

            public void setMinimumAmount(double minimumAmount) {
                this.minimumAmount = minimumAmount;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUseType() {
                return useType;
            }

            public boolean isIsReceive() {
                return isReceive;
            }
        }
    }
}
