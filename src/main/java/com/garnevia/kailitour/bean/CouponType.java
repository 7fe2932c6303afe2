/*
 * Maps coupon status strings to three constants, each pairing the raw status name with a Chinese
 * label for display.
 */
package com.garnevia.kailitour.bean;

public enum CouponType {
    unused("unused","未使用"),
    enused("enused","已使用"),
    expired("expired","已过期");

    private String typeName;
    private String typeChinse;

    CouponType(String typeName, String typeChinse) {
        this.typeName = typeName;
        this.typeChinse = typeChinse;
    }

    /**
     * Compares status case-sensitively against each constant's current typeName. Any unmatched
     * text, such as "used", yields enused, and a null status throws NullPointerException.
     */
    public static CouponType ValueOf(String status) {
        return status.equals(unused.getTypeName()) ? unused
                : status.equals(enused.getTypeName()) ? enused
                : status.equals(expired.getTypeName()) ? expired
                : enused;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeChinse() {
        return typeChinse;
    }

    public void setTypeChinse(String typeChinse) {
        this.typeChinse = typeChinse;
    }
}
