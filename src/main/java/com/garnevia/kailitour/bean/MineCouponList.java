/*
 * Describes a list of the user's coupons: a code and message, then datas with the coupons list, a
 * total kept as text and totalPages as an int. Unlike most reply classes here, each coupon has
 * setters for nearly every field, so code holding a coupon can change it in place, for example to
 * flip its used flag. type is the one coupon field with only a getter.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class MineCouponList {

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

        /**
         * A coupon's amounts are doubles, while its validity dates stay strings, so any comparison
         * of validStartDate or validEndDate needs the caller to parse them first.
         */
        public static class CouponsBean {

            private String couponName;
            private CouponType couponType;
            private double minimumAmount;
            private double money;
            private String type;
            private String useType;
            private String validEndDate;
            private String validStartDate;
            private boolean isUsed;

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public CouponType getCouponType() {
                return couponType;
            }

            public void setCouponType(CouponType couponType) {
                this.couponType = couponType;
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

            public String getUseType() {
                return useType;
            }

            public void setUseType(String useType) {
                this.useType = useType;
            }

            public String getValidEndDate() {
                return validEndDate;
            }

            public void setValidEndDate(String validEndDate) {
                this.validEndDate = validEndDate;
            }

            public String getValidStartDate() {
                return validStartDate;
            }

            public void setValidStartDate(String validStartDate) {
                this.validStartDate = validStartDate;
            }

            /**
             * The getter is named isIsUsed because the boolean field itself is named isUsed and
             * the getter adds a further is prefix; it returns false until the field is set.
             */
            public boolean isIsUsed() {
                return isUsed;
            }

            public void setIsUsed(boolean isUsed) {
                this.isUsed = isUsed;
            }
        }
    }
}
