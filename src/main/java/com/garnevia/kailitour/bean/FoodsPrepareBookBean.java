/*
 * Models a coded reply envelope: a status code, response time and message wrap a DatasBean, which
 * carries a quantity, a pid and a ProductJsonBean of product rules. Every member is a plain field
 * with a getter and setter, so no validation or conversion happens here. Callers read the nested
 * values by going through getDatas() and then getProductJson(). Unset object fields stay null and
 * unset numbers stay zero.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class FoodsPrepareBookBean {

    /**
     * Status code kept as an int; this class attaches no meaning to any value, so checks against
     * it happen in callers.
     */
    private int code;
    /**
     * Stored as a long; this class fixes no unit for it.
     */
    private long responseTime;
    /**
     * Null until set, so callers must check it before calling getProductJson on it.
     */
    private DatasBean datas;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload under datas: the quantity, a pid and the nested product description.
     */
    public static class DatasBean {

        private ProductJsonBean productJson;
        /**
         * Kept as a String even though pid is an int, so callers that need a number must parse it
         * and handle text that does not parse.
         */
        private String quantity;
        private int pid;

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public ProductJsonBean getProductJson() {
            return productJson;
        }

        public void setProductJson(ProductJsonBean productJson) {
            this.productJson = productJson;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        /**
         * Holds the product's text rules and notices; every getter returns its field unchanged,
         * including null for anything never set.
         */
        public static class ProductJsonBean {

            private String refundInfo;
            private String remind;
            private String memo;
            private String name;
            /**
             * Each flag-like field here, such as needPassengerInfo or limitIdcard, is a String
             * rather than a boolean, so callers compare its text; passengerInfoPerNum is the only
             * numeric field.
             */
            private String needPassengerInfo;
            private String needPassengerInfoOther1;
            private String validity;
            private String needPassengerInfoOther2;
            private String sn;
            private String feeInfo;
            private String limitIdcard;
            private String needContactInfo;
            private String enterSightLimitType;
            private String limitMobile;
            /**
             * The sole int in ProductJsonBean; it defaults to 0 when never set.
             */
            private int passengerInfoPerNum;
            /**
             * A String like the flags; no fixed set of values is enforced in this class.
             */
            private String stockType;
            /**
             * Wildcard element type, so callers can read entries only as Object and cannot add
             * anything except null.
             */
            private List<?> credentialsType;

            public String getRefundInfo() {
                return refundInfo;
            }

            public void setRefundInfo(String refundInfo) {
                this.refundInfo = refundInfo;
            }

            public String getRemind() {
                return remind;
            }

            public void setRemind(String remind) {
                this.remind = remind;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNeedPassengerInfo() {
                return needPassengerInfo;
            }

            public void setNeedPassengerInfo(String needPassengerInfo) {
                this.needPassengerInfo = needPassengerInfo;
            }

            public String getNeedPassengerInfoOther1() {
                return needPassengerInfoOther1;
            }

            public void setNeedPassengerInfoOther1(String needPassengerInfoOther1) {
                this.needPassengerInfoOther1 = needPassengerInfoOther1;
            }

            public String getValidity() {
                return validity;
            }

            public void setValidity(String validity) {
                this.validity = validity;
            }

            public String getNeedPassengerInfoOther2() {
                return needPassengerInfoOther2;
            }

            public void setNeedPassengerInfoOther2(String needPassengerInfoOther2) {
                this.needPassengerInfoOther2 = needPassengerInfoOther2;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getFeeInfo() {
                return feeInfo;
            }

            public void setFeeInfo(String feeInfo) {
                this.feeInfo = feeInfo;
            }

            public String getLimitIdcard() {
                return limitIdcard;
            }

            public void setLimitIdcard(String limitIdcard) {
                this.limitIdcard = limitIdcard;
            }

            public String getNeedContactInfo() {
                return needContactInfo;
            }

            public void setNeedContactInfo(String needContactInfo) {
                this.needContactInfo = needContactInfo;
            }

            public String getEnterSightLimitType() {
                return enterSightLimitType;
            }

            public void setEnterSightLimitType(String enterSightLimitType) {
                this.enterSightLimitType = enterSightLimitType;
            }

            public String getLimitMobile() {
                return limitMobile;
            }

            public void setLimitMobile(String limitMobile) {
                this.limitMobile = limitMobile;
            }

            public int getPassengerInfoPerNum() {
                return passengerInfoPerNum;
            }

            public void setPassengerInfoPerNum(int passengerInfoPerNum) {
                this.passengerInfoPerNum = passengerInfoPerNum;
            }

            public String getStockType() {
                return stockType;
            }

            public void setStockType(String stockType) {
                this.stockType = stockType;
            }

            /**
             * Returns the stored list itself, not a copy, so removals made by a caller show here
             * too.
             */
            public List<?> getCredentialsType() {
                return credentialsType;
            }

            public void setCredentialsType(List<?> credentialsType) {
                this.credentialsType = credentialsType;
            }
        }
    }
}
