/*
 * Empty nested Message type, usable wherever a Serializable value is required.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;

public class CommitData {

    public static class Message implements Serializable {
    }
}
