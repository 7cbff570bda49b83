/*
 * An int type with title, content, logo and url strings.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class ShareDetails {
    private int type;
    private String title;
    private String content;
    private String logo;
    private String url;
}
