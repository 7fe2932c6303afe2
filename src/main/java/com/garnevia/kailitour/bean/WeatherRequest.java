/*
 * Request holder whose city starts with a fixed default until setCity replaces it.
 */
package com.garnevia.kailitour.bean;

public class WeatherRequest {
    private String city = "贵阳市";

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
