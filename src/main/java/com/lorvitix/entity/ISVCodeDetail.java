/*
 * Holds a uid and a server id as strings, filled through setters.
 */
package com.lorvitix.entity;

public class ISVCodeDetail {
    private String uid;
    private String server_id;


    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }
}
