/*
 * Renders one community menu row: an icon, a title, a badge that is either a red dot or a number,
 * an optional arrow, and either a divider line or a spacer block below. init inflates the layout
 * straight into this FrameLayout and binds its children; setCommunityItem then sets each part from
 * its arguments. The short overload shows the icon with a red dot and arrow and leaves the title
 * and divider state untouched.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class CommunityItemView extends FrameLayout {

    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.count_txt)
    public TextView countTxt;
    @BindView(R.id.red_txt)
    public TextView redTxt;
    @BindView(R.id.arrow_img)
    public ImageView arrowImg;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.block)
    public View block;

    public CommunityItemView(Context context) {
        super(context);
        init();
    }

    public CommunityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommunityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as root attaches the layout directly, so no separate addView is needed
        // here.
        View view = View.inflate(getContext(), R.layout.view_communityitem, this);
        ButterKnife.bind(this, view);
    }

    public void setCommunityItem(int imgId) {
        // Title "" and dividerBlock -1 both skip their updates below, while count -1 turns on the
        // red dot.
        setCommunityItem(imgId, "", 0, -1, true);
    }

    public void setCommunityItem(int imgId, String title, int count, int dividerBlock, boolean hasArrow) {

        if (hasArrow)
            arrowImg.setVisibility(View.VISIBLE);
        else
            arrowImg.setVisibility(View.GONE);
        // Any value other than 0 or 1 leaves block and divider at whatever visibility they already
        // have.
        if (dividerBlock == 0) {// 全填充
            block.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else if (dividerBlock == 1) {// 全空
            block.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }
        // Count drives three states: -1 shows only the dot, 0 hides both badges, and any other
        // value such as 5 hides the dot and shows "5".
        if (count == -1) {// 小红圆点
            redTxt.setVisibility(View.VISIBLE);
            countTxt.setVisibility(View.GONE);
        } else {
            redTxt.setVisibility(View.GONE);
            if (count == 0)
                countTxt.setVisibility(View.GONE);
            else {
                countTxt.setText(count + "");
                countTxt.setVisibility(View.VISIBLE);
            }
        }
        // Zero means no image and an empty or null title keeps the current text, so callers can
        // leave either unchanged.
        if (imgId != 0)
            img.setImageResource(imgId);
        if (!TextUtils.isEmpty(title))
            titleTxt.setText(title);
    }

}
