/*
 * Holds username and path strings; Lombok supplies accessors and equality.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class SmallInfo {
    private String username;
    private String path;
}
