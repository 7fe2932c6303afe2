/*
 * Serializable container for a map search reply: a message plus three lists of results, with place
 * results held as SiteInfo and the general and goods results both held as MapInfo.Result. toString
 * prints every field, and a nested Message class declares a type-and-content shape of its own.
 */
package com.garnevia.kailitour.bean;

import com.garnevia.kailitour.map.clustering.bean.MapInfo;
import com.garnevia.kailitour.map.clustering.bean.SiteInfo;

import java.io.Serializable;
import java.util.List;

public class MapSerachInfo implements Serializable {
    /**
     * This field uses map.clustering.bean.Message (the one SelectMapInfo uses), not the nested
     * Message class declared below.
     */
    private com.garnevia.kailitour.map.clustering.bean.Message message;
    private List<MapInfo.Result> result;
    private List<SiteInfo> placeResult;//景区结果
    private List<MapInfo.Result> goodsResult;//商品结果

    public com.garnevia.kailitour.map.clustering.bean.Message getMessage() {
        return message;
    }

    public void setMessage(com.garnevia.kailitour.map.clustering.bean.Message message) {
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
        // Each list prints through its own toString, and a null field appears as the word null.
        return "MapSerachInfo{" +
                "message=" + message +
                ", result=" + result +
                ", placeResult=" + placeResult +
                ", goodsResult=" + goodsResult +
                '}';
    }

    /**
     * A non-static inner class, so each instance needs an enclosing MapSerachInfo to be created,
     * and serializing one also writes that enclosing object.
     */
    public class Message implements Serializable{

        private String type;
        private String content;

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        @Override
        public String toString() {
            // Quotes type and content, so a null prints as 'null' inside the quotes.
            return "Message{" +
                    "type='" + type + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
