/*
 * Models a pre-booking answer for one product: datas carries productJson (price, image, name,
 * title and buy limits) and receiver (a delivery contact). All fields are read-only with no
 * setters, so values only arrive by reflective filling and otherwise stay 0 or null. Callers read
 * getDatas() first and must null-check before reaching either nested part.
 */
package com.garnevia.kailitour.bean;

public class SpecialtyPrepareBookBean {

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

        private ProductJsonBean productJson;
        private Receiver receiver;

        public ProductJsonBean getProductJson() {
            return productJson;
        }

        public Receiver getReceiver() {
            return receiver;
        }

        public static class ProductJsonBean {

            /**
             * maxBuyNum and minBuyNum are plain ints, so an absent limit reads as 0; nothing here
             * checks that min does not exceed max.
             */
            private int maxBuyNum;
            private int minBuyNum;
            private String name;
            private double price;
            private String productImage;
            private String title;

            public int getMaxBuyNum() {
                return maxBuyNum;
            }

            public int getMinBuyNum() {
                return minBuyNum;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * Receiver is nested in the outer class, not in DatasBean, though only DatasBean refers to it.
     */
    public static class Receiver {

        private String address;
        private String areaId;
        private String areaName;
        private String consignee;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }
    }
}
