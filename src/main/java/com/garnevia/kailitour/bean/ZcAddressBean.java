/*
 * Holds a reply made of a status code, a message and a list of address entries, each with an
 * address, an id and a region. Nothing in these classes assigns the fields, so they get values
 * only by reflection.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class ZcAddressBean {

    private int code;
    private List<DatasBean> datas;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public static class DatasBean {

        private String address;
        private int id;
        private String region;

        public String getAddress() {
            return address;
        }

        public int getId() {
            return id;
        }

        public String getRegion() {
            return region;
        }
    }
}
