/*
 * Reshapes flat lists of home-page items into fixed-width rows (arrays of 2 or 3) for grid
 * display. Rows are filled left to right and the last row is padded with null slots. Shortcut rows
 * are always rebuilt from scratch. Commodity rows can be rebuilt with the old rows flattened back
 * in first (pairCommodities), or extended in place (fillPairsFromLast). flattenPairs reverses the
 * pairing and drops the null padding.
 */
package app.util;

import com.lorvitix.common.bean.FirstIndexShortCutInfo;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.ShortCutDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表分组工具
 * 职责：将商品/快捷入口/详情数据按 2 或 3 个一组重新编排
 */
public class RowGrouper
{

    /**
     * 将快捷入口列表按每 3 个分组
     * <p>
     * 输入 [A,B,C,D,E]
     * 输出 [[A,B,C],[D,E]]
     *
     * @param src            原始快捷入口数据
     * @param targetRows 拆分后的目标列表
     */
    public static void splitIntoTriples(List<FirstIndexShortCutInfo> src,
                                        List<FirstIndexShortCutInfo[]> targetRows)
    {
        // A null or empty source returns early, so targetRows keeps its previous rows instead of
        // being cleared.
        if (!isEmpty(src))
        {
            // Rows are built from a snapshot of src taken before targetRows is cleared.
            List<FirstIndexShortCutInfo> copySC = new ArrayList<>();
            copySC.addAll(src);
            targetRows.clear();

            for (int i = 0; i < copySC.size(); i += 3)
            {
                // Slots past the end stay null. For example, five items give [A,B,C] at i=0 and
                // [D,E,null] at i=3.
                FirstIndexShortCutInfo[] array = new FirstIndexShortCutInfo[3];
                array[0] = copySC.get(i);
                if (i + 1 < copySC.size())
                {
                    array[1] = copySC.get(i + 1);
                }
                if (i + 2 < copySC.size())
                {
                    array[2] = copySC.get(i + 2);
                }
                targetRows.add(array);
            }
        }
    }

    /**
     * 将商品列表按每 2 个分组
     *
     * @param items   原始商品数据
     * @param pairs 拆分后的数据
     */
    public static void pairCommodities(List<CommodityInfo> items, List<CommodityInfo[]> pairs)
    {
        // An empty items list leaves pairs untouched.
        if (!isEmpty(items))
        {
            List<CommodityInfo> all = new ArrayList<>();
            // Existing rows are flattened first, so the result holds the old items followed by the
            // new ones, regrouped. For example, [[A,B],[C,null]] plus [D] gives [A,B,C,D], then
            // [[A,B],[C,D]].
            flattenPairs(all, pairs);
            all.addAll(items);
            // Cleared only after flattening, since flattenPairs reads from pairs.
            pairs.clear();

            for (int i = 0; i < all.size(); i += 2)
            {
                CommodityInfo[] array = new CommodityInfo[2];
                array[0] = all.get(i);
                if (i + 1 < all.size())
                {
                    array[1] = all.get(i + 1);
                }

                pairs.add(array);
            }
        }
    }

    /**
     * 增量填充商品列表，按每 2 个分组
     *
     * @param pairs 原数据，最后一组未满时先补齐
     * @param items 新增的数据
     */
    public static void fillPairsFromLast(List<CommodityInfo[]> pairs, List<CommodityInfo> items)
    {
        // Unlike pairCommodities, this keeps existing rows and only fills or appends, so earlier
        // row arrays stay the same objects.
        if (!isEmpty(items))
        {
            List<CommodityInfo> delta = new ArrayList<>();
            delta.addAll(items);

            int start = 0;
            if (pairs.size() > 0)
            {
                CommodityInfo[] previous = pairs.get(pairs.size() - 1);
                // A half-filled last row gets the first new item in place, and the loop then
                // starts from the second item. For example, [[A,B],[C,null]] plus [D,E,F] makes
                // [C,D], then appends [E,F].
                if (previous[1] == null)
                {
                    previous[1] = delta.get(0);
                    start = 1;
                }
            }
            // Rows are read as two-slot arrays, matching the arrays that this method and
            // pairCommodities create.
            for (int i = start; i < delta.size(); i += 2)
            {
                CommodityInfo[] array = new CommodityInfo[2];
                array[0] = delta.get(i);
                if (i + 1 < delta.size())
                {
                    array[1] = delta.get(i + 1);
                }

                pairs.add(array);
            }
        }
    }

    /**
     * 将快捷入口按每 2 个分组
     *
     * @param shortCutList   原数据
     * @param targetRows 目标数据
     */
    public static void pairShortCuts(List<FirstIndexShortCutInfo> shortCutList,
                                     List<FirstIndexShortCutInfo[]> targetRows)
    {
        // Same pattern as splitIntoTriples, but with two slots; an empty input leaves targetRows
        // as it was.
        if (!isEmpty(shortCutList))
        {
            List<FirstIndexShortCutInfo> copySC = new ArrayList<>();
            copySC.addAll(shortCutList);
            targetRows.clear();

            for (int i = 0; i < copySC.size(); i += 2)
            {
                FirstIndexShortCutInfo[] array = new FirstIndexShortCutInfo[2];
                array[0] = copySC.get(i);
                if (i + 1 < copySC.size())
                {
                    array[1] = copySC.get(i + 1);
                }
                targetRows.add(array);
            }
        }
    }

    /**
     * 将快捷入口详情按每 2 个分组
     *
     * @param shortCutList   原数据
     * @param targetRows 目标数据
     */
    public static void pairShortCutDetails(List<ShortCutDetail> shortCutList,
                                           List<ShortCutDetail[]> targetRows)
    {
        // Same two-slot grouping applied to shortcut details, with the same early return on empty
        // input.
        if (!isEmpty(shortCutList))
        {
            List<ShortCutDetail> copySC = new ArrayList<>();
            copySC.addAll(shortCutList);
            targetRows.clear();

            for (int i = 0; i < copySC.size(); i += 2)
            {
                ShortCutDetail[] array = new ShortCutDetail[2];
                array[0] = copySC.get(i);
                if (i + 1 < copySC.size())
                {
                    array[1] = copySC.get(i + 1);
                }
                targetRows.add(array);
            }
        }
    }

    /**
     * 将二维商品列表平铺为一维列表
     *
     * @param result  结果数据
     * @param pairs 原数据
     */
    public static void flattenPairs(List<CommodityInfo> result, List<CommodityInfo[]> pairs)
    {
        if (!isEmpty(pairs))
        {
            for (int i = 0; i < pairs.size(); i++)
            {
                CommodityInfo[] array = pairs.get(i);
                // The first slot is always added, while the second is added only when non-null, so
                // null padding from an odd count is not carried into the flat list.
                result.add(array[0]);
                if (array.length > 0)
                {
                    if (array[1] != null)
                    {
                        result.add(array[1]);
                    }
                }
            }
        }
    }

    /**
     * 判断列表是否为空
     *
     * @param list 数据
     */
    public static boolean isEmpty(List<?> list)
    {
        // Treats null and an empty list alike, which is why every grouping method returns early
        // without touching its output list.
        return list == null || list.size() == 0;
    }
}
