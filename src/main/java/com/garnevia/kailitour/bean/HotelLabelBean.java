/*
 * Holds a status code, a message and a list of labels placed directly in datas with no wrapper
 * object; each label has a name, a tag and a list of detail strings.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class HotelLabelBean {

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

        /**
         * detail may be null, so check it before iterating.
         */
        private List<String> detail;
        private String name;
        private String tag;

        public List<String> getDetail() {
            return detail;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }
    }
}
