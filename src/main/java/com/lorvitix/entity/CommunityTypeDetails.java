/*
 * Wraps a list of CommunityTypeDetail sections under the single field detail.
 */
package com.lorvitix.entity;

import java.util.List;

/**
 * 类名：CommunityTypeDetails
 * 描述：社区栏目
 */
@lombok.Data
public class CommunityTypeDetails {
    private List<CommunityTypeDetail> detail;
}
