/*
 * A widget that shows a share-recommendation item's share-click count. onCreateView inflates
 * either a layout named by an XML attribute or view_share_recommend_share, and
 * ShareRecommendShareView_ViewBinding assigns the text view. setData then writes the count into
 * that view.
 */
package com.lorvitix.widget.shareRecommend;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.entity.ShareRecommendStatisticInfo;
import com.lorvitix.widget.Base2Layout;

public class ShareRecommendShareView extends Base2Layout<ShareRecommendInfo> {
    @BindView(R.id.share_recommend_share_txt)
    public TextView shareRecommendShareTxt;

    @LayoutRes
    private int mLayoutResId;

    public ShareRecommendShareView(Context context) {
        super(context);
    }

    public ShareRecommendShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShareRecommendShareView);
            // index 0: custom layout attribute
            if (typedArray.hasValue(0)) {
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            typedArray.recycle();
        }
        // An unresolvable or unset attribute leaves the id at 0, which selects the default layout.
        if (mLayoutResId > 0) {
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.view_share_recommend_share, this, false);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setData(ShareRecommendInfo data) {
        // A null item or a null statistic returns early and keeps whatever text was shown before.
        // For example, 12 share clicks display as "12".
        if (data == null) {
            return;
        }
        ShareRecommendStatisticInfo statisticInfo = data.getStatistic();
        if (statisticInfo == null) {
            return;
        }
        shareRecommendShareTxt.setText("" + statisticInfo.getShare_click());
    }
}
