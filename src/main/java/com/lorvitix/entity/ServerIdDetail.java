/*
 * Holds one read-only string, server_id, which starts null.
 */
package com.lorvitix.entity;

public class ServerIdDetail {
    private String server_id;

    public String getServer_id() {
        return server_id;
    }
}
