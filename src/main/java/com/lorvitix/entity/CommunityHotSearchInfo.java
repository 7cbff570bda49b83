/*
 * One search term stored in name, with Lombok-generated accessors and equality.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class CommunityHotSearchInfo {
    private String name;
}
