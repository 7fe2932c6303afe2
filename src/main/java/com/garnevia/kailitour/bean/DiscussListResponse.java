/*
 * Holds a page of discussions: code and message, then DatasBean with avgScore, total as text, and
 * the DiscussesBean list. Each entry has its own ImageUrlsBean list. Only the isCommend and
 * isEnshrine flags have setters, so they are the values a caller can flip on an entry that is
 * already filled.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;
import java.util.List;

public class DiscussListResponse {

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
         * avgScore is a double here but a String in DiscussListResponse3 and
         * CompanyDiscussResponse.
         */
        private double avgScore;
        private List<DiscussesBean> discusses;
        private String total;

        public double getAvgScore() {
            return avgScore;
        }

        public List<DiscussesBean> getDiscusses() {
            return discusses;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Serializable, so an entry can be written to an ObjectOutputStream. That works only while
         * ImageUrlsBean stays Serializable and imageUrls holds a serializable List; otherwise
         * writing throws NotSerializableException.
         */
        public static class DiscussesBean implements Serializable {

            private int commendNum;
            private String content;
            private String discussId;
            private String headUrl;
            private List<ImageUrlsBean> imageUrls;
            private boolean isCommend;
            private boolean isEnshrine;
            private String nickName;
            /**
             * A boxed Long, so it is null when unset. Passing it where a long is needed unboxes it
             * and throws NullPointerException.
             */
            private Long publicDate;
            private String replyContent;
            private double score;

            public int getCommendNum() {
                return commendNum;
            }

            public String getContent() {
                return content;
            }

            public String getDiscussId() {
                return discussId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public List<ImageUrlsBean> getImageUrls() {
                return imageUrls;
            }

            public boolean getIsCommend() {
                return isCommend;
            }

            public void setIsCommend(boolean isCommend) {
                this.isCommend = isCommend;
            }

            public boolean getIsEnshrine() {
                return isEnshrine;
            }

            public void setIsEnshrine(boolean isEnshrine) {
                this.isEnshrine = isEnshrine;
            }

            public String getNickName() {
                return nickName;
            }

            public Long getPublicDate() {
                return publicDate;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public double getScore() {
                return score;
            }

            /**
             * Must stay Serializable for DiscussesBean to serialize when imageUrls is non-empty.
             */
            public static class ImageUrlsBean implements Serializable {

                private String source;

                public String getSource() {
                    return source;
                }
            }
        }
    }
}
