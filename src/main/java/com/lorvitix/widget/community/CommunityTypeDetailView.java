/*
 * Displays one community section: a picture, a heading text and, when present, a moderator list,
 * with an optional divider or block spacer. Construction inflates and binds the layout.
 * setCommunityTypeDetail fills it from a detail object and picks which spacer shows.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.CommunityTypeDetail;
import com.lorvitix.entity.CommunityTypeDetailInfos;
import com.lorvitix.helper.ImageLoader;

import java.util.List;

/**
 * 圈子首页各个板块
 */
public class CommunityTypeDetailView extends LinearLayout {

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.block)
    View block;
    @BindView(R.id.type_img)
    ImageView typeImg;
    @BindView(R.id.detail_txt)
    TextView detailTxt;
    @BindView(R.id.communityPlateModeratorView)
    CommunityPlateModeratorView communityPlateModeratorView;

    private Context context;

    public CommunityTypeDetailView(Context context) {
        super(context);
        init(context);
    }

    public CommunityTypeDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityTypeDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View mView = View.inflate(context, R.layout.view_communitytypedetail, null);
        ButterKnife.bind(this, mView);
        // The view was inflated with a null root, so full width and content height are given
        // explicitly here.
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCommunityTypeDetail(CommunityTypeDetail detail) {
        // Uses type -1, which hides both spacers.
        setCommunityTypeDetail(detail, -1);
    }

    /**
     * 设置数据
     *
     * @param type 0:分割线 1:block -1:都不显示
     */
    public void setCommunityTypeDetail(CommunityTypeDetail detail, int type) {
        // Types other than 0, 1 and -1 leave both spacers as an earlier call set them.
        if (type == 0) {
            block.setVisibility(GONE);
            divider.setVisibility(VISIBLE);
        } else if (type == 1) {
            block.setVisibility(VISIBLE);
            divider.setVisibility(GONE);
        } else if (type == -1) {
            block.setVisibility(GONE);
            divider.setVisibility(GONE);
        }
        // detail must not be null, because it is read here without a check.
        ImageLoader.getInstance().displayImage(detail.getPic(), typeImg);
        detailTxt.setText(detail.getHead_content());
        List<CommunityTypeDetailInfos> info = detail.getSection_moderator();
        // A null or empty moderator list hides the moderator view; a non-empty one shows it and
        // passes the list on, so a reused view is reset either way.
        if (info == null || info.size() < 1) {
            communityPlateModeratorView.setVisibility(GONE);
        } else {
            communityPlateModeratorView.setVisibility(VISIBLE);
            communityPlateModeratorView.setPlateModerator(info);
        }
    }
}
