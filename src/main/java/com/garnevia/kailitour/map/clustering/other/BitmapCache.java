/*
 * Holds the map marker icons as static BitmapDescriptor fields. Each descriptor is built once from
 * a mipmap resource when the class is first loaded, and every marker that uses it shares that same
 * instance. Several categories come in pairs: a plain icon and a variant whose name ends in 2. The
 * three view fields are static slots for a marker layout, and nothing in this class assigns them.
 */
package com.garnevia.kailitour.map.clustering.other;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.SuperTextView;

public class BitmapCache {

    /**
     * These start as null and stay null until some caller assigns them; nothing here sets them.
     */
    public static View markerRoot;
    public static ImageView markerImage;
    public static SuperTextView markerName;

    /**
     * Static initialisers run in declaration order on first use of the class, so every resource
     * below is decoded once.
     */
    public static BitmapDescriptor attractions=BitmapDescriptorFactory.fromResource(R.mipmap.icon_attractions);//景点

    public static BitmapDescriptor icon_village=BitmapDescriptorFactory.fromResource(R.mipmap.icon_village);

    public static BitmapDescriptor icon_shooting=BitmapDescriptorFactory.fromResource(R.mipmap.icon_shooting);//拍摄点
    /**
     * Second variant of the shooting-point icon; the wc, parking, busstation, bank and gas pairs
     * follow the same plain/2 pattern.
     */
    public static BitmapDescriptor icon_shooting2=BitmapDescriptorFactory.fromResource(R.mipmap.icon_shooting2);//拍摄点

    public static BitmapDescriptor icon_wc=BitmapDescriptorFactory.fromResource(R.mipmap.icon_wc);
    public static BitmapDescriptor icon_wc2=BitmapDescriptorFactory.fromResource(R.mipmap.icon_wc2);

    public static BitmapDescriptor icon_parking=BitmapDescriptorFactory.fromResource(R.mipmap.icon_parking);
    public static BitmapDescriptor icon_parking2=BitmapDescriptorFactory.fromResource(R.mipmap.icon_parking2);

    public static BitmapDescriptor busstation=BitmapDescriptorFactory.fromResource(R.mipmap.icon_busstation);
    public static BitmapDescriptor busstation2=BitmapDescriptorFactory.fromResource(R.mipmap.icon_busstation2);

    public static BitmapDescriptor bank=BitmapDescriptorFactory.fromResource(R.mipmap.icon_bank);
    public static BitmapDescriptor bank2=BitmapDescriptorFactory.fromResource(R.mipmap.icon_bank2);

    public static BitmapDescriptor gas=BitmapDescriptorFactory.fromResource(R.mipmap.icon_gas);
    public static BitmapDescriptor gas2=BitmapDescriptorFactory.fromResource(R.mipmap.icon_gas2);

    public static BitmapDescriptor icon_pharmacy=BitmapDescriptorFactory.fromResource(R.mipmap.icon_pharmacy);

    public static BitmapDescriptor other=BitmapDescriptorFactory.fromResource(R.mipmap.icon_other);


}
