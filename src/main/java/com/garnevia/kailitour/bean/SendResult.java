/*
 * Serializable holder pairing an int id with a CommitData.Message, so both can be passed together
 * wherever Java serialization is used.
 */
package com.garnevia.kailitour.bean;

import java.io.Serializable;

public class SendResult implements Serializable {

    /**
     * id : 1
     * message : Message
     */

    private int id;
    private CommitData.Message message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CommitData.Message getMessage() {
        return message;
    }

    public void setMessage(CommitData.Message message) {
        this.message = message;
    }
}
