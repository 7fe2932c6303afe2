package com.garnevia.kailitour.bean;

/**
 * Empty type with no fields or methods; it carries no data.
 */
public class AddressBean {
}
