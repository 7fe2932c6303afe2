/*
 * Holds a paged list reply: the envelope's datas carries totalPage and one page of entries in
 * zcCarList. Each entry is a summary with id, name, brand, gearbox, seats, displacement, store,
 * level text and two prices. The fields get values only by reflection, and zcCarList may be null
 * when the source leaves it out.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class ZcListBean {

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
     * totalPage and zcCarList arrive together with each page, so the page count can be read from
     * any page's reply; a null or empty zcCarList means that page has no entries.
     */
    public static class DatasBean {

        private int totalPage;
        private List<ZcCarListBean> zcCarList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ZcCarListBean> getZcCarList() {
            return zcCarList;
        }

        /**
         * Unlike the other beans here, id, logoOneToOne, minSellPrice and name also have setters,
         * so code holding an entry can change those four after parsing. The other fields keep the
         * values they were filled with.
         */
        public static class ZcCarListBean {

            private String avgLevel;
            private String carBrand;
            private double displacement;
            private String gearbox;
            private int id;
            private String logoOneToOne;
            private double minSellPrice;
            private String name;
            private int passengers;
            private String store;
            private double sumPrice;

            public String getAvgLevel() {
                return avgLevel;
            }

            public String getCarBrand() {
                return carBrand;
            }

            public double getDisplacement() {
                return displacement;
            }

            public String getGearbox() {
                return gearbox;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLogoOneToOne() {
                return logoOneToOne;
            }

            public void setLogoOneToOne(String logoOneToOne) {
                this.logoOneToOne = logoOneToOne;
            }

            public double getMinSellPrice() {
                return minSellPrice;
            }

            public void setMinSellPrice(double minSellPrice) {
                this.minSellPrice = minSellPrice;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPassengers() {
                return passengers;
            }

            public String getStore() {
                return store;
            }

            public double getSumPrice() {
                return sumPrice;
            }
        }
    }
}
