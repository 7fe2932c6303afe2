/*
 * Mirrors a reply of a code, then datas.receiver with one receiver's address, consignee, phone and
 * zip code. Every field is read-only and only filled by parsing. An absent datas or receiver level
 * returns null, so callers must check each level before reading deeper.
 */
package com.garnevia.kailitour.bean;

public class AddressInfo {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private ReceiverBean receiver;

        public ReceiverBean getReceiver() {
            return receiver;
        }

        public static class ReceiverBean {

            private String address;
            private String consignee;
            private String phone;
            private String zipCode;

            public String getAddress() {
                return address;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getPhone() {
                return phone;
            }

            public String getZipCode() {
                return zipCode;
            }
        }
    }
}
