/*
 * Models a server reply: a status code, a message, a response time and a datas payload. The
 * payload holds two lists, one of sight levels and one of sight types, and each entry pairs a text
 * label with an int id. Every member is a plain getter or setter with no checks, so any field that
 * was never filled stays null or zero.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class SightInfoResponse {

    /**
     * code : 0
     * datas : {}
     * message : 获取信息成功！
     * responseTime : 1590549615638
     */

    private int code;
    /**
     * Null until setDatas is called.
     */
    private DatasBean datas;
    private String message;
    /**
     * Kept as long because values like the sample's 1590549615638 exceed the int maximum of
     * 2147483647.
     */
    private long responseTime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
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

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Either list stays null if never set, so check it before iterating.
     */
    public static class DatasBean {
        private List<SightLevelsBean> sightLevels;
        private List<SightTypesBean> sightTypes;

        public List<SightLevelsBean> getSightLevels() {
            return sightLevels;
        }

        public void setSightLevels(List<SightLevelsBean> sightLevels) {
            this.sightLevels = sightLevels;
        }

        public List<SightTypesBean> getSightTypes() {
            return sightTypes;
        }

        public void setSightTypes(List<SightTypesBean> sightTypes) {
            this.sightTypes = sightTypes;
        }

        /**
         * One level entry: the label is in sightLevel and its numeric key is in sightLevelId.
         */
        public static class SightLevelsBean {

            private String sightLevel;
            private int sightLevelId;

            public String getSightLevel() {
                return sightLevel;
            }

            public void setSightLevel(String sightLevel) {
                this.sightLevel = sightLevel;
            }

            public int getSightLevelId() {
                return sightLevelId;
            }

            public void setSightLevelId(int sightLevelId) {
                this.sightLevelId = sightLevelId;
            }
        }

        /**
         * Same shape as SightLevelsBean but for types: the label is in sightType and the key is in
         * sightTypeId.
         */
        public static class SightTypesBean {

            private String sightType;
            private int sightTypeId;

            public int getSightTypeId() {
                return sightTypeId;
            }

            public void setSightTypeId(int sightTypeId) {
                this.sightTypeId = sightTypeId;
            }

            public String getSightType() {
                return sightType;
            }

            public void setSightType(String sightType) {
                this.sightType = sightType;
            }
        }
    }
}
