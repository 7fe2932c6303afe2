/*
 * Holds a status code, a message and, under datas, a list named businessTypes whose entries are
 * food items with an int id and a name.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class FoodTypeResponse {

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

    public static class DatasBean {

        private List<BusinessTypesBean> businessTypes;

        public List<BusinessTypesBean> getBusinessTypes() {
            return businessTypes;
        }

        public static class BusinessTypesBean {

            /**
             * These entries carry an int id and a name, unlike FoodTypeBean's entries under the
             * same list name, so the two classes are not interchangeable.
             */
            private int foodId;
            private String foodName;

            public int getFoodId() {
                return foodId;
            }

            public String getFoodName() {
                return foodName;
            }
        }
    }
}
