/*
 * Models the server reply when a ticket order is being prepared: a status code, a message and a
 * response time wrap a datas payload that holds the product to be booked and a username.
 * ProductBean mirrors the product object with one field per key. It keeps most values as strings
 * even when they look numeric or boolean, so callers compare them with equals and parse numbers
 * themselves. No member validates or converts anything; each getter returns exactly what was last
 * set, or null or zero if nothing was.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class prepareTicketOrderBean {

    /**
     * code : 0
     * datas : {"product":{"minDate":"0","enterSightDelayBook":"none","marketPrice":0,"exchangeVoucherType":"PHONE","refundDateLimit":"refund_after_usedtime","pid":101133,"sellPrice":"36.00","needContactInfo":"all","remind":"1.身高2米以上或74岁以上老人儿童凭本人身份证免费入园\\n2.景区开放时间详见景区官网，或提前致电景区咨询\\n3.可报名调解员进行免费调解","passType":"paper","feeInfo":"无","refundRule":"预定成人票的最多可同行取票人数为1\\n预定儿童票的最多可同行取票人数为1\\n预定老人票的最多可同行取票人数为1\\n预定学生票的最多可同行取票人数为1","limitMobile":"all","feeExclude":"无","passengerInfoPerNum":1,"ticketType":"normal","limitIdcard":"}==","enterSightLimitType":"usertel","needPassengerInfo":"none","companyId":"423","needPassengerInfoOther2":"useridentify","passAddress":"无","needPassengerInfoOther1":"none","name":"花果园调解门票","refundInfo":"所有门票均可按规定退款退票\\n费用按约定在退款时扣除\\n退款费用不含短信费","credentialsType":[]}}
     * message : SUCCESS
     * responseTime : 1592000828404
     */

    private int code;
    /**
     * Null until setDatas is called, so reading product through it needs a null check first.
     */
    private DatasBean datas;
    private String message;
    /**
     * Long because a thirteen-digit value such as the sample's 1592000828404 is beyond int range.
     */
    private long responseTime;

    /**
     * Returns the status code as sent; the sample pairs 0 with the message SUCCESS, and nothing in
     * this class interprets the code.
     */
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
     * Payload of the reply: the product to book and the username.
     */
    public static class DatasBean {
        /**
         * product : {"minDate":"0","enterSightDelayBook":"none","marketPrice":0,"exchangeVoucherType":"PHONE","refundDateLimit":"refund_after_usedtime","pid":101133,"sellPrice":"36.00","needContactInfo":"all","remind":"1.身高2米以上或74岁以上老人儿童凭本人身份证免费入园\\n2.景区开放时间详见景区官网，或提前致电景区咨询\\n3.可报名调解员进行免费调解","passType":"paper","feeInfo":"无","refundRule":"预定成人票的最多可同行取票人数为1\\n预定儿童票的最多可同行取票人数为1\\n预定老人票的最多可同行取票人数为1\\n预定学生票的最多可同行取票人数为1","limitMobile":"all","feeExclude":"无","passengerInfoPerNum":1,"ticketType":"normal","limitIdcard":"}==","enterSightLimitType":"usertel","needPassengerInfo":"none","companyId":"423","needPassengerInfoOther2":"useridentify","passAddress":"无","needPassengerInfoOther1":"none","name":"花果园调解门票","refundInfo":"所有门票均可按规定退款退票\\n费用按约定在退款时扣除\\n退款费用不含短信费","credentialsType":[]}
         */

        private ProductBean product;
        /**
         * Not present in the sample reply above, so a reply without it leaves this field null.
         */
        private String username;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * One field per key of the sample's product object; flags such as needContactInfo or
         * needPassengerInfo carry text values like "all" or "none" rather than booleans.
         */
        public static class ProductBean {
            /**
             * minDate : 0
             * enterSightDelayBook : none
             * marketPrice : 0
             * exchangeVoucherType : PHONE
             * refundDateLimit : refund_after_usedtime
             * pid : 101133
             * sellPrice : 36.00
             * needContactInfo : all
             * remind : 1.身高2米以上或74岁以上老人儿童凭本人身份证免费入园\n2.景区开放时间详见景区官网，或提前致电景区咨询\n3.可报名调解员进行免费调解
             * passType : paper
             * feeInfo : 无
             * refundRule : 预定成人票的最多可同行取票人数为1\n预定儿童票的最多可同行取票人数为1\n预定老人票的最多可同行取票人数为1\n预定学生票的最多可同行取票人数为1
             * limitMobile : all
             * feeExclude : 无
             * passengerInfoPerNum : 1
             * ticketType : normal
             * limitIdcard : }==
             * enterSightLimitType : usertel
             * needPassengerInfo : none
             * companyId : 423
             * needPassengerInfoOther2 : useridentify
             * passAddress : 无
             * needPassengerInfoOther1 : none
             * name : 花果园调解门票
             * refundInfo : 所有门票均可按规定退款退票\n费用按约定在退款时扣除\n退款费用不含短信费
             * credentialsType : []
             */

            private String minDate;
            private String enterSightDelayBook;
            /**
             * A double, unlike sellPrice: in the sample, marketPrice is the number 0 while
             * sellPrice is the quoted "36.00".
             */
            private double marketPrice;
            /**
             * Text token such as the sample's "PHONE", compared with equals rather than an enum.
             */
            private String exchangeVoucherType;
            /**
             * A token string such as the sample's "refund_after_usedtime", not a date, so it
             * cannot be parsed as one.
             */
            private String refundDateLimit;
            /**
             * Numeric product key; the sample's 101133 fits easily in int.
             */
            private int pid;
            /**
             * Text keeps the two-decimal form; Double.parseDouble("36.00") gives 36.0 when
             * arithmetic or a comparison with marketPrice is needed.
             */
            private String sellPrice;
            /**
             * Compare with equals against values such as "all"; it is a plain string, not an enum,
             * so unknown values pass through unchanged.
             */
            private String needContactInfo;
            /**
             * Multi-line notice; in the sample its numbered lines are separated by newline
             * escapes, as are the lines of refundRule and refundInfo.
             */
            private String remind;
            private String passType;
            private String feeInfo;
            /**
             * Display text; the sample holds four newline-separated lines, one per ticket kind
             * (adult, child, senior, student).
             */
            private String refundRule;
            private String limitMobile;
            private String feeExclude;
            /**
             * Stored as int; the sample gives 1, and a reply without the key leaves it at 0.
             */
            private int passengerInfoPerNum;
            private String ticketType;
            private String limitIdcard;
            private String enterSightLimitType;
            private String needPassengerInfo;
            /**
             * Kept as text even though the sample value is all digits, because the reply quotes
             * it.
             */
            private String companyId;
            /**
             * Text flag like needPassengerInfo; in the sample it is "useridentify" while
             * needPassengerInfoOther1 is "none".
             */
            private String needPassengerInfoOther2;
            private String passAddress;
            private String needPassengerInfoOther1;
            private String name;
            private String refundInfo;
            /**
             * Wildcard list: the element type is unknown, so elements can be read only as Object;
             * the sample sends an empty array.
             */
            private List<?> credentialsType;

            public String getMinDate() {
                return minDate;
            }

            public void setMinDate(String minDate) {
                this.minDate = minDate;
            }

            public String getEnterSightDelayBook() {
                return enterSightDelayBook;
            }

            public void setEnterSightDelayBook(String enterSightDelayBook) {
                this.enterSightDelayBook = enterSightDelayBook;
            }

            /**
             * Returns 0.0 when never set, which matches the sample's marketPrice of 0.
             */
            public double getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getExchangeVoucherType() {
                return exchangeVoucherType;
            }

            public void setExchangeVoucherType(String exchangeVoucherType) {
                this.exchangeVoucherType = exchangeVoucherType;
            }

            public String getRefundDateLimit() {
                return refundDateLimit;
            }

            public void setRefundDateLimit(String refundDateLimit) {
                this.refundDateLimit = refundDateLimit;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            /**
             * Returns the raw text, or null if never set, so parse it only after a null check.
             */
            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public String getNeedContactInfo() {
                return needContactInfo;
            }

            public void setNeedContactInfo(String needContactInfo) {
                this.needContactInfo = needContactInfo;
            }

            public String getRemind() {
                return remind;
            }

            public void setRemind(String remind) {
                this.remind = remind;
            }

            public String getPassType() {
                return passType;
            }

            public void setPassType(String passType) {
                this.passType = passType;
            }

            public String getFeeInfo() {
                return feeInfo;
            }

            public void setFeeInfo(String feeInfo) {
                this.feeInfo = feeInfo;
            }

            public String getRefundRule() {
                return refundRule;
            }

            public void setRefundRule(String refundRule) {
                this.refundRule = refundRule;
            }

            public String getLimitMobile() {
                return limitMobile;
            }

            public void setLimitMobile(String limitMobile) {
                this.limitMobile = limitMobile;
            }

            public String getFeeExclude() {
                return feeExclude;
            }

            public void setFeeExclude(String feeExclude) {
                this.feeExclude = feeExclude;
            }

            public int getPassengerInfoPerNum() {
                return passengerInfoPerNum;
            }

            public void setPassengerInfoPerNum(int passengerInfoPerNum) {
                this.passengerInfoPerNum = passengerInfoPerNum;
            }

            public String getTicketType() {
                return ticketType;
            }

            public void setTicketType(String ticketType) {
                this.ticketType = ticketType;
            }

            public String getLimitIdcard() {
                return limitIdcard;
            }

            public void setLimitIdcard(String limitIdcard) {
                this.limitIdcard = limitIdcard;
            }

            public String getEnterSightLimitType() {
                return enterSightLimitType;
            }

            public void setEnterSightLimitType(String enterSightLimitType) {
                this.enterSightLimitType = enterSightLimitType;
            }

            public String getNeedPassengerInfo() {
                return needPassengerInfo;
            }

            public void setNeedPassengerInfo(String needPassengerInfo) {
                this.needPassengerInfo = needPassengerInfo;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getNeedPassengerInfoOther2() {
                return needPassengerInfoOther2;
            }

            public void setNeedPassengerInfoOther2(String needPassengerInfoOther2) {
                this.needPassengerInfoOther2 = needPassengerInfoOther2;
            }

            public String getPassAddress() {
                return passAddress;
            }

            public void setPassAddress(String passAddress) {
                this.passAddress = passAddress;
            }

            public String getNeedPassengerInfoOther1() {
                return needPassengerInfoOther1;
            }

            public void setNeedPassengerInfoOther1(String needPassengerInfoOther1) {
                this.needPassengerInfoOther1 = needPassengerInfoOther1;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRefundInfo() {
                return refundInfo;
            }

            public void setRefundInfo(String refundInfo) {
                this.refundInfo = refundInfo;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through the result
             * change this bean's list.
             */
            public List<?> getCredentialsType() {
                return credentialsType;
            }

            /**
             * Keeps the caller's list reference, so later edits to that list show through
             * getCredentialsType.
             */
            public void setCredentialsType(List<?> credentialsType) {
                this.credentialsType = credentialsType;
            }
        }
    }

}
