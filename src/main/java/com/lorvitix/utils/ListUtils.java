package com.lorvitix.utils;

import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.ShortCutDetail;

import java.util.List;

import app.util.RowGrouper;

/**
 * 列表工具
 */
public class ListUtils {
    public static boolean isEmpty(List<?> list) {
        return RowGrouper.isEmpty(list);
    }

    public static boolean a(List<?> list) {
        return RowGrouper.isEmpty(list);
    }

    /**
     * 把src追加到dst，src为空时不处理
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addAll(List dst, List src) {
        if (dst != null && !isEmpty(src)) {
            dst.addAll(src);
        }
    }

    /**
     * 商品每两个一行
     */
    public static void groupIntoRows(List<CommodityInfo> src, List<CommodityInfo[]> rows) {
        RowGrouper.pairCommodities(src, rows);
    }

    public static void appendRows(List<CommodityInfo> src, List<CommodityInfo[]> rows) {
        RowGrouper.pairCommodities(src, rows);
    }

    /**
     * 快捷入口每两个一组
     */
    public static void appendGroups(List<ShortCutDetail> src, List<ShortCutDetail[]> groups) {
        RowGrouper.pairShortCutDetails(src, groups);
    }
}
