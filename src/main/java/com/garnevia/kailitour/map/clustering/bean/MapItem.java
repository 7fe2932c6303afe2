/*
 * Represents one map marker that wraps either a seller record or a route-book site record, chosen
 * by index (1 for seller, 2 for site), together with its coordinate and a distance. The icon
 * methods read the record's type and pick a descriptor, either a cached one from BitmapCache or a
 * new one loaded from a mipmap resource. The index and the matching record must be set before an
 * icon is requested, because each branch dereferences that record directly. Seller icons in the
 * click variant are drawn through the static views shared in BitmapCache, so every call rewrites
 * that shared state.
 */
package com.garnevia.kailitour.map.clustering.bean;

import android.graphics.Color;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.map.clustering.cluster.ClusterItem;
import com.garnevia.kailitour.map.clustering.other.BitmapCache;

/**
 * 地图上的一个聚合标记项
 */
public class MapItem implements ClusterItem {

	/**
	 * Read only when index is 1; when index is 2, siteInfo is read instead.
	 */
	private MapInfo.Result sellerInfo;
	private SiteInfo siteInfo;

	/*type标识
	* 1=>商家,
	* 2=>路书点
	* */
	private int index;
	/**
	 * Returned as the marker position; it stays null until setLatLng is called.
	 */
	private LatLng latLng;
	/**
	 * The only field that MapItemCompar orders by.
	 */
	private int distance;//距离

	/**
	 * Both branches give the same result: the stored coordinate, or null when none has been set.
	 */
	public LatLng getPosition() {
		if (this.latLng != null){
			return this.latLng;
		}
		return null;
	}

