/*
 * Mirrors one page of a coupon list reply: code, message and datas with the coupons plus pageIndex
 * and totalPages for paging. Each coupon carries a code, name, money, minimumAmount and two string
 * type fields.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class CanUsedCoupon {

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
         * Both default to 0 when absent, so a reply without paging data looks like page 0 of 0.
         */
        private int pageIndex;
        private int totalPages;

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class CouponsBean {

            private String code;
            private String couponName;
            /**
             * Both amounts are doubles that default to 0.0 when absent, so a coupon sent without
             * minimumAmount reads as a zero threshold.
             */
            private double minimumAmount;
            private double money;
            private String type;
            private String useType;

            public String getCode() {
                return code;
            }

            public String getCouponName() {
                return couponName;
            }

            public double getMinimumAmount() {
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
        }
    }
}
