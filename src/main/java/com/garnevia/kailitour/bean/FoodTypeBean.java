/*
 * Holds a status code and, under datas, a list of business types, each a code string paired with a
 * title string.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class FoodTypeBean {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<BusinessTypesBean> businessTypes;

        public List<BusinessTypesBean> getBusinessTypes() {
            return businessTypes;
        }

        public static class BusinessTypesBean {

            /**
             * The type code is text, so compare codes with equals rather than ==.
             */
            private String businessTypeCode;
            private String businessTypeTitle;

            public String getBusinessTypeCode() {
                return businessTypeCode;
            }

            public String getBusinessTypeTitle() {
                return businessTypeTitle;
            }
        }
    }
}
