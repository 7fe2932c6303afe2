/*
 * Holds one goods entry as public fields plus setters that each return the same instance, so a
 * bean can be built by chaining calls such as new
 * BaseGoodsBean().setId(id).setName(name).setPrice(price).
 */
package com.garnevia.kailitour.bean;

public class BaseGoodsBean {
    /**
     * The only private field, reachable solely through setImg and getImg, unlike the public fields
     * that callers may write directly.
     */
    private int img;
    public String id;
    public String name;
    /**
     * A whole-number int, unlike the double score; it reads 0 when never set.
     */
    public int price;
    public int soldCount;
    public double score;
    public String imageUrlOrId;

    public BaseGoodsBean setImg(int img){
        this.img = img;
        return this;
    }

    public int getImg() {
        return img;
    }

    public String getImageUrlOrId() {
        return imageUrlOrId;
    }

    public BaseGoodsBean setImageUrlOrId(String imageUrlOrId) {
        this.imageUrlOrId = imageUrlOrId;
        return this;
    }

    public String getId() {
        return id;
    }

    public BaseGoodsBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public BaseGoodsBean setName(String name) {
        this.name = name;
        return this;
    }

    public int getPrice() {
        return price;
    }

    public BaseGoodsBean setPrice(int price) {
        this.price = price;
        return this;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public BaseGoodsBean setSoldCount(int soldCount) {
        this.soldCount = soldCount;
        return this;
    }

    public double getScore() {
        return score;
    }

    public BaseGoodsBean setScore(double score) {
        this.score = score;
        return this;
    }
}
