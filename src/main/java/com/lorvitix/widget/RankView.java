/*
 * Shows a sales-volume line for a CommodityInfo item in a view whose layout can be chosen by a
 * RankView XML attribute, falling back to view_rank. onCreateView picks and inflates the layout,
 * and setData passes the item to Base2Layout before writing the text.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;

public class RankView extends Base2Layout<CommodityInfo> {
    @BindView(R.id.rank_txt)
    public TextView rankTxt;

    /**
     * Stays 0 unless the first RankView styleable attribute holds a resource id; 0 selects the
     * default layout.
     */
    @LayoutRes
    private int mLayoutResId;
    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RankView);
            if (ta.hasValue(0)) {
                mLayoutResId = ta.getResourceId(0, 0);
            }
            ta.recycle();
        }
        if (mLayoutResId > 0) {
            // Inflated with attachToRoot false, so the view is returned here rather than added to
            // this layout.
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.view_rank, this, false);
        }
    }

    public RankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {

    }

    public RankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(CommodityInfo data) {
        super.setData(data);
        // data must not be null; for a volume of 35 the text reads 2小时销售35件.
        rankTxt.setText("2小时销售" + data.getVolume_info() + "件");
    }

    public RankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