	/**
	 * Gives the normal marker icon. An index other than 1 or 2, or a seller type outside 1 to 6,
	 * falls through and returns null. Seller types 1 and 2 share the stay icon, and types 4 and 6
	 * share the spot icon.
	 */
	public BitmapDescriptor getBitmapDescriptor() {
		BitmapDescriptor bitmap = null;
		if (index == 1) {
			// For sellers this returns null whenever the shared marker view has not been set up,
			// even though the icons below come from resources.
			if (BitmapCache.markerImage == null) {
				return null;
			}
			// Changes the style of the shared static label, so the change is still in place for
			// the next render that uses it.
			BitmapCache.markerName.setTextFillColor(Color.parseColor("#212121"));
			BitmapCache.markerName.setTextSize(13f);
			BitmapCache.markerName.setTextStroke(true);

			// A null sellerInfo throws NullPointerException here.
			int type = sellerInfo.getType();
			if (type == 1){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_stay2);
				return bitmap;
			}else if (type == 2){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_stay2);
				return bitmap;
			}else if (type == 3){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_feast2);
				return bitmap;
			}else if (type == 4){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_spot2);
				return bitmap;
			}else if (type == 5){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_specialty2);
				return bitmap;
			}else if (type == 6){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_spot2);
				return bitmap;
			}

		}else if (index == 2){
			// A null type throws NullPointerException on equals. An unrecognised string gets the
			// "other" icon. For example, "museum" matches none of the branches and ends on the
			// final else.
			String type = siteInfo.getType();
			if (type.equals("spot")) {
				//景点
				bitmap = BitmapCache.attractions;
			}else if (type.equals("folkVillage")){
				bitmap = BitmapCache.icon_village;
				//民俗
			}else if (type.equals("bestCamera")){
				bitmap = BitmapCache.icon_shooting2;
				//拍摄
			}else if (type.equals("toilet")) {
				bitmap = BitmapCache.icon_wc2;
				//厕所
			}else if (type.equals("parking")){
				bitmap = BitmapCache.icon_parking2;
				//停车场
			}else if (type.equals("station")){
				bitmap = BitmapCache.busstation2;
				//汽车站
			}else if (type.equals("bank")){
				bitmap = BitmapCache.bank2;
				//银行
			}else if (type.equals("gasStation")){
				bitmap = BitmapCache.gas2;
				//加油站
			}else if (type.equals("drugstore")){
				bitmap = BitmapCache.icon_pharmacy;
				//药店
			}else if (type.equals("other")){
				bitmap = BitmapCache.other;
				//其他
			}else if (type.equals("hotel")){
				// Hotel, foods and specialty build a new descriptor from a resource each call,
				// while the other site types reuse cached descriptors.
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_stay2);
				return bitmap;
				//住宿
			}else if (type.equals("foods")){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_feast2);
				return bitmap;
				//美食
			}else if (type.equals("specialty")){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_specialty2);
				//特产
				return bitmap;
			}else {
				//其他
				bitmap = BitmapCache.other;
			}
		}
		return bitmap;
	}

	/**
	 * Gives the icon for a selected marker. For sellers, the shared markerRoot view is filled with
	 * a full-size icon and the caption, then captured as a bitmap. The image and text must be set
	 * before fromView, because the snapshot is taken at that moment.
	 */
	public BitmapDescriptor getBitmapDescriptorForClick() {
		BitmapDescriptor bitmap = null;
		if (index == 1) {
			if (BitmapCache.markerImage == null) {
				return null;
			}
			int type = sellerInfo.getType();
			BitmapCache.markerName.setTextFillColor(Color.parseColor("#212121"));
			BitmapCache.markerName.setTextSize(13f);
			BitmapCache.markerName.setTextStroke(true);


			if (type == 1){
				BitmapCache.markerImage.setImageResource(R.mipmap.icon_stay);
				// A null caption is shown as empty text.
				BitmapCache.markerName.setText(sellerInfo.getCaption() == null ? "" : sellerInfo.getCaption());
				bitmap = BitmapDescriptorFactory.fromView(BitmapCache.markerRoot);
				return bitmap;
			}else if (type == 2){
				BitmapCache.markerImage.setImageResource(R.mipmap.icon_stay);
				BitmapCache.markerName.setText(sellerInfo.getCaption() == null ? "" : sellerInfo.getCaption());
				bitmap = BitmapDescriptorFactory.fromView(BitmapCache.markerRoot);
				return bitmap;
			}else if (type == 3){
				BitmapCache.markerImage.setImageResource(R.mipmap.icon_feast);
				BitmapCache.markerName.setText(sellerInfo.getCaption() == null ? "" : sellerInfo.getCaption());
				bitmap = BitmapDescriptorFactory.fromView(BitmapCache.markerRoot);
				return bitmap;
			}else if (type == 4){
				BitmapCache.markerImage.setImageResource(R.mipmap.icon_spot);
				BitmapCache.markerName.setText(sellerInfo.getCaption() == null ? "" : sellerInfo.getCaption());
				bitmap = BitmapDescriptorFactory.fromView(BitmapCache.markerRoot);
				return bitmap;
			}else if (type == 5){
				BitmapCache.markerImage.setImageResource(R.mipmap.icon_specialty);
				BitmapCache.markerName.setText(sellerInfo.getCaption() == null ? "" : sellerInfo.getCaption());
				bitmap = BitmapDescriptorFactory.fromView(BitmapCache.markerRoot);
				return bitmap;
			}else if (type == 6){
				BitmapCache.markerImage.setImageResource(R.mipmap.icon_spot);
				BitmapCache.markerName.setText(sellerInfo.getCaption() == null ? "" : sellerInfo.getCaption());
				bitmap = BitmapDescriptorFactory.fromView(BitmapCache.markerRoot);
				return bitmap;
			}

		}else if (index == 2){
			String type = siteInfo.getType();
			// Site types use the same mapping as the normal icon. Camera, toilet, parking,
			// station, bank and gas swap to their non-"2" cached variants, while spot, village,
			// pharmacy and other keep the same icon in both states.
			if (type.equals("spot")) {
				//景点
				bitmap = BitmapCache.attractions;
			}else if (type.equals("folkVillage")){
				bitmap = BitmapCache.icon_village;
				//民俗
			}else if (type.equals("bestCamera")){
				bitmap = BitmapCache.icon_shooting;
				//拍摄
			}else if (type.equals("toilet")) {
				bitmap = BitmapCache.icon_wc;
				//厕所
			}else if (type.equals("parking")){
				bitmap = BitmapCache.icon_parking;
				//停车场
			}else if (type.equals("station")){
				bitmap = BitmapCache.busstation;
				//汽车站
			}else if (type.equals("bank")){
				bitmap = BitmapCache.bank;
				//银行
			}else if (type.equals("gasStation")){
				bitmap = BitmapCache.gas;
				//加油站
			}else if (type.equals("drugstore")){
				bitmap = BitmapCache.icon_pharmacy;
				//药店
			}else if (type.equals("other")){
				bitmap = BitmapCache.other;
				//其他
			}else if (type.equals("hotel")){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_stay);
				//住宿
				return bitmap;
			}else if (type.equals("foods")){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_feast);
				//美食
				return bitmap;
			}else if (type.equals("specialty")){
				bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_specialty);
				//特产
				return bitmap;
			}else {
				//其他
				bitmap = BitmapCache.other;
			}
		}
		return bitmap;
	}

	public LatLng getLatLng() {
		return latLng;
	}

	public void setLatLng(LatLng latLng) {
		this.latLng = latLng;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public SiteInfo getSiteInfo() {
		return siteInfo;
	}

	public void setSiteInfo(SiteInfo siteInfo) {
		this.siteInfo = siteInfo;
	}

	public MapInfo.Result getSellerInfo() {
		return sellerInfo;
	}

	public void setSellerInfo(MapInfo.Result sellerInfo) {
		this.sellerInfo = sellerInfo;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	@Override
	public String toString() {
		return "MapItem{" +
				"sellerInfo=" + sellerInfo +
				", siteInfo=" + siteInfo +
				", index=" + index +
				", latLng=" + latLng +
				", distance=" + distance +
				'}';
	}
}
