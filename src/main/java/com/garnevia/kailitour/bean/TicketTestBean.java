/*
 * Test-data holder for one attraction ticket. Each setter returns this, so an entry can be built
 * in one chained expression, e.g. new TicketTestBean().setTicketName(name).setPrice(36.0).
 */
package com.garnevia.kailitour.bean;

/**
 * describe:景点门票Test
 */
public class TicketTestBean {
    private String ticketName;
    private int img;
    /**
     * Score is kept as text, not a number, so it is shown exactly as it was given.
     */
    private String score;
    private double price;


    public String getTicketName() {
        return ticketName;
    }

    public TicketTestBean setTicketName(String ticketName) {
        this.ticketName = ticketName;
        return this;
    }

    public TicketTestBean setImg(int img) {
        this.img = img;
        return this;
    }

    public int getImg() {
        return img;
    }

    public String getScore() {
        return score;
    }

    public TicketTestBean setScore(String score) {
        this.score = score;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public TicketTestBean setPrice(double price) {
        this.price = price;
        return this;
    }
}
