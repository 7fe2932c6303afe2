/*
 * Declares an empty type with no fields or methods.
 */
package com.garnevia.kailitour.bean;

public class EditUserInfo {
}
