/*
 * Holds one coupon's detail: code and message, then DatasBean with a single CouponBean. The coupon
 * gives its id, name, amounts, types, validDay, and its validity start and end as text. Nothing
 * here has a setter, so every value stays as filled.
 */
package com.garnevia.kailitour.bean;

public class CouponDetailBean {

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

        private CouponBean coupon;

        public CouponBean getCoupon() {
            return coupon;
        }

        public static class CouponBean {

            private int couponId;
            private String couponName;
            /**
             * A String here, so a check such as "order total is at least minimumAmount" needs
             * Double.parseDouble first. That call throws on null or non-numeric text.
             */
            private String minimumAmount;
            private double money;
            private String type;
            private String useType;
            /**
             * An int, so it reads 0 when unset. Both this and the date strings are kept, and
             * nothing here picks one over the other.
             */
            private int validDay;
            private String validEndDate;
            private String validStartDate;

            public int getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getMinimumAmount() {
                return minimumAmount;
            }

            public double getMoney() {
                return money;
            }

            public String getType() {
                return type;
            }

            public String getUseType() {
                return useType;
            }

            public int getValidDay() {
                return validDay;
            }

            public String getValidEndDate() {
                return validEndDate;
            }

            public String getValidStartDate() {
                return validStartDate;
            }
        }
    }
}
