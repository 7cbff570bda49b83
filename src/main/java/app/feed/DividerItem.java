/*
 * List item that paints a single divider row with a fixed color and height.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.lorvitix.R;
import com.lorvitix.adapter.ItemViewHolder;
import com.lorvitix.item.MultiItem;

public class DividerItem extends MultiItem {
    @ColorInt
    public final int color;
    /**
     * Written straight into LayoutParams.height, so it is in pixels; the default constructor gives
     * 1 px of #f2f2f2.
     */
    public final int height;

    public DividerItem() {
        this(1, Color.parseColor("#f2f2f2"));
    }

    public DividerItem(int height, @ColorInt int color) {
        this.color = color;
        this.height = height;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_divider;
    }

    @Override
    public void convert(ItemViewHolder holder, int position, Context context) {
        // Both values are reapplied on every bind, so a reused holder takes this item's color and
        // height.
        holder.getView(R.id.item_divider_view).setBackgroundColor(color);
        holder.getView(R.id.item_divider_view).getLayoutParams().height = height;
    }
}
