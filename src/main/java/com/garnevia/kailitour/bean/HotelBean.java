/*
 * Describes one hotel as a flat record: an id, a name, a telephone, an image and a thumbnail,
 * distance, facilities, a score, and a default room with its price, unit, room type and a list of
 * room services. It implements Serializable, so a whole hotel can be written out and read back as
 * one object. It has no setters, so fields keep their defaults unless reflection or
 * deserialization sets them.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;
import java.util.List;

public class HotelBean implements Serializable {

    private double defaultPrice;
    private String defaultRoom;
    /**
     * Serializing a HotelBean also serializes this list and its elements, so they must be
     * serializable too, or writing fails with NotSerializableException.
     */
    private List<DefaultRoomServices> defaultRoomServices;
    private String distance;
    private String facilities;
    private String hotelTelephone;
    /**
     * The id is a String here, while many sibling beans use int ids, so compare it with equals and
     * convert it before matching it against an int.
     */
    private String id;
    private String image;
    private String name;
    private String roomType;
    private double score;
    private String thumbnail;
    private String unit;

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public String getDefaultRoom() {
        return defaultRoom;
    }

    public List<DefaultRoomServices> getDefaultRoomServices() {
        return defaultRoomServices;
    }

    public String getDistance() {
        return distance;
    }

    public String getFacilities() {
        return facilities;
    }

    public String getHotelTelephone() {
        return hotelTelephone;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getRoomType() {
        return roomType;
    }

    public double getScore() {
        return score;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUnit() {
        return unit;
    }
}
