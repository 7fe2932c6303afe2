/*
 * Holds one page of the user's orders: a code and message, then datas with an orderInfo list and
 * totalPages. DatasBean and most OrderInfoBean fields have setters, so a caller can replace the
 * list, change the page count or edit an order row in place. explain, payEndDate, title, zcDateIn
 * and zcDateOut have getters only.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class OrderListBean {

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

        private List<OrderInfoBean> orderInfo;
        private int totalPages;

        public List<OrderInfoBean> getOrderInfo() {
            return orderInfo;
        }

        /**
         * Stores the passed list reference as it is, so later changes made through that list show
         * up in getOrderInfo.
         */
        public void setOrderInfo(List<OrderInfoBean> orderInfo) {
            this.orderInfo = orderInfo;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public static class OrderInfoBean {

            private String explain;
            private String fullName;
            /**
             * id is an int that reads 0 when unset, so a zero cannot be told apart from a missing
             * id.
             */
            private int id;
            private String orderStatus;
            private String payEndDate;
            /**
             * price is an int while totalAmount is a double, so price holds whole numbers only and
             * the two need different formatting, e.g. 120 versus 120.5.
             */
            private int price;
            private String productCategory;
            private String productImage;
            private String sn;
            private String supplierName;
            private String title;
            private double totalAmount;
            /**
             * zcDateIn and zcDateOut are plain strings with no parsing here, and they read null
             * when never set.
             */
            private String zcDateIn;
            private String zcDateOut;

            public String getExplain() {
                return explain;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            /**
             * setOrderStatus stores any string without checking it, so the local row can differ
             * from what the server last sent.
             */
            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getPayEndDate() {
                return payEndDate;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getProductCategory() {
                return productCategory;
            }

            public void setProductCategory(String productCategory) {
                this.productCategory = productCategory;
            }

            public String getProductImage() {
                return productImage;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getTitle() {
                return title;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getZcDateIn() {
                return zcDateIn;
            }

            public String getZcDateOut() {
                return zcDateOut;
            }
        }
    }
}
