/*
 * Keeps app-wide static values, some of them mutable and null until set, and builds unsigned
 * request URLs by appending paths and query parameters to RxService.BASE_URL.
 */
package com.garnevia.kailitour.utils;

import android.net.Uri;

import com.garnevia.kailitour.data.net.RxService;

/**
 * App-wide settings: the account every request is signed with, the data mode, state shared
 * between screens, and the server paths that are not in Api.
 */
public class Constants {

    public static final String account = "YOUR_ACCOUNT";

    /** true: screens use the bundled sample data; false: the server. Set by -Dkailitour.imitation. */
    public static boolean isImitationData = !"false".equals(System.getProperty("kailitour.imitation"));

    /** The region the user picked on the home or hotel screen. */
    public static String Region;

    /** Tour line type names, in server order, once the home screen has loaded them. */
    public static String[] LineTypes;

    /** Save-order path (after a .../jk/ host) shared by hotel, line, food and entertainment orders. */
    public static final String hotelSaveOrder = "order/save-order.jhtml";
    public static final String specialitySaveOrder = "specialty/save-order.jhtml";
    public static final String PayOrderUrl = "order/pay-order.jhtml";

    /** The URLs below are completed by the Utils.signTheUrl* methods. */
    public static String getProvinceList() {
        return RxService.BASE_URL + "area/provinceList.jhtml";
    }

    /**
     * Example: provinceCode 52 gives BASE_URL followed by area/cityList.jhtml?provinceCode=52.
     */
    public static String getCityList(int provinceCode) {
        return RxService.BASE_URL + "area/cityList.jhtml?provinceCode=" + provinceCode;
    }

    /**
     * Values are appended without URL encoding, so areaId must already be valid in a query string.
     */
    public static String getFreightPrice(int quantity, String areaId, int pid) {
        return RxService.BASE_URL + "specialty/get-freight.jhtml?pid=" + pid + "&quantity=" + quantity
                + "&areaId=" + areaId;
    }

    /** Booking information for a hotel room; dates as yyyy-MM-dd. */
    public static String getHotelOrderUrl(int pid, int companyId, String endDate, String beginDate) {
        // Mind the parameter order: endDate is the third argument and beginDate the fourth, yet
        // beginDate is sent first, as startDate.
        return RxService.BASE_URL + "hotel/hotelOrder.jhtml?pid=" + pid + "&companyId=" + companyId
                + "&startDate=" + beginDate + "&endDate=" + endDate;
    }

    /** Product and default receiver for buying a specialty; username is added by signTheUrlForOrder. */
    public static String getSpecialtyBookPrepare(int pid, int quantity, String specification, String username) {
        // Only specification goes through Uri.encode, so spaces or & in it cannot break the query.
        return RxService.BASE_URL + "specialty/specialtyOrder.jhtml?pid=" + pid + "&quantity=" + quantity
                + "&specification=" + Uri.encode(specification);
    }

    public static String getFoodsBookPrepare(String pid, String num, String username) {
        // pid and num are strings and are appended as given, without encoding.
        return RxService.BASE_URL + "team/foodOrder.jhtml?pid=" + pid + "&quantity=" + num;
    }
}
