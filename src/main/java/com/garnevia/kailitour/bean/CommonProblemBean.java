/*
 * Holds a response with a code, a msg and data nested three levels deep. getData(), then
 * getCommonProblems(), then getContent() gives the list of title and content pairs. Each level can
 * be null, since no setter or constructor assigns anything.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class CommonProblemBean {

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

        private CommonProblemsBean commonProblems;

        public CommonProblemsBean getCommonProblems() {
            return commonProblems;
        }

        public static class CommonProblemsBean {

            /**
             * Both null and empty are possible. ContentBean reuses the name content for its own
             * text field.
             */
            private List<ContentBean> content;

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {

                private String content;
                private String title;

                public String getContent() {
                    return content;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
