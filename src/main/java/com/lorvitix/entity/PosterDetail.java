/*
 * A link string plus a list of PosterDetailInfos entries.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class PosterDetail {
    private String link;
    private List<PosterDetailInfos> list;
}
