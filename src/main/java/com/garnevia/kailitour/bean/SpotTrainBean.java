/*
 * Maps a response {code, data: {adirectTrains: {content: [...]}}, msg}, using data and msg where
 * sibling beans use datas and message. Each content entry holds fromLocal, endLocal and startTime,
 * all kept as Strings.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class SpotTrainBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private AdirectTrainsBean adirectTrains;

        public AdirectTrainsBean getAdirectTrains() {
            return adirectTrains;
        }

        public static class AdirectTrainsBean {

            private List<ContentBean> content;

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {

                private String endLocal;
                private String fromLocal;
                /**
                 * startTime is text, so any ordering or comparison must parse it; sorting it as
                 * strings is only correct if every value has the same fixed-width format.
                 */
                private String startTime;

                public String getEndLocal() {
                    return endLocal;
                }

                public String getFromLocal() {
                    return fromLocal;
                }

                public String getStartTime() {
                    return startTime;
                }
            }
        }
    }
}
