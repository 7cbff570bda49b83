/*
 * Builds the header shown at the top of the gift index page. Construction inflates the header
 * layout into this frame, binds its views, and sets an intro sentence with one phrase styled in
 * bold and colour. setData fills the women's and men's grids from GiftDataManager. showView and
 * hideView toggle the inner container, not this frame.
 */
package com.lorvitix.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.lorvitix.R;
import com.lorvitix.adapter.GiftWhoAdapter;
import com.lorvitix.helper.GiftDataManager;
import com.lorvitix.widget.NoScrollGridView;

/**
 * 礼物首页顶部视图
 */
public class GiftIndexHeadView extends FrameLayout {

    @BindView(R.id.gift_index_head_man_grid_view)
    NoScrollGridView mManGridView;
    @BindView(R.id.gift_index_head_woman_grid_view)
    NoScrollGridView mWomanGridView;
    @BindView(R.id.gift_index_head_show_text)
    TextView mShowText;
    @BindView(R.id.gift_index_head_container_view)
    View mRootView;

    public GiftIndexHeadView(Context context) {
        super(context);
        init();
    }

    public GiftIndexHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftIndexHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is attached straight to this frame, so binding against the returned view
        // finds the same children.
        View view = inflate(getContext(), R.layout.view_gift_index_header, this);
        ButterKnife.bind(this, view);

        // LinkBuilder styles this text only where it occurs inside the sentence passed to from(),
        // so the two strings must stay in step.
        Link link = new Link("1分钟快速挑选出合适的礼物").setTextColor(Color.parseColor("#61514f")).setUnderlined(false).setBold(true);
        CharSequence charSequence = LinkBuilder.from(getContext(), "这里有高品质送礼攻略和送礼商品。男女朋友生日，初次见面送客户...都能1分钟快速挑选出合适的礼物供您参考。").addLink(link).build();
        mShowText.setText(charSequence);
    }

    /**
     * Each call builds new adapters, replacing any earlier ones, from the lists GiftDataManager
     * returns for the true argument.
     */
    public void setData() {
        mWomanGridView.setAdapter(new GiftWhoAdapter(GiftDataManager.getInstance().getWomanList(true)));
        mManGridView.setAdapter(new GiftWhoAdapter(GiftDataManager.getInstance().getManList(true)));
    }

    /**
     * Only the bound container changes visibility; this frame keeps its own visibility and layout
     * space.
     */
    public void showView() {
        mRootView.setVisibility(VISIBLE);
    }

    public void hideView() {
        mRootView.setVisibility(GONE);
    }
}
