/*
 * getName is a second getter for p, next to Lombok's own getP.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class ProvinceInfo {
    private String pid;
    private String p;
    private List<CityInfo> c;

    public String getName() {
        return p;
    }
}
