/*
 * A custom layout that shows a search header: a left title block that opens a web page when
 * tapped, and an optional right-hand detail block that opens its own page. onCreateView chooses
 * the layout to inflate, either one named by the first styleable attribute or the default search
 * head layout, and the BindView fields map onto ids in that layout. setSearch fills those views
 * from two SearchTipDetailInfos items. It hides the whole view when the title item is missing or
 * untitled, and picks one of two colour and icon sets by the outSide flag. The click listeners
 * keep the items passed in, so taps use the data from the most recent call.
 */
package com.lorvitix.goods.search;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.SearchTipDetails.SearchTipDetailInfos;
import com.lorvitix.widget.ExtraBaseCustomLayout;

public class SearchItemHeadView extends ExtraBaseCustomLayout {

    /**
     * Each field below must match an id in whichever layout onCreateView inflates, since binding
     * looks every one up as required, so a custom layout has to contain all of these ids.
     */
    @BindView(R.id.search_item_head_title_txt)
    public TextView searchItemHeadTitleTxt;
    @BindView(R.id.search_item_head_title_tip_txt)
    public TextView searchItemHeadTitleTipTxt;
    @BindView(R.id.search_item_head_title_layout)
    public LinearLayout searchItemHeadTitleLayout;
    @BindView(R.id.search_item_head_detail_txt)
    public TextView searchItemHeadDetailTxt;
    @BindView(R.id.search_item_head_detail_layout)
    public LinearLayout searchItemHeadDetailLayout;
    @BindView(R.id.search_item_head_title_img)
    public ImageView searchItemHeadTitleImg;
    @BindView(R.id.search_item_head_title_tip_img)
    public ImageView searchItemHeadTitleTipImg;
    @BindView(R.id.search_item_head_detail_img)
    public ImageView searchItemHeadDetailImg;
    @BindView(R.id.search_item_head_detail_arrow_img)
    public ImageView searchItemHeadDetailArrowImg;

    public SearchItemHeadView(Context context) {
        super(context);
    }

