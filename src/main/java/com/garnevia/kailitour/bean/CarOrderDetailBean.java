/*
 * Models a car order detail reply: an outer envelope with code, response time and message wraps
 * DatasBean, which holds a username and one OrderInfoBean, which in turn lists its
 * PassengerInfosBean entries. Most accessors store or return their field unchanged. Three getters
 * in OrderInfoBean instead shape values for display: one turns a missing contact name into an
 * empty string, one replaces one order status text, and one maps raw payment codes to Chinese
 * labels. getOrderStatus writes its replacement back into the field, so the first read changes
 * what later reads see.
 */
package com.garnevia.kailitour.bean;

import android.text.TextUtils;

import java.util.List;

public class CarOrderDetailBean {

    /**
     * Status code of the reply; nothing here interprets it, so callers decide which values mean
     * success.
     */
    private int code;
    /**
     * Stored as a long; this class does not convert or validate it.
     */
    private long responseTime;
    /**
     * Null until set. Callers reach the order through getDatas().getOrderInfo(), so both steps
     * need null checks when the reply carries no data.
     */
    private DatasBean datas;
    /**
     * Reply text, returned as stored, null included.
     */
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
     * Pairs a username with one OrderInfoBean; both are plain fields that stay null when never
     * set.
     */
    public static class DatasBean {

        private OrderInfoBean orderInfo;
        /**
         * A plain String returned as set; unlike contactName, a null here is not turned into an
         * empty string.
         */
        private String username;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Flat holder for one order's details, covering payment, contact, rental car and store
         * data. Fields keep the types the reply uses: amounts are doubles, counts are ints, and
         * dates and statuses are Strings.
         */
        public static class OrderInfoBean {

            /**
             * A numeric id held as int, unlike the String serials sn, outsn and outsn1.
             */
            private int orderId;
            private String category;
            /**
             * This and the other date fields below, such as createDate, zcDateOut and paymentDate,
             * are Strings. Nothing here parses them, so their format is whatever was set.
             */
            private String purchaseTime;
            private String paymentSn;
            private String createDate;
            /**
             * An int id, independent of productName; nothing here looks one up from the other.
             */
            private int productId;
            private String contactName;
            /**
             * Ordered count as an int, defaulting to 0 when never set.
             */
            private int quantity;
            /**
             * price, deposit, discount, totalAmount and marketPrice are all doubles. No method
             * here derives one from another, so each reads exactly as set and totalAmount is never
             * computed from price and quantity.
             */
            private double price;
            /**
             * Raw order status text; read it through getOrderStatus, which may rewrite it.
             */
            private String orderStatus;
            private String method;
            private String sn;
            private String outsn;
            private String companyName;
            /**
             * Separate from outsn; the two are set and read independently.
             */
            private String outsn1;
            /**
             * Kept and returned as plain text with no format check.
             */
            private String contactIdcard;
            private double deposit;
            /**
             * Returned as stored, unlike contactName, so it may come back null.
             */
            private String contactMobile;
            private String channel;
            private String distributor;
            /**
             * A boolean, so it is read through isDiscussStatus rather than a get method.
             */
            private boolean discussStatus;
            /**
             * returnQuantity, returningQuantity and consumeQuantity are separate counts beside
             * quantity. No code here keeps them consistent or bounds them by quantity.
             */
            private int returnQuantity;
            private double discount;
            private String storeAddress;
            /**
             * Typed as Object so any value shape can be held. Callers must check its runtime type
             * before casting, and sellerMemo below works the same way.
             */
            private Object memo;
            private int returningQuantity;
            /**
             * Separate from paymentStatus and never mapped to a label.
             */
            private String paymentName;
            private Object sellerMemo;
            private String zcDateOut;
            private String zcDateIn;
            private String productName;
            /**
             * url and thumbnail are plain Strings; nothing here checks that they form a valid
             * address.
             */
            private String url;
            /**
             * Held as a plain int; this class attaches no unit to it and runs no timer.
             */
            private int autoCancelTime;
            private String date;
            private String shippingStatus;
            private double totalAmount;
            private String thumbnail;
            /**
             * refundStatus, shippingStatus and consumeStatus are returned as stored; only
             * orderStatus and paymentStatus get label handling in this class.
             */
            private String refundStatus;
            private int consumeQuantity;
            /**
             * An int flag-like value with no meaning assigned in this class.
             */
            private int inited;
            private String consumeStatus;
            private double marketPrice;
            private String eticket;
            /**
             * A plain int, separate from passengerInfos; nothing here keeps it equal to that
             * list's size.
             */
            private int passengers;
            /**
             * A double, so fractional values are kept; gearbox below is an int code with no
             * mapping here.
             */
            private double displacement;
            /**
             * A separate String, not computed from date or any other date field here.
             */
            private String weekDay;
            /**
             * Null when never set, so callers must null-check it before iterating.
             */
            private List<PassengerInfosBean> passengerInfos;
            private String supplier;
            /**
             * Store fields are plain Strings returned as set, null included.
             */
            private String storeName;
            /**
             * An int count, set and read as is; nothing here relates it to zcDateOut or zcDateIn.
             */
            private int days;
            /**
             * carBrand, carType and plateNumber are plain Strings with no format or value checks.
             */
            private String carBrand;
            private String carType;
            private String consumeDate;
            private int gearbox;
            private String joinSupplier;
            private String paymentDate;
            /**
             * Holds the raw payment code; getPaymentStatus never returns it directly but maps it
             * to a label.
             */
            private String paymentStatus;
            private String plateNumber;
            /**
             * Returned as stored; like contactMobile, it has no format check.
             */
            private String supplierPhone;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getSupplier() {
                return supplier;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }

