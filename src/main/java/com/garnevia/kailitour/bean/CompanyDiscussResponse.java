/*
 * Read-only model of a paged reviews reply. It holds a status code and a message around a data
 * block, and that block has the average score as text, the current page, the total and a list of
 * reviews, each with its own list of images. The fields are private and have no constructor or
 * setters apart from one, so any values other than defaults must be written by reflection. The one
 * setter, setIsCommend, lets a caller flip a review's commend flag in place.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class CompanyDiscussResponse {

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
         * Kept as text just as it was received, so a caller that needs a number has to parse it.
         */
        private String avgScore;
        private int currPage;
        /**
         * Nothing initialises this list, so it stays null when the reply has no reviews field.
         * Callers must check for null before iterating.
         */
        private List<ReviewsBean> reviews;
        private int total;

        public String getAvgScore() {
            return avgScore;
        }

        public int getCurrPage() {
            return currPage;
        }

        public List<ReviewsBean> getReviews() {
            return reviews;
        }

        public int getTotal() {
            return total;
        }

        public static class ReviewsBean {

            private int commendNum;
            private String discussId;
            private boolean isCommend;
            private String replyContent;
            private List<ReviewImgsBean> reviewImgs;
            private long reviewTime;
            private double score;
            private String tourContent;
            private String tourIcon;
            private String tourName;

            public int getCommendNum() {
                return commendNum;
            }

            public String getDiscussId() {
                return discussId;
            }

            public boolean getIsCommend() {
                return isCommend;
            }

            /**
             * This is the only setter in the whole model. It changes only this in-memory review
             * object.
             */
            public void setIsCommend(boolean isCommend) {
                this.isCommend = isCommend;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public List<ReviewImgsBean> getReviewImgs() {
                return reviewImgs;
            }

            public long getReviewTime() {
                return reviewTime;
            }

            public double getScore() {
                return score;
            }

            public String getTourContent() {
                return tourContent;
            }

            public String getTourIcon() {
                return tourIcon;
            }

            public String getTourName() {
                return tourName;
            }

            public static class ReviewImgsBean {

                private String source;

                public String getSource() {
                    return source;
                }
            }
        }
    }
}
