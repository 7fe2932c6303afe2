/*
 * Declares an interface in the data package that has no members.
 */
package com.garnevia.kailitour.data;

public interface CoreData {


}
