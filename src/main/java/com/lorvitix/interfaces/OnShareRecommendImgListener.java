/*
 * Delivers the list of ShareRecommendImgInfo on success; there is no failure method.
 */
package com.lorvitix.interfaces;

import com.lorvitix.entity.ShareRecommendImgInfo;

import java.util.List;

/**
 * 理由：分享推荐图片回调
 */
public interface OnShareRecommendImgListener {
    void onSuccess(List<ShareRecommendImgInfo> shareRecommendImgInfos);
}
