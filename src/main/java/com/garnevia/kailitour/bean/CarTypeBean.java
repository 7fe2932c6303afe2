package com.garnevia.kailitour.bean;

import java.util.List;

/**
 * Mirrors a reply whose datas is a list of car types, each with an int id, a name and a double
 * sellPrice; code and message sit beside the list.
 */
public class CarTypeBean {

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

        private int carTypeId;
        private String carTypeName;
        private double sellPrice;

        public int getCarTypeId() {
            return carTypeId;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public double getSellPrice() {
            return sellPrice;
        }
    }
}
