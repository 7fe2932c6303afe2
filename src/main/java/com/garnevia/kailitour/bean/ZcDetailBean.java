/*
 * Holds a reply whose datas is a single detail record rather than a list: brand, type, gearbox,
 * seats, displacement, sum price, deposit, image URLs and text fields. The fields get values only
 * by reflection, and anything left out of the source stays at 0 or null.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class ZcDetailBean {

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

    /**
     * days is kept as a String, not a number. imageUrls may be null rather than empty, so a caller
     * must check it before iterating.
     */
    public static class DatasBean {

        private String carBrand;
        private String carType;
        private String days;
        private double deposit;
        private double displacement;
        private String gearbox;
        private List<String> imageUrls;
        private String logoOneToOne;
        private String name;
        private int passengers;
        private String remind;
        private double sumPrice;

        public String getCarBrand() {
            return carBrand;
        }

        public String getCarType() {
            return carType;
        }

        public String getDays() {
            return days;
        }

        public double getDeposit() {
            return deposit;
        }

        public double getDisplacement() {
            return displacement;
        }

        public String getGearbox() {
            return gearbox;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public String getLogoOneToOne() {
            return logoOneToOne;
        }

        public String getName() {
            return name;
        }

        public int getPassengers() {
            return passengers;
        }

        public String getRemind() {
            return remind;
        }

        public double getSumPrice() {
            return sumPrice;
        }
    }
}
