/*
 * Holds one full article as {code, data: {article}}, where the article adds departureTime,
 * numberOfTravelDays, perapitaCost, travelNumber, scoreCount and yjImages to the fields an entry
 * in StrategyBean also has. Nearly every article field has both getter and setter, and DataBean
 * can swap its whole article, so a caller may fill or edit this object by hand as well as read it.
 * code and data themselves stay read-only.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class StrategyDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArticleBean article;

        public ArticleBean getArticle() {
            return article;
        }

        /**
         * Replaces the whole article; passing null leaves getArticle() returning null, so readers
         * must check.
         */
        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        public static class ArticleBean {

            private String authorImage;
            /**
             * browse and hits are both kept and both settable; each is an independent int that
             * defaults to 0.
             */
            private int browse;
            private String content;
            private String createDate;
            /**
             * departureTime, numberOfTravelDays, perapitaCost and travelNumber are all Strings, so
             * numeric uses need parsing and an absent value is null, not 0.
             */
            private String departureTime;
            private int hits;
            private int id;
            private String image;
            private String numberOfTravelDays;
            private String perapitaCost;
            /**
             * scoreCount is an int, so absent reads as 0, indistinguishable from a real zero.
             */
            private int scoreCount;
            /**
             * source has only a getter, so unlike its neighbours it can't be set here.
             */
            private String source;
            /**
             * The setter stores the caller's list reference as given, so later changes to that
             * list show through getTagss().
             */
            private List<String> tagss;
            private String title;
            private String travelNumber;
            /**
             * yjImages is a single String, not a list, so if it carries several images they must
             * be split by the reader.
             */
            private String yjImages;
            private String author;

            public String getAuthorImage() {
                return authorImage;
            }

            public void setAuthorImage(String authorImage) {
                this.authorImage = authorImage;
            }

            public int getBrowse() {
                return browse;
            }

            public void setBrowse(int browse) {
                this.browse = browse;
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

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getNumberOfTravelDays() {
                return numberOfTravelDays;
            }

            public void setNumberOfTravelDays(String numberOfTravelDays) {
                this.numberOfTravelDays = numberOfTravelDays;
            }

            public String getPerapitaCost() {
                return perapitaCost;
            }

            public void setPerapitaCost(String perapitaCost) {
                this.perapitaCost = perapitaCost;
            }

            public int getScoreCount() {
                return scoreCount;
            }

            public void setScoreCount(int scoreCount) {
                this.scoreCount = scoreCount;
            }

            public String getSource() {
                return source;
            }

            public List<String> getTagss() {
                return tagss;
            }

            public void setTagss(List<String> tagss) {
                this.tagss = tagss;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTravelNumber() {
                return travelNumber;
            }

            public void setTravelNumber(String travelNumber) {
                this.travelNumber = travelNumber;
            }

            public String getYjImages() {
                return yjImages;
            }

            public void setYjImages(String yjImages) {
                this.yjImages = yjImages;
            }

            public void setAuthor(String author) {
                this.author = author;
            }
        }
    }
}
