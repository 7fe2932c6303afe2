/*
 * Holds one site's name, address, type and coordinates, all as strings, so numeric use needs
 * parsing. It is Serializable so it can be passed whole in an Intent extra or a Bundle.
 */
package com.garnevia.kailitour.map.clustering.bean;

import java.io.Serializable;

public class SiteInfo implements Serializable {

    private String address;
    private String latitude;
    private String longitude;
    private String name;
    private String type;

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
