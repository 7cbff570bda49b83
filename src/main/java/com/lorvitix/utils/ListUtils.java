/*
 * Forwards the emptiness check and two-per-row grouping to RowGrouper, which appends to the
 * caller's row list instead of returning a new one. addAll, groupIntoRows and appendRows make the
 * identical pairCommodities call. appendGroups does the matching pairing for ShortCutDetail
 * entries.
 */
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

    /**
     * 把src的商品两个一行追加到rows（列表适配器的行），src为空时不处理
     */
    public static void addAll(List<CommodityInfo> src, List<CommodityInfo[]> rows) {
        RowGrouper.pairCommodities(src, rows);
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
