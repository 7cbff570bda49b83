/*
 * A boolean selected flag stored beside the id, pic and link strings.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class PosterDetailInfos {
    private String id;
    private String pic;
    private String link;
    private boolean selected;
}
