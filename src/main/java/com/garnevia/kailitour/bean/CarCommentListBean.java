/*
 * Mirrors a page of comments: code, message and datas with an average level string, the comment
 * list and a total count. Each comment has a name and head, content, images, a numeric level, a
 * date string, a like count and a reply. Setters on the shown fields let code rewrite entries
 * locally after parsing.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class CarCommentListBean {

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

        /**
         * avgDiscussLevel is a string while each discussLevel is a double, so showing the average
         * needs parsing, and Double.parseDouble on an empty string throws NumberFormatException.
         */
        private String avgDiscussLevel;
        private List<CommentListBean> commentList;
        private int total;

        public String getAvgDiscussLevel() {
            return avgDiscussLevel;
        }

        public void setAvgDiscussLevel(String avgDiscussLevel) {
            this.avgDiscussLevel = avgDiscussLevel;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class CommentListBean {

            /**
             * commendNum is an int count while isCommend is a string, so any yes or no test on
             * isCommend compares text.
             */
            private int commendNum;
            private String content;
            private String createDate;
            /**
             * Stored as a double, so a level such as 4.5 keeps its half step.
             */
            private double discussLevel;
            private String head;
            private String id;
            /**
             * Plain URL strings, unlike replies that wrap each image in an object with a source.
             */
            private List<String> images;
            private String isCommend;
            private String name;
            private String replyContent;

            public int getCommendNum() {
                return commendNum;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public double getDiscussLevel() {
                return discussLevel;
            }

            public void setDiscussLevel(double discussLevel) {
                this.discussLevel = discussLevel;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getId() {
                return id;
            }

            public List<String> getImages() {
                return images;
            }

            public String getIsCommend() {
                return isCommend;
            }

            public void setIsCommend(String isCommend) {
                this.isCommend = isCommend;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getReplyContent() {
                return replyContent;
            }
        }
    }
}