            /**
             * Returns the stored list itself rather than a copy, so adding or removing passengers
             * through it changes this order.
             */
            public List<PassengerInfosBean> getPassengerInfos() {
                return passengerInfos;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show here.
             */
            public void setPassengerInfos(List<PassengerInfosBean> passengerInfos) {
                this.passengerInfos = passengerInfos;
            }

            public String getWeekDay() {
                return weekDay;
            }

            public void setWeekDay(String weekDay) {
                this.weekDay = weekDay;
            }

            public double getDisplacement() {
                return displacement;
            }

            public void setDisplacement(double displacement) {
                this.displacement = displacement;
            }

            public int getPassengers() {
                return passengers;
            }

            public void setPassengers(int passengers) {
                this.passengers = passengers;
            }

            public String getEticket() {
                return eticket;
            }

            public void setEticket(String eticket) {
                this.eticket = eticket;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getConsumeStatus() {
                return consumeStatus;
            }

            public void setConsumeStatus(String consumeStatus) {
                this.consumeStatus = consumeStatus;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getPurchaseTime() {
                return purchaseTime;
            }

            public void setPurchaseTime(String purchaseTime) {
                this.purchaseTime = purchaseTime;
            }

            public String getPaymentSn() {
                return paymentSn;
            }

            public void setPaymentSn(String paymentSn) {
                this.paymentSn = paymentSn;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            /**
             * TextUtils.isEmpty is true for both null and a zero-length string, so either yields
             * "" and callers never get null. A value made only of spaces is not empty and comes
             * back unchanged.
             */
            public String getContactName() {
                return TextUtils.isEmpty(contactName) ? "" : contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Overwrites the field, not just the result. After the first call on an order stored
             * as "未消费", the field itself holds "已支付", so any later reader of the field sees the
             * replaced text. Any other value is returned unchanged, and a null field throws
             * NullPointerException because equals is called on it.
             */
            public String getOrderStatus() {
                // "未消费" is shown as "已支付"
                if (orderStatus.equals("未消费")) {
                    orderStatus = "已支付";
                }
                return orderStatus;
            }

            /**
             * Stores the value as given; a later getOrderStatus call may replace "未消费" in it.
             */
            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getMethod() {
                return method;
            }

            public void setMethod(String method) {
                this.method = method;
            }

            public String getOutsn() {
                return outsn;
            }

            public void setOutsn(String outsn) {
                this.outsn = outsn;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getOutsn1() {
                return outsn1;
            }

            public void setOutsn1(String outsn1) {
                this.outsn1 = outsn1;
            }

            public String getContactIdcard() {
                return contactIdcard;
            }

            public void setContactIdcard(String contactIdcard) {
                this.contactIdcard = contactIdcard;
            }

            public double getDeposit() {
                return deposit;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public void setContactMobile(String contactMobile) {
                this.contactMobile = contactMobile;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getDistributor() {
                return distributor;
            }

            public void setDistributor(String distributor) {
                this.distributor = distributor;
            }

            public boolean isDiscussStatus() {
                return discussStatus;
            }

            public void setDiscussStatus(boolean discussStatus) {
                this.discussStatus = discussStatus;
            }

            public int getReturnQuantity() {
                return returnQuantity;
            }

            public void setReturnQuantity(int returnQuantity) {
                this.returnQuantity = returnQuantity;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public Object getMemo() {
                return memo;
            }

            public void setMemo(Object memo) {
                this.memo = memo;
            }

            public int getReturningQuantity() {
                return returningQuantity;
            }

            public void setReturningQuantity(int returningQuantity) {
                this.returningQuantity = returningQuantity;
            }

            public String getPaymentName() {
                return paymentName;
            }

            public void setPaymentName(String paymentName) {
                this.paymentName = paymentName;
            }

            public Object getSellerMemo() {
                return sellerMemo;
            }

            public void setSellerMemo(Object sellerMemo) {
                this.sellerMemo = sellerMemo;
            }

            public String getZcDateOut() {
                return zcDateOut;
            }

            public void setZcDateOut(String zcDateOut) {
                this.zcDateOut = zcDateOut;
            }

            public String getZcDateIn() {
                return zcDateIn;
            }

            public void setZcDateIn(String zcDateIn) {
                this.zcDateIn = zcDateIn;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getAutoCancelTime() {
                return autoCancelTime;
            }

            public void setAutoCancelTime(int autoCancelTime) {
                this.autoCancelTime = autoCancelTime;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getShippingStatus() {
                return shippingStatus;
            }

            public void setShippingStatus(String shippingStatus) {
                this.shippingStatus = shippingStatus;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(String refundStatus) {
                this.refundStatus = refundStatus;
            }

            public int getConsumeQuantity() {
                return consumeQuantity;
            }

            public void setConsumeQuantity(int consumeQuantity) {
                this.consumeQuantity = consumeQuantity;
            }

            public int getInited() {
                return inited;
            }

            public void setInited(int inited) {
                this.inited = inited;
            }

            public String getCarBrand() {
                return carBrand;
            }

            public void setCarBrand(String carBrand) {
                this.carBrand = carBrand;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getConsumeDate() {
                return consumeDate;
            }

            public void setConsumeDate(String consumeDate) {
                this.consumeDate = consumeDate;
            }

            public int getGearbox() {
                return gearbox;
            }

            public void setGearbox(int gearbox) {
                this.gearbox = gearbox;
            }

            public String getJoinSupplier() {
                return joinSupplier;
            }

            public void setJoinSupplier(String joinSupplier) {
                this.joinSupplier = joinSupplier;
            }

            public String getPaymentDate() {
                return paymentDate;
            }

            public void setPaymentDate(String paymentDate) {
                this.paymentDate = paymentDate;
            }

            /**
             * Maps the raw code case-sensitively: "unpaid" gives "未支付", "paid" gives "支付", and
             * anything else, such as "PAID" or "refunded", gives "消费状态未知". The field is left
             * unchanged, unlike in getOrderStatus, and a null paymentStatus throws
             * NullPointerException because equals is called on it.
             */
            public String getPaymentStatus() {
                return paymentStatus.equals("unpaid") ? "未支付"
                        : paymentStatus.equals("paid") ? "支付" : "消费状态未知";
            }

            /**
             * Expects the raw code, not a label; passing "未支付" back in would read as the unknown
             * label.
             */
            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getSupplierPhone() {
                return supplierPhone;
            }

            public void setSupplierPhone(String supplierPhone) {
                this.supplierPhone = supplierPhone;
            }

            /**
             * One passenger's entry: credentials with their type, two extra value-and-type pairs
             * named defined1 and defined2, contact details, name, pinyin and a sort value. Every
             * accessor is plain and returns null for anything never set.
             */
            public static class PassengerInfosBean {
                private String credentials;
                private String credentialsType;
                /**
                 * Each definedN value pairs with its definedNType field; nothing here checks that
                 * the two agree.
                 */
                private String defined1;
                private String defined1Type;
                private String defined2;
                private String defined2Type;
                private String email;
                private String mobile;
                private String name;
                /**
                 * Stored apart from name; nothing here derives it from name.
                 */
                private String pinyin;
                /**
                 * Typed as Object rather than a number or String, so callers must check its
                 * runtime type before using it as either.
                 */
                private Object sort;

                public String getPinyin() {
                    return pinyin;
                }

                public void setPinyin(String pinyin) {
                    this.pinyin = pinyin;
                }

                public String getDefined2Type() {
                    return defined2Type;
                }

                public void setDefined2Type(String defined2Type) {
                    this.defined2Type = defined2Type;
                }

                public String getCredentials() {
                    return credentials;
                }

                public void setCredentials(String credentials) {
                    this.credentials = credentials;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getCredentialsType() {
                    return credentialsType;
                }

                public void setCredentialsType(String credentialsType) {
                    this.credentialsType = credentialsType;
                }

                public Object getSort() {
                    return sort;
                }

                public void setSort(Object sort) {
                    this.sort = sort;
                }

                public String getDefined1Type() {
                    return defined1Type;
                }

                public void setDefined1Type(String defined1Type) {
                    this.defined1Type = defined1Type;
                }

                public String getDefined1() {
                    return defined1;
                }

                public void setDefined1(String defined1) {
                    this.defined1 = defined1;
                }

                public String getDefined2() {
                    return defined2;
                }

                public void setDefined2(String defined2) {
                    this.defined2 = defined2;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }
            }
        }
    }
}
