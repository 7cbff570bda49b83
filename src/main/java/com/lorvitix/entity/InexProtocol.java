/*
 * Holds one int type; Lombok @Data supplies its getter and setter.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class InexProtocol {
    private int type;
}
