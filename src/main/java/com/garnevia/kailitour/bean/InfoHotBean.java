/*
 * Holds a status code and, under data, a list of information items, each with an int id, a title,
 * content, an image, a source and a creation date kept as text; there is no message field.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class InfoHotBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<InfoListBean> infoList;

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public static class InfoListBean {

            private String content;
            /**
             * createDate is a String, so ordering items by it compares text, which matches date
             * order only when every value uses the same fixed-width format.
             */
            private String createDate;
            private int id;
            private String image;
            /**
             * source is a plain text field of the item, not the image wrapper that the listing
             * beans give the same name.
             */
            private String source;
            private String title;

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
