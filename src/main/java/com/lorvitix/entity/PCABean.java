/*
 * Holds the province list; Lombok's @Data generates its getters and setters.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class  PCABean {
    private List<ProvinceInfo> citylist;
}
