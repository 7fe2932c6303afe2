/*
 * Mirrors a reply whose datas is a plain list of brands rather than an object; each brand has an
 * int id and a name, and code and message sit beside the list.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class CarBrandBean {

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

        private int carBrandId;
        private String carBrandName;

        public int getCarBrandId() {
            return carBrandId;
        }

        public String getCarBrandName() {
            return carBrandName;
        }
    }
}
