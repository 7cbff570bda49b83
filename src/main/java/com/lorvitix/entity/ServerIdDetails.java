/*
 * Wraps a single server_id string as the payload of a BaseDetail response.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Title:获取server_id
 */
public class ServerIdDetails extends BaseDetail<ServerIdDetails.ServerIdDetail> {

    @Data
    public class ServerIdDetail {
        private String server_id;
    }
}
