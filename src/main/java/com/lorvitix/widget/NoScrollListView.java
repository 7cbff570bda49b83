/*
 * A ListView that ignores its parent's height limit and measures tall enough to show every item,
 * for use inside a scrolling layout.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * des:用于解析在滚动布局中listview不能正常显示数据
 */
public class NoScrollListView extends ListView {
    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context) {
        super(context);
    }

    /**
     * int widthMeasureSpec,heightMeasureSpec中实际包含两个值：
     * specMode, 测量模式
     * MeasureSpec.EXACTLY(match_parent和"100dp"等)
     * MeasureSpec.AT_MOST  (wrap_content等)
     * MeasureSpec.UNSPECIFIED (ListView等特殊情况)
     * specSize ,  尺寸大小
     * 这里高度使用AT_MOST模式和最大可用尺寸，使列表完整显示所有条目
     *
     * @see MeasureSpec#makeMeasureSpec(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift by 2 keeps the size inside MeasureSpec's 30-bit size field. A larger value
        // would spill into the two mode bits and change the mode.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Only the height is overridden; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
