/*
 * Mirrors a reply of code, message and data (not datas). data.list holds groups, and each group's
 * adArray holds image URLs. Reaching one URL means walking data, list, one group, adArray and one
 * entry, any of which may be null or empty.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class BannerListBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private List<AdArrayBean> adArray;

            public List<AdArrayBean> getAdArray() {
                return adArray;
            }

            public static class AdArrayBean {

                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
