/*
 * Holds a line-order reply as a code, a message and a nested data.product record, which carries
 * needPassengerInfo as text and passengerInfoPerNum as an int. Every field is private and has a
 * getter only, so no code outside these classes can change a value.
 */
package com.garnevia.kailitour.bean;

public class LineOrderResponse {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }

        public static class ProductBean {

            private String needPassengerInfo;
            private int passengerInfoPerNum;

            public String getNeedPassengerInfo() {
                return needPassengerInfo;
            }

            public int getPassengerInfoPerNum() {
                return passengerInfoPerNum;
            }
        }
    }
}
