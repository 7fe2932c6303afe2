/*
 * Holds two article lists under data, marvellous and travel, with no status code or message at the
 * top. Both item types have an author, an author image, a title, content, an image, a create date,
 * a hit count, an int id and a list of tag strings. Travel items add goTime, perMoney, travelDay
 * and travelNum, all as text. The two types share no parent class, so code that handles both must
 * call each one's own getters, and browse is an int in one but a String in the other.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class HotStrategyListBean {

    /**
     * There is no code field, so no status can be checked here; an unset data object leaves
     * getData returning null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MarvellousBean> marvellous;
        private List<TravelBean> travel;

        public List<MarvellousBean> getMarvellous() {
            return marvellous;
        }

        public List<TravelBean> getTravel() {
            return travel;
        }

        public static class MarvellousBean {

            private String author;
            private String authorImage;
            /**
             * browse is an int here but a String in TravelBean, so one display routine cannot
             * treat both alike without converting one of them.
             */
            private int browse;
            private String content;
            /**
             * createDate is kept as text and nothing here parses it, so ordering by it compares
             * strings unless the caller converts it.
             */
            private String createDate;
            private int hits;
            private int id;
            private String image;
            /**
             * tagss is a list of plain strings that is null if never set, so check it before
             * iterating.
             */
            private List<String> tagss;
            private String title;

            public String getAuthor() {
                return author;
            }

            public String getAuthorImage() {
                return authorImage;
            }

            public int getBrowse() {
                return browse;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getHits() {
                return hits;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public List<String> getTagss() {
                return tagss;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TravelBean {

            private String author;
            private String authorImage;
            /**
             * Unlike MarvellousBean, browse is text here, so parse it before doing arithmetic on
             * it.
             */
            private String browse;
            private String content;
            private String createDate;
            private String goTime;
            private int hits;
            private int id;
            private String image;
            /**
             * perMoney, travelDay and travelNum are text; parse them before any calculation and
             * expect null when unset.
             */
            private String perMoney;
            private List<String> tagss;
            private String title;
            private String travelDay;
            private String travelNum;

            public String getAuthor() {
                return author;
            }

            public String getAuthorImage() {
                return authorImage;
            }

            public String getBrowse() {
                return browse;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getGoTime() {
                return goTime;
            }

            public int getHits() {
                return hits;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getPerMoney() {
                return perMoney;
            }

            public List<String> getTagss() {
                return tagss;
            }

            public String getTitle() {
                return title;
            }

            public String getTravelDay() {
                return travelDay;
            }

            public String getTravelNum() {
                return travelNum;
            }
        }
    }
}
