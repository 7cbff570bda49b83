/*
 * Holds title, text and custom strings, with Lombok accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class UmengMessage {
    private String title;
    private String text;
    private String custom;
}
