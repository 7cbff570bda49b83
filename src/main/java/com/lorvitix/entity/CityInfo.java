/*
 * Lombok data holder for a city with fields n, nid and an AreaInfo list a.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class CityInfo {
    private String n;
    private String nid;
    private List<AreaInfo> a;
}
