/*
 * One filter tab cell: it inflates a layout, binds its text, status icon and divider through
 * ButterKnife, and setFilterItem then styles them. The short overloads feed the full setFilterItem
 * with null text, which keeps the current label, and type 0, which shows the divider.
 */
package com.lorvitix.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class GiftFilterItemView extends FrameLayout {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * These fields are filled by ButterKnife.bind in init and are only set after the layout has
     * been inflated.
     */
    @BindView(R.id.filter_txt)
    TextView txt;

    @BindView(R.id.filter_status_img)
    ImageView img;

    @BindView(R.id.divider_view)
    View divider;

    public GiftFilterItemView(Context context) {
        super(context);
        init();
    }

    public GiftFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false so the bind below runs on the returned view before it
        // is added to this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_gift_filteritem, this, false);
        ButterKnife.bind(this, view);
        // 放进父容器
        addView(view);
    }

    /**
     * Changes only the focus styling; the label is kept and the divider is shown.
     */
    public void setFilterItem(boolean focus) {
        setFilterItem(null, focus, 0);
    }

    public void setFilterItem(boolean focus, int type) {
        setFilterItem(null, focus, type);
    }

    public void setFilterItem(String txtStr, boolean focus) {
        setFilterItem(txtStr, focus, 0);
    }

    /**
     * Focus sets the highlight color and shows the icon, or sets the white color and hides it;
     * type 1 hides the right divider, and any other value shows it.
     */
    public void setFilterItem(String txtStr, boolean focus, int type) {
        // 传了文字才更新
        if (!TextUtils.isEmpty(txtStr))
            txt.setText(txtStr);

        // 判断是否获得焦点 改变文字颜色 显示隐式选择图标
        if (focus) {
            txt.setTextColor(Color.parseColor("#ff5346"));
            img.setVisibility(View.VISIBLE);
        } else {
            txt.setTextColor(Color.parseColor("#ffffff"));
            img.setVisibility(View.GONE);
        }
        // 判断是否要显示右边分隔线
        if (type == 1) {
            // 不显示
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }
}
