/*
 * Builds a vertical list of gift rows from GiftEssenceDetailInfo items, choosing the row view by
 * each item's type. Both setters first remove every existing child and then rebuild, so each call
 * replaces the whole content. Type 1 items are grouped two at a time into one GiftCommodity2View,
 * and type 2 items each get their own GiftStrategy2View. setGiftEssenceIndex does the same over a
 * list of lists, and each inner list is paired on its own.
 */
package com.lorvitix.widget.gift;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorvitix.entity.GiftEssenceDetailInfo;
import app.util.LogUtils;

import java.util.List;

public class GiftEssenceView extends LinearLayout {
    /**
     * Log tag taken from the runtime class name, used for the item count that setGiftEssence logs.
     */
    private final String TAG = this.getClass().getSimpleName();

    public GiftEssenceView(Context context) {
        super(context);
        init();
    }

    public GiftEssenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public GiftEssenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so rows added later always stack top to bottom.
     */
    private void init() {
        // 垂直显示
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Fills the container from one flat list; items of any type other than 1 or 2 add nothing.
     */
    public void setGiftEssence(List<GiftEssenceDetailInfo> list) {
        // 清空所有已有的view
        removeAllViews();
        // The views are already cleared, so a null or empty list leaves the container empty.
        if (list == null)
            return;
        int size = list.size();
        if (size <= 0)
            return;
        LogUtils.log(TAG, "size:" + size);
        // 遍历数据源
        for (int i = 0; i < size; i++) {
            // 得到数据
            GiftEssenceDetailInfo info = list.get(i);
            // A null entry is skipped on its own and does not take a pair slot.
            if (info == null)
                continue;
            // 得到数据类型 1商品 2攻略
            int gift_type = info.getGift_type();
            // Example: three type 1 items a, b, c give two rows, [a, b] and [c, null]; the second
            // slot stays null when the list runs out.
            if (gift_type == 1) {
                // 因为一组会放两条数据 所以先声明数组
                GiftEssenceDetailInfo[] infos = new GiftEssenceDetailInfo[2];
                // 放前一条
                infos[0] = info;
                // The next element is used as the second slot whatever its type, and this
                // increment stops the loop from visiting it again.
                i++;
                // 集合中是否还有下一条数据
                if (i < size) {
                    // 放后一条
                    infos[1] = list.get(i);
                }
                // 声明组合视图
                GiftCommodity2View view = new GiftCommodity2View(getContext());
                // 设值
                view.setGiftCommodity2(infos);
                // 放到父容器里
                addView(view);
            } else if (gift_type == 2) {
                // 声明Strategy组合视图
                GiftStrategy2View view = new GiftStrategy2View(getContext());
                // 设值
                view.setGiftStrategy(info);
                // 添加到父容器
                addView(view);
            }
        }
    }

    /**
     * Rebuilds from groups of items; inner lists that are null are skipped, and no count is logged
     * here.
     */
    public void setGiftEssenceIndex(List<List<GiftEssenceDetailInfo>> list) {
        // 清空
        removeAllViews();
        if (list == null)
            return;
        int size = list.size();
        if (size <= 0)
            return;
        for (int j = 0; j < size; j++) {
            List<GiftEssenceDetailInfo> detailInfos = list.get(j);
            if (detailInfos != null) {
                int nsize = detailInfos.size();
                // 遍历详细数据集合
                for (int i = 0; i < nsize; i++) {
                    // 得到数据
                    GiftEssenceDetailInfo info = detailInfos.get(i);
                    if (info == null)
                        continue;
                    // 得到数据类型 1商品 2攻略
                    int gift_type = info.getGift_type();
                    // Pairing stays inside one inner list: with lists [a] and [b], both type 1,
                    // the result is two rows, [a, null] and [b, null], not one row [a, b].
                    if (gift_type == 1) {
                        // 因为一组会放两条数据 所以先声明数组
                        GiftEssenceDetailInfo[] infos = new GiftEssenceDetailInfo[2];
                        // 放前一条
                        infos[0] = info;
                        i++;
                        // 集合中是否还有下一条数据
                        if (i < nsize) {
                            // 放后一条
                            infos[1] = detailInfos.get(i);
                        }
                        // 声明组合视图
                        GiftCommodity2View view = new GiftCommodity2View(getContext());
                        // 设值
                        view.setGiftCommodity2(infos);
                        // 放到父容器里
                        addView(view);
                    } else if (gift_type == 2) {
                        // 声明Strategy组合视图
                        GiftStrategy2View view = new GiftStrategy2View(getContext());
                        // 设值
                        view.setGiftStrategy(info);
                        // 添加到父容器
                        addView(view);
                    }
                }

            }
        }

    }
}
