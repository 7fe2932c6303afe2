/*
 * Read-only holder of name, price and answer Strings. Because it is Serializable, it can be passed
 * as a serialized object.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;

public class DefaultRoomServices implements Serializable {

    private String answer;
    private String name;
    private String price;

    public String getAnswer() {
        return answer;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
