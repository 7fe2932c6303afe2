/*
 * Models an order-creation reply as datas.order, with amount as a double, orderId and
 * autoCancelTime as ints and sn as text. LinesOrderBean extends it without adding fields.
 */
package com.garnevia.kailitour.bean;

public class SaveOrderBean {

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

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {

            /**
             * An unset amount reads 0.0, and an unset orderId or autoCancelTime reads 0, so a zero
             * cannot be told apart from an absent value.
             */
            private double amount;
            private int autoCancelTime;
            private int orderId;
            private String sn;

            public double getAmount() {
                return amount;
            }

            public int getAutoCancelTime() {
                return autoCancelTime;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getSn() {
                return sn;
            }
        }
    }
}
