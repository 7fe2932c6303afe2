/*
 * Serializable container for a map query response: a message plus three record lists, with seller
 * records and route-book site records kept in separate lists. It only holds and returns these
 * values and does no checking of its own.
 */
package com.garnevia.kailitour.map.clustering.bean;

import java.io.Serializable;
import java.util.List;

public class SelectMapInfo implements Serializable {

	private Message message;
	/**
	 * A list of seller records of the same type as goodsResult. It is held apart from goodsResult
	 * here.
	 */
	private List<MapInfo.Result> result;
	private List<SiteInfo> placeResult;//路书相关点
	private List<MapInfo.Result> goodsResult;//商家相关点

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public List<MapInfo.Result> getResult() {
		return result;
	}

	public void setResult(List<MapInfo.Result> result) {
		this.result = result;
	}

	public List<SiteInfo> getPlaceResult() {
		return placeResult;
	}

	public void setPlaceResult(List<SiteInfo> placeResult) {
		this.placeResult = placeResult;
	}

	public List<MapInfo.Result> getGoodsResult() {
		return goodsResult;
	}

	public void setGoodsResult(List<MapInfo.Result> goodsResult) {
		this.goodsResult = goodsResult;
	}

	@Override
	public String toString() {
		return "SelectMapInfo{" +
				"message=" + message +
				", result=" + result +
				", placeResult=" + placeResult +
				", goodsResult=" + goodsResult +
				'}';
	}
}
