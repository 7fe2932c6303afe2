// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (needs liblocSDK*.so).
// The device position comes from the system property kailitour.location = "lat,lng[,city[,address]]"
// (BD-09 coordinates); without it the device stands in Kaili. Each start() reports one fix to
// every registered listener.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String DEFAULT_LOCATION = "26.572,107.990,凯里市,贵州省黔东南苗族侗族自治州凯里市";

    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        String[] parts = System.getProperty("kailitour.location", DEFAULT_LOCATION).split(",");
        BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                20f, parts.length > 2 ? parts[2].trim() : null, parts.length > 3 ? parts[3].trim() : null);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    /** Fixes are reported only by start(), so there is nothing further to stop. */
    public void stop() {
    }
}
