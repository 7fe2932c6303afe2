package com.garnevia.kailitour.bean;

import java.util.List;

/**
 * Mirrors a reply of code and datas.area, a list of areas that each hold cities with an int code
 * and a name in value. Each city's own code is separate from the reply's top-level code, so the
 * two must not be mixed up when reading.
 */
public class CityListBean {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<AreaBean> area;

        public List<AreaBean> getArea() {
            return area;
        }

        public static class AreaBean {

            private List<CitiesBean> cities;

            public List<CitiesBean> getCities() {
                return cities;
            }

            public static class CitiesBean {

                private int code;
                private String value;

                public int getCode() {
                    return code;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
