/*
 * Wraps a single URL string, with Lombok supplying accessors and toString.
 */
package com.lorvitix.entity;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class VideoDetail {

    private String url;
}
