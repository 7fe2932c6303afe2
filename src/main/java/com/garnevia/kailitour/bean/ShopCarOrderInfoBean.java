/*
 * Carries a code and datas.specialtys, a list whose entries each hold one receiver record with
 * address, areaId, areaName, consignee and phone; there is no message field. Reaching a phone
 * takes getDatas().getSpecialtys().get(i).getReceiver().getPhone(). A null datas, list or receiver
 * on that path throws NullPointerException, and get on an empty list throws
 * IndexOutOfBoundsException.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class ShopCarOrderInfoBean {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<SpecialtysBean> specialtys;

        public List<SpecialtysBean> getSpecialtys() {
            return specialtys;
        }

        public static class SpecialtysBean {

            private ReceiverBean receiver;

            public ReceiverBean getReceiver() {
                return receiver;
            }

            public static class ReceiverBean {

                private String address;
                /**
                 * areaId reads 0 when unset, a value the caller cannot tell apart from a real id
                 * of 0.
                 */
                private int areaId;
                private String areaName;
                private String consignee;
                private String phone;

                public String getAddress() {
                    return address;
                }

                public int getAreaId() {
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
    }
}
