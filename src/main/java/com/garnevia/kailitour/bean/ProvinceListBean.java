/*
 * Lists areas under datas.area, each an AreaBean pairing an int code with its text value. That
 * inner code is separate from the reply's top-level code, and this reply has no message field.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class ProvinceListBean {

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
