/*
 * Pairs one JYHDetail with its comment page; Lombok generates the accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class JYHDetailDetail {
    private JYHDetail detail;
    private JYHDetailCommendDetail comment;
}
