/*
 * Honor entry of title, description, howGet, icon and link_tid strings.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class HonorBean {
    private String title;
    private String description;
    private String howGet;
    private String icon;
    private String link_tid;
}
