/*
 * Holds a status code, a message and, under datas, a list of play entries, each an id and a name,
 * both kept as text.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;
import java.util.List;

public class DisportTypeResponse {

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

    /**
     * DatasBean and its entries implement Serializable but the outer response does not, so only
     * the datas part can be serialized; the runtime list object has to be serializable too.
     */
    public static class DatasBean implements Serializable {

        private List<PlayListBean> playList;

        public List<PlayListBean> getPlayList() {
            return playList;
        }

        public static class PlayListBean implements Serializable {

            /**
             * playId is a String, so compare ids with equals rather than ==.
             */
            private String playId;
            private String playName;

            public String getPlayId() {
                return playId;
            }

            public String getPlayName() {
                return playName;
            }
        }
    }
}
