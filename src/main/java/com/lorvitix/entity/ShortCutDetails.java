/*
 * Lombok @Data generates the accessors, equals, hashCode and toString for list.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class ShortCutDetails {

    private List<ShortCutDetail> list;

}
