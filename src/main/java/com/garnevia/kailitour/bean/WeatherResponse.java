/*
 * Holds a weather report: {code, data: {time, cityInfo: {city}, data: {shidu, quality, wendu,
 * forecast: [...]}}, msg}. data appears twice: the outer Data wraps a nested DataBean also read by
 * getData(), so current readings are reached as getData().getData(). Forecast entries give per-day
 * values, all Strings except aqi.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class WeatherResponse {

    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {

        private String time;
        private CityInfo cityInfo;
        /**
         * Second level named data; reached as response.getData().getData(), and either step may be
         * null.
         */
        private DataBean data;

        public String getTime() {
            return time;
        }

        public CityInfo getCityInfo() {
            return cityInfo;
        }

        public DataBean getData() {
            return data;
        }

        public static class CityInfo {

            private String city;

            public String getCity() {
                return city;
            }
        }

        public static class DataBean {

            private String shidu;
            private String quality;
            /**
             * wendu and shidu are Strings, kept as received, and need parsing before numeric use.
             */
            private String wendu;
            private List<Forecast> forecast;

            public String getShidu() {
                return shidu;
            }

            public String getQuality() {
                return quality;
            }

            public String getWendu() {
                return wendu;
            }

            public List<Forecast> getForecast() {
                return forecast;
            }

            public static class Forecast {

                /**
                 * ymd and week are text; the list order is as received, since nothing here sorts
                 * by date.
                 */
                private String ymd;
                private String week;
                private String sunrise;
                /**
                 * high and low are Strings, not numbers, so ordering or averaging them requires
                 * parsing first.
                 */
                private String high;
                private String low;
                private String sunset;
                /**
                 * aqi is the only int in a forecast, so a missing value reads 0 rather than null.
                 */
                private int aqi;
                private String fx;
                private String fl;
                private String type;

                public String getYmd() {
                    return ymd;
                }

                public String getWeek() {
                    return week;
                }

                public String getSunrise() {
                    return sunrise;
                }

                public String getHigh() {
                    return high;
                }

                public String getLow() {
                    return low;
                }

                public String getSunset() {
                    return sunset;
                }

                public int getAqi() {
                    return aqi;
                }

                public String getFx() {
                    return fx;
                }

                public String getFl() {
                    return fl;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
