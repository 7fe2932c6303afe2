/*
 * Holds one collected item's id, type, name, image, score, tag, price and content. getInstance
 * fills every field but content, which only setContent sets, and setters allow id and name to
 * change afterwards.
 */
package com.garnevia.kailitour.bean;

/**
 * One collected item as stored in the local MyCollectGoodsTable.
 */
public class CollectGoodsBean {

    private int id;
    private String type;
    private String name;
    private String image;
    private double score;
    private String tag;
    /**
     * price keeps whatever double getInstance receives, and a bean built another way holds 0.0, so
     * a free item and an unset one look the same.
     */
    private double price;
    private String content;

    /**
     * Builds a new object on each call; content stays null until setContent is called.
     */
    public static CollectGoodsBean getInstance(int id, String type, String name, String image,
                                               double score, String tag, double price) {
        CollectGoodsBean bean = new CollectGoodsBean();
        bean.id = id;
        bean.type = type;
        bean.name = name;
        bean.image = image;
        bean.score = score;
        bean.tag = tag;
        bean.price = price;
        return bean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public double getScore() {
        return score;
    }

    public String getTag() {
        return tag;
    }

    public double getPrice() {
        return price;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
