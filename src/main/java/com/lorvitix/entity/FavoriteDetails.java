/*
 * Models favorites: a total count and a nested wrapper holding the commodity list, used as
 * BaseDetail's type argument.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Description：关注收藏的更多内容
 */
public class FavoriteDetails extends BaseDetail<FavoriteDetails.FavoriteDetail> {

    @Data
    public class FavoriteDetail {
        private long favorite_total;
        private FavoriteInfos user_favorite_info;
    }

    @Data
    public class FavoriteInfos {
        private List<CommodityInfo> list;
    }
}
