/*
 * Shows one community type entry with a picture, title, summary and yesterday's post count, and
 * opens CommunityPlateActivity for its id when tapped and the id is non-empty. setCommunityType
 * stores the entry and its position and fills the views. The click listener set at construction
 * reads those stored fields at tap time, so each tap follows the most recent call. A tap before
 * any data is set does nothing.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPlateActivity;
import com.lorvitix.entity.CommunityTypeDetail;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.StatisticsHelper;

/**
 * 圈子首页类型视图
 */
public class CommunityTypeView extends LinearLayout {

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.block)
    View block;
    @BindView(R.id.type_img)
    ImageView typeImg;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.detail_txt)
    TextView detailTxt;
    @BindView(R.id.yesterday_count_txt)
    TextView yesterdayCountText;
    private Context context;
    /**
     * Null until setCommunityType runs; the click handler checks it.
     */
    private CommunityTypeDetail detail;
    /**
     * Position used only to choose the statistics event; positions 0 to 3 have events.
     */
    private int index;

    public CommunityTypeView(Context context) {
        super(context);
        init(context);
    }

    public CommunityTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View mView = View.inflate(context, R.layout.view_communitytype, null);
        ButterKnife.bind(this, mView);
        initCommunityType(mView);
        addView(mView);
    }

    /**
     * 初始化圈子类型item
     */
    private void initCommunityType(View view) {
        // A single listener for the whole view, set once; it holds no data of its own and reads
        // detail and index when tapped.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    String id = detail.getId();
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    // Positions 0 to 3 log one event each; any other position logs nothing but
                    // still opens the activity.
                    switch (index) {
                        case 0:
                            StatisticsHelper.getInstance().onEvent(context, "sqsy_db_1");
                            break;

                        case 1:
                            StatisticsHelper.getInstance().onEvent(context, "sqsy_db_2");
                            break;

                        case 2:
                            StatisticsHelper.getInstance().onEvent(context, "sqsy_db_3");
                            break;

                        case 3:
                            StatisticsHelper.getInstance().onEvent(context, "sqsy_db_4");
                            break;
                    }
                    // The id is passed as the "community_TYPE_ID" extra; an empty or null id
                    // has already returned above.
                    Intent mIntent = new Intent(context, CommunityPlateActivity.class);
                    mIntent.putExtra("community_TYPE_ID", id);
                    context.startActivity(mIntent);
                }
            }
        };
        setOnClickListener(listener);
    }

    /**
     * 设置数据
     *
     * @param type  0:分割线 1:block
     */
    public void setCommunityType(CommunityTypeDetail detail, int type, int index) {
        // index and detail are stored before anything else so the click handler sees them. detail
        // must not be null, since its fields are read without a check.
        this.index = index;
        this.detail = detail;
        // Any type other than 0 or 1 leaves both spacers unchanged.
        if (type == 0) { // 分割线
            block.setVisibility(GONE);
            divider.setVisibility(VISIBLE);
        } else if (type == 1) {
            block.setVisibility(VISIBLE);
            divider.setVisibility(GONE);
        }
        ImageLoader.getInstance().displayImage(detail.getPic(), typeImg);
        // Concatenation turns the value into a String; a null title or content shows as the text
        // null.
        titleTxt.setText("" + detail.getTitle());
        detailTxt.setText("" + detail.getIndex_content());

        //如果昨日发贴量为空，或者字符串为“null”，就显示为：昨日:0
        if (!TextUtils.isEmpty(detail.getYesterday_count()) && !detail.getYesterday_count().equals("null")) {
            // For example, a count of 12 shows as 昨日:12.
            yesterdayCountText.setText("昨日:" + detail.getYesterday_count());
        } else {
            yesterdayCountText.setText("昨日:0");
        }
    }
}
