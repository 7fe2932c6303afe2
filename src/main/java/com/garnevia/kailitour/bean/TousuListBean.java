/*
 * Pages entries under datas: totalPage and a tousus list of items holding only content text. There
 * is no code or message field, so success shows only as non-null datas.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class TousuListBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private int totalPage;
        private List<ToususBean> tousus;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ToususBean> getTousus() {
            return tousus;
        }

        public static class ToususBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
