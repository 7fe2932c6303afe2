/*
 * Mirrors a reply of code, message and datas.receiver, a list of saved receiver addresses.
 * ReceiverBean is Serializable, so one entry can be passed whole between screens in an Intent. Its
 * setters let code edit an entry locally, while id and areaId have only getters and keep what the
 * reply gave.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {

    private int code;
    private DatasBean datas;
    private String message;

    public int getCode() {
        return code;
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

    public static class DatasBean {

        /**
         * Null when the reply has no receiver key, which callers must handle apart from an empty
         * list.
         */
        private List<ReceiverBean> receiver;

        public List<ReceiverBean> getReceiver() {
            return receiver;
        }

        public void setReceiver(List<ReceiverBean> receiver) {
            this.receiver = receiver;
        }

        public static class ReceiverBean implements Serializable {

            private String address;
            /**
             * areaId and areaName are separate fields. setAreaName changes only the shown name and
             * leaves areaId as parsed, so the two can disagree after a local edit.
             */
            private String areaId;
            private String areaName;
            private String consignee;
            private String id;
            private String phone;
            private String zipCode;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getZipCode() {
                return zipCode;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }
        }
    }
}
