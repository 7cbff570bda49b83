/*
 * Header for the community section list. It inflates its own layout into itself and fills the
 * section picture, the description text and the moderator strip from a CommunityTypeDetail. It
 * also shows or hides a seminar grid from a list. Callers must pass the section id through
 * setTypeId before the post or reply ranking views are tapped, because onClick reads mTypeId at
 * click time. setData can be told to fill the header only once, guarded by isDataExist, so
 * repeated refreshes keep the first values. Four child views send their clicks to one onClick,
 * which opens a ranking or seminar screen.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPostReplyTopActivity;
import com.lorvitix.adapter.PlateSeminarAdapter;
import com.lorvitix.entity.CommunitySeminarDetailInfos;
import com.lorvitix.entity.CommunityTypeDetail;
import com.lorvitix.entity.CommunityTypeDetailInfos;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.ui.activity.community.LevelRankActivity;
import com.lorvitix.ui.activity.community.SearchSeminarActivity;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.widget.NoScrollGridView;

import java.util.List;

/**
 * 社区版块列表Header布局
 */
public class PlateHeadView extends FrameLayout {

    /**
     * getSimpleName is taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.community_plate_head_type_img)
    ImageView typeImg;
    @BindView(R.id.community_plate_head_detail_txt)
    TextView detailTxt;
    @BindView(R.id.community_plate_head_moderator_view)
    CommunityPlateModeratorView moderatorView;
    @BindView(R.id.community_plate_seminar_layout)
    View seminarLayout;
    @BindView(R.id.community_plate_seminar_gridview)
    NoScrollGridView seminarGridView;
    @BindView(R.id.seminar_more_layout)
    View moreLayout;

    /**
     * Set to true by the first setData call that gets past both guards; nothing in this class sets
     * it back to false.
     */
    private boolean isDataExist = false; //判断数据是否已经存在
    /**
     * Null until setTypeId is called; onClick passes it on unchanged to the ranking screen.
     */
    private String mTypeId;

    public PlateHeadView(Context context) {
        super(context);
        init();
    }

    public PlateHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlateHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Passing this as the parent attaches the inflated layout to this FrameLayout, and the
        // returned root is this view itself.
        View rootView = View.inflate(getContext(), R.layout.head_communityplate, this);
        // Binding must come after the inflate, otherwise the @BindView fields stay null and
        // setData or setSeminarInfo would throw.
        ButterKnife.bind(this, rootView);
    }

    /**
     * 设置typeId
     *
     * @param typeId 分类Id
     */
    public void setTypeId(String typeId) {
        mTypeId = typeId;
    }

    /**
     * 板块基本信息
     *
     * @param detail        板块详情
     * @param onlyFirstTime 是否只第一次设置数据
     */
    public void setData(CommunityTypeDetail detail, boolean onlyFirstTime) {
        // With onlyFirstTime true, a later call returns here once earlier data has been shown;
        // with false, any non-null detail overwrites the header.
        if (onlyFirstTime && isDataExist) {
            LogUtils.log(TAG, "数据已经存在，不需要重新赋值");
            return;
        }
        // A null detail is only logged and leaves the flag unchanged, so a later call with
        // onlyFirstTime true can still fill the header.
        if (detail == null) {
            LogUtils.log(TAG, "传入的值不能为空");
            return;
        }
        // The flag is set only after both guards have passed and before the views are filled.
        isDataExist = true;
        ImageLoader.getInstance().loadImage(detail.getPic(), typeImg);  //分类图片
        detailTxt.setText(detail.getHead_content());  //分类描述
        List<CommunityTypeDetailInfos> moderatorList = detail.getSection_moderator();
        // The strip is hidden when ListUtils.isEmpty reports no moderators, so a section without
        // any leaves no blank strip.
        if (ListUtils.isEmpty(moderatorList)) {
            moderatorView.setVisibility(GONE);
        } else {
            moderatorView.setVisibility(VISIBLE);
            moderatorView.setPlateModerator(moderatorList); //版主
        }
    }

    /**
     * 设置Seminar信息
     *
     * @param list Seminar列表
     */
    public void setSeminarInfo(List<CommunitySeminarDetailInfos> list) {
        // Each non-empty call builds a new adapter that replaces the previous one; an empty list
        // hides the seminar block.
        if (!ListUtils.isEmpty(list)) {
            PlateSeminarAdapter adapter = new PlateSeminarAdapter(list);
            seminarGridView.setAdapter(adapter);
            seminarLayout.setVisibility(VISIBLE);
        } else {
            seminarLayout.setVisibility(GONE);
        }
    }

    /**
     * One handler serves the four listed ids, and the switch picks the target screen by the
     * clicked view's id.
     */
    @OnClick({R.id.community_plate_head_level_rank_top_view, R.id.community_plate_head_post_top_view,
            R.id.community_plate_head_reply_top_view, R.id.seminar_more_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.community_plate_head_level_rank_top_view:
                LevelRankActivity.start(getContext()); //用户等级排行榜
                break;
            case R.id.community_plate_head_post_top_view: //发帖排行榜
                // Post and reply rankings open the same screen with the section id, and differ
                // only in the third argument: 1 here and 2 for the reply view.
                CommunityPostReplyTopActivity.start(getContext(), mTypeId, 1);
                break;
            case R.id.community_plate_head_reply_top_view: //回帖排行榜
                CommunityPostReplyTopActivity.start(getContext(), mTypeId, 2);
                break;
            case R.id.seminar_more_layout: //查看Seminar
                SearchSeminarActivity.start(getContext(), 2001);
                break;
        }
    }
}
