/*
 * Share content of title, desc, image and link strings, with Lombok accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class JYHShareDetail {
    private String title;
    private String desc;
    private String image;
    private String link;
}
