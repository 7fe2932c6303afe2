/*
 * Carries the result of picking a coupon (the discount amount, the total price and the coupon
 * code) and lets it pass between Android components as a Parcelable. writeToParcel writes the two
 * doubles and then the string, and the Parcel constructor reads them back in exactly that order,
 * so any field added or reordered must be changed in both together. CREATOR is what the platform
 * calls to rebuild one instance or an array of them.
 */
package com.garnevia.kailitour.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectCouponResult implements Parcelable {

    /**
     * 折扣金额
     */
    private double favourablePrices;
    /**
     * 总的价格
     */
    private double totalPrice;
    /**
     * 优惠券码
     */
    private String couponCode;

    public SelectCouponResult() {
    }

    public SelectCouponResult(double favourablePrices, double totalPrice, String couponCode) {
        this.favourablePrices = favourablePrices;
        this.totalPrice = totalPrice;
        this.couponCode = couponCode;
    }

    public double getFavourablePrices() {
        return favourablePrices;
    }

    public void setFavourablePrices(double favourablePrices) {
        this.favourablePrices = favourablePrices;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    @Override
    public String toString() {
        return "SelectCouponResult{" +
                "favourablePrices=" + favourablePrices +
                ", totalPrice=" + totalPrice +
                ", couponCode='" + couponCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors; the fields are
        // only two doubles and a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.favourablePrices);
        dest.writeDouble(this.totalPrice);
        dest.writeString(this.couponCode);
    }

    /**
     * Reads in write order (favourablePrices, totalPrice, couponCode); a mismatch would swap the
     * two doubles or misread the string.
     */
    protected SelectCouponResult(Parcel in) {
        this.favourablePrices = in.readDouble();
        this.totalPrice = in.readDouble();
        this.couponCode = in.readString();
    }

    public static final Parcelable.Creator<SelectCouponResult> CREATOR = new Parcelable.Creator<SelectCouponResult>() {
        @Override
        public SelectCouponResult createFromParcel(Parcel source) {
            return new SelectCouponResult(source);
        }

        @Override
        public SelectCouponResult[] newArray(int size) {
            return new SelectCouponResult[size];
        }
    };
}
