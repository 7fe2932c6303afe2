/*
 * Serializable record of one review: reviewer identity fields, score, type, visibility flag, text,
 * timestamp and an image list, exposed through plain getters and setters.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;
import java.util.List;

public class Reviews implements Serializable{

    private String ip;
    private String name;
    private String thumbnail;
    /**
     * A plain double with no range check; any value set is returned as is.
     */
    private double score;
    private String reviewType;
    /**
     * Its accessors are named getIsShow and setIsShow, following the field name, rather than the
     * usual is-prefixed boolean form.
     */
    private boolean isShow;
    private String imgpath;//图片路径
    private String nickName;//昵称
    /**
     * Held as a long, unlike the String dates in the order beans; no conversion happens here, so
     * callers format it themselves.
     */
    private long createDate;//评论时间，时间戳
    private String content;//评论内容
    /**
     * The getter returns the stored list itself, so edits by the caller change this review; it is
     * null when never set.
     */
    private List<ProductImages> productImages;//图片组

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setProductImages(List<ProductImages> productImages) {
        this.productImages = productImages;
    }

    public List<ProductImages> getProductImages() {
        return productImages;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public String getReviewType() {
        return reviewType;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getScore() {
        return score;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }
}
