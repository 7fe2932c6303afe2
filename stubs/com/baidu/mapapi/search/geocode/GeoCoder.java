// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder, which asks Baidu's
// geocoding service. With no service here it answers from what it is given: a point's address is
// its coordinates written "lat,lng", and only an address written that way turns back into a
// point; any other address is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The listener runs before this returns, unlike the SDK, where the result arrives later, once
     * Baidu's geocoding service answers.
     */
    public boolean geocode(GeoCodeOption option) {
        LatLng location = null;
        String[] parts = option.address == null ? new String[0] : option.address.split(",");
        if (parts.length == 2) {
            try {
                location = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            } catch (NumberFormatException e) {
                location = null;
            }
        }
        if (listener != null) {
            listener.onGetGeoCodeResult(new GeoCodeResult(location == null
                    ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR, location));
        }
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng p = option.location;
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR,
                    String.format(Locale.US, "%.6f,%.6f", p.latitude, p.longitude)));
        }
        return true;
    }
}
