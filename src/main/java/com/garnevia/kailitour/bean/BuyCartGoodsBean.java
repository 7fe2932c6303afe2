/*
 * Mirrors a reply of code, message and datas, which carries a numeric id, an sn string and an int
 * autoCancelTime. All fields are read-only.
 */
package com.garnevia.kailitour.bean;

public class BuyCartGoodsBean {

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

        private int autoCancelTime;
        private int id;
        private String sn;

        public int getAutoCancelTime() {
            return autoCancelTime;
        }

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }
    }
}
