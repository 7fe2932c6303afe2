/*
 * MapInfo itself has no fields. Its nested Result holds one map point's data: coordinates as
 * strings, address, caption, id, type, seller image, review score, commentary text, url and an
 * audio status.
 */
package com.garnevia.kailitour.map.clustering.bean;

import java.io.Serializable;

public class MapInfo {

    /**
     * Serializable so a Result can go whole into an Intent extra or a Bundle. latitude and
     * longitude stay strings and need parsing for numeric use. audioStatus is the only field with
     * a setter, so it alone can change after filling.
     */
    public static class Result implements Serializable {

        private String address;
        private int audioStatus;
        private String caption;
        private String id;
        private String latitude;
        private String longitude;
        private String reviewScore;
        private String sellerImg;
        private String spotCommentary;
        private int type;
        private String url;

        public String getAddress() {
            return address;
        }

        public int getAudioStatus() {
            return audioStatus;
        }

        public void setAudioStatus(int audioStatus) {
            this.audioStatus = audioStatus;
        }

        public String getCaption() {
            return caption;
        }

        public String getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getReviewScore() {
            return reviewScore;
        }

        public String getSellerImg() {
            return sellerImg;
        }

        public String getSpotCommentary() {
            return spotCommentary;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
