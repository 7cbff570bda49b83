/*
 * Wraps a list of CacheCoverPicDetail entries in a single Lombok data holder.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Description :缓存封面路径，采用1对多的方式
 * <p>
 */
@Data
public class CacheCoverPicDetails {
    private List<CacheCoverPicDetail> detailList;
}
