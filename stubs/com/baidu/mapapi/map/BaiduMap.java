// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap. It keeps in memory what the app
// hands it (overlays, tile layers, map status, listeners) and calls the listeners as the real map
// does: status changes after setMapStatus/animateMapStatus, onMapLoaded once the view is attached,
// and clicks from taps on the MapView. Nothing is drawn.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    final View view;
    final List<Overlay> overlays = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    /** The SDK's starting view: Beijing at level 12. */
    LatLng target = new LatLng(39.914935, 116.403119);
    float zoom = 12;
    private float minZoom = 3;
    private float maxZoom = 21;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private OnMapClickListener mapClickListener;
    private OnMapDoubleClickListener mapDoubleClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapStatusChangeListener mapStatusChangeListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    public TileOverlay addTileLayer(TileOverlayOptions options) {
        TileOverlay tileOverlay = new TileOverlay(this);
        tileOverlays.add(tileOverlay);
        return tileOverlay;
    }

    /** Removes every overlay (markers); tile layers stay. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public MapStatus getMapStatus() {
        int w = projection.width(), h = projection.height();
        return new MapStatus(target, zoom, new LatLngBounds.Builder()
                .include(projection.fromScreenLocation(new Point(0, 0)))
                .include(projection.fromScreenLocation(new Point(w, h))).build());
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * No animation is run here: the status jumps straight to the new target and zoom, unlike the
     * SDK, which moves the map there gradually.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** No info window is ever shown by this stand-in. */
    public void hideInfoWindow() {
    }

    /** The location layer is drawn by the renderer; there is nothing to draw here. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
    }

    public void showMapPoi(boolean show) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
        mapDoubleClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The status changes at once; the listener hears of it on the main thread, as from the SDK. */
    private void changeStatus(MapStatusUpdate update) {
        LatLng newTarget = update.target != null ? update.target : target;
        float newZoom = Float.isNaN(update.zoom) ? zoom + update.zoomBy : update.zoom;
        newZoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
        if (newTarget.latitude == target.latitude && newTarget.longitude == target.longitude && newZoom == zoom) {
            return;
        }
        target = newTarget;
        zoom = newZoom;
        final MapStatus status = getMapStatus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mapStatusChangeListener != null) {
                    mapStatusChangeListener.onMapStatusChangeStart(status);
                    mapStatusChangeListener.onMapStatusChange(status);
                    mapStatusChangeListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    void onLoaded() {
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoaded();
        }
    }

    /** A tap within 24dp of a marker's point clicks the top-most such marker, else the map. */
    void onTap(float x, float y) {
        float reach = 24 * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Point p = projection.toScreenLocation(marker.position);
                if (Math.hypot(p.x - x, p.y - y) <= reach && (hit == null || marker.zIndex >= hit.zIndex)) {
                    hit = marker;
                }
            }
        }
        if (hit != null) {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(hit);
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    void onDoubleTap(float x, float y) {
        if (mapDoubleClickListener != null) {
            mapDoubleClickListener.onMapDoubleClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
