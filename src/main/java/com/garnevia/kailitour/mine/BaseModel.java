package com.garnevia.kailitour.mine;

/**
 * The models' base class (data.model.BaseModel) under the name the models in this package use.
 */
public class BaseModel extends com.garnevia.kailitour.data.model.BaseModel {
}
