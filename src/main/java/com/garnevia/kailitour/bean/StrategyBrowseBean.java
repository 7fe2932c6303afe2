/*
 * Empty class: it declares no fields or methods and carries no data.
 */
package com.garnevia.kailitour.bean;

public class StrategyBrowseBean {
}
