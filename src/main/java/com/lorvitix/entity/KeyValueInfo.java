/*
 * A plain key and value string pair, with Lombok accessors and equality.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class KeyValueInfo {
    private String key;
    private String value;
}