    public SearchItemHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchItemHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // With no attributes the inherited mLayoutResId keeps its current value, and the default
        // layout is used only when that value is not positive.
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchItemHeadView);
            // 第一个属性为自定义布局资源
            if (typedArray.hasValue(0)) {
                // The default of 0 means an attribute that is present but is not a resource leaves
                // the id at 0, which falls back to the default layout below.
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            // The TypedArray is pooled and must be recycled once it has been read.
            typedArray.recycle();
        }
        // Inflates with attachToRoot false, so the returned view is not yet added to this layout;
        // for example, an mLayoutResId of 0 inflates view_search_item_head.
        return mLayoutResId > 0 ?
                LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false) :
                LayoutInflater.from(getContext()).inflate(R.layout.view_search_item_head, this, false);
    }

    /**
     * Shorthand that passes outSide as false, so the in-site style branch below is always taken.
     */
    public void setSearch(int type, SearchTipDetailInfos searchTipDetailInfo,
                          SearchTipDetailInfos recommend) {
        setSearch(type, searchTipDetailInfo, recommend, false);
    }

    /**
     * @param type                搜索类型
     * @param searchTipDetailInfo 左侧标题信息，url_title 为空时不显示提示
     * @param recommend           【单独右边显示部分】
     * @param outSide             是否外部数据
     */
    public void setSearch(int type, SearchTipDetailInfos searchTipDetailInfo,
                          SearchTipDetailInfos recommend, final boolean outSide) {
        // Assumes the view's context is an Activity; once that Activity is finishing nothing is
        // updated, not even visibility.
        if (((Activity) getContext()).isFinishing()) return;
        // A null item or one with an empty title hides the whole header and leaves every child
        // view as it was.
        if (searchTipDetailInfo == null) {
            this.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(searchTipDetailInfo.getTitle())) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);
        // The tip text and its icon are shown or hidden together, based only on url_title.
        if (TextUtils.isEmpty(searchTipDetailInfo.getUrl_title())) {
            searchItemHeadTitleTipTxt.setVisibility(View.GONE);
            searchItemHeadTitleTipImg.setVisibility(GONE);
        } else {
            searchItemHeadTitleTipImg.setVisibility(VISIBLE);
            searchItemHeadTitleTipTxt.setVisibility(View.VISIBLE);
            searchItemHeadTitleTipTxt.setText("" + searchTipDetailInfo.getUrl_title());
        }

        if (outSide) {
            searchItemHeadTitleImg.setVisibility(View.VISIBLE);
            searchItemHeadTitleLayout.setBackgroundResource(R.drawable.shape_search_out);
            searchItemHeadTitleTxt.setTextColor(Color.parseColor("#946317"));
            searchItemHeadTitleTipTxt.setTextColor(Color.parseColor("#c9a36c"));
            searchItemHeadDetailTxt.setTextColor(Color.parseColor("#c9a36c"));
            searchItemHeadTitleTipImg.setImageResource(R.mipmap.icon_search_out_desc);
            searchItemHeadDetailImg.setImageResource(R.mipmap.icon_search_out_warning);
            searchItemHeadDetailArrowImg.setImageResource(R.mipmap.icon_search_out_warning_arrow);
            // type picks the platform icon for values 0 through 4; for any other value the title
            // image is still made visible but keeps whatever icon it already had.
            if (type == 0) {
                //淘宝
                searchItemHeadTitleImg.setImageResource(R.mipmap.icon_goods_taobao);
            } else if (type == 1) {
                //京东
                searchItemHeadTitleImg.setImageResource(R.mipmap.icon_goods_jd);
            } else if (type == 2) {
                //拼多多
                searchItemHeadTitleImg.setImageResource(R.mipmap.icon_goods_pdd);
            } else if (type == 3) {
                searchItemHeadTitleImg.setImageResource(R.mipmap.icon_goods_wph);
            } else if (type == 4) {
                searchItemHeadTitleImg.setImageResource(R.mipmap.icon_goods_suning);
            }
        } else {
            //站内搜索
            searchItemHeadTitleImg.setVisibility(View.VISIBLE);
            searchItemHeadTitleImg.setImageResource(R.mipmap.icon_goods_yizhe);
            searchItemHeadTitleLayout.setBackgroundResource(R.drawable.shape_search_inner);
            searchItemHeadTitleTipTxt.setTextColor(Color.parseColor("#ec9595"));
            searchItemHeadTitleTxt.setTextColor(Color.parseColor("#b05a54"));
            searchItemHeadDetailTxt.setTextColor(Color.parseColor("#ec9595"));
            searchItemHeadTitleTipImg.setImageResource(R.mipmap.icon_search_inner_desc);
            searchItemHeadDetailImg.setImageResource(R.mipmap.icon_search_inner_warning);
            searchItemHeadDetailArrowImg.setImageResource(R.mipmap.icon_search_inner_warning_arrow);
        }
        searchItemHeadTitleTxt.setText(searchTipDetailInfo.getTitle());
        // The listener captures this item and passes its url_title and url_http to WebTActivity;
        // it is attached even when url_title is empty and the tip is hidden.
        final SearchTipDetailInfos time = searchTipDetailInfo;
        searchItemHeadTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebTActivity.startActivity(getContext(), time.getUrl_title(), time.getUrl_http());
            }
        });
        // When recommend is null, the detail block's visibility and click listener are not changed
        // here.
        if (recommend != null) {
            String rightText = recommend.getTitle();
            // An empty recommend title hides the detail block; otherwise the block is shown with
            // that title and opens recommend's pages when tapped.
            if (TextUtils.isEmpty(rightText)) {
                searchItemHeadDetailLayout.setVisibility(View.GONE);
            } else {
                searchItemHeadDetailLayout.setVisibility(View.VISIBLE);
                searchItemHeadDetailTxt.setText(rightText);
                searchItemHeadDetailLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebTActivity.startActivity(getContext(), recommend.getUrl_title(), recommend.getUrl_http());
                    }
                });
            }
        }
    }
}
