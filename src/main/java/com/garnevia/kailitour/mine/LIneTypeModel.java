/*
 * Fetches line types: getLineTypes builds the Api call from the request map and passes it, with
 * the subscriber, to BaseModel's smallWork.
 */
package com.garnevia.kailitour.mine;

import com.garnevia.kailitour.bean.LineTypesBean;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class LIneTypeModel extends BaseModel {
/** 线路类型*/
public void getLineTypes(Subscriber<LineTypesBean> subscriber, Map<String,String> map){
    Observable<LineTypesBean> observable = getApi().getLineTypes(map);
    smallWork(observable, subscriber);
}

}
