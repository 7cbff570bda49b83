/*
 * Builds the header of a user's home page: cover, avatar, nickname, sex, location, fan and follow
 * counts, labels, level badge and honors. Taps on these parts open other screens. The host must
 * call init(uid) before setData or any tap is handled, because isMySelf compares mUid with the
 * stored "uid" preference and would fail on null. That owner check decides which edit controls are
 * shown and whether taps open edit flows or only previews. setData also works out the header
 * height from the optional rows it shows and passes it to the pull-to-refresh list and both tab
 * views.
 */
package com.lorvitix.widget.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.activity.PicPreviewActivity;
import com.lorvitix.activity.community.AttentionActivity;
import com.lorvitix.activity.community.ExperienceActivity;
import com.lorvitix.activity.community.FansActivity;
import com.lorvitix.activity.community.LabelActivity;
import com.lorvitix.activity.community.MedalActivity;
import com.lorvitix.adapter.UserHonorAdapter;
import com.lorvitix.dialog.ChoosePicDialog;
import com.lorvitix.entity.HomePageBean;
import com.lorvitix.entity.HonorBean;
import com.lorvitix.entity.LabelInfo;
import com.lorvitix.helper.AvatarHelper;
import com.lorvitix.helper.BackgroundHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.utils.AreaDataManager;
import com.lorvitix.utils.ClickUtils;
import app.util2.DensityUtil;
import com.lorvitix.utils.ListUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util.PreferenceStore;
import com.lorvitix.utils.UrlUtils;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:首页顶部头部View
 */

public class HomePageHeadView extends FrameLayout {
    @BindView(R.id.home_page_head_bg_img)
    ImageView mBgImg;
    @BindView(R.id.home_page_edit_info_text)
    TextView mEditInfoText;
    @BindView(R.id.home_page_head_top_shadow_view)
    View mTopShadowView;
    @BindView(R.id.home_page_head_bottom_shadow_view)
    View mBottomShadowView;
    @BindView(R.id.home_page_camera_logo)
    ImageView mCameraLogo;
    @BindView(R.id.home_page_fans_text)//粉丝
    TextView mFansText;
    @BindView(R.id.home_page_attention_text)//关注
    TextView mAttentionText;
    @BindView(R.id.home_page_avatar_img)//头像
    ImageView mAvatarImg;
    @BindView(R.id.home_page_sex_img)//性别
    ImageView mSexImg;
    @BindView(R.id.home_page_set_nick_name_text)//设置昵称
    TextView mSetNickNameText;
    @BindView(R.id.home_page_nick_name_text)//昵称
    TextView mNickNameText;
    @BindView(R.id.home_page_location_text)//地理位置
    TextView mLocationText;
    @BindView(R.id.home_page_label_empty_text)//空标签文字
    TextView mLabelEmptyText;
    @BindView(R.id.home_page_label_arrow_img)//标签箭头图标
    ImageView mLabelArrowImg;
    @BindView(R.id.home_page_custom_label_view)//标签列表
    LabelView mLabelView;
    @BindView(R.id.home_page_honor_view)//荣誉View
    View mHonorView;
    @BindView(R.id.home_page_honor_hint_text)//荣誉提示
    TextView mHonorHintText;
    @BindView(R.id.home_page_honor_list_view)//荣誉列表
    RecyclerView mHonorListView;
    @BindView(R.id.home_page_my_level_img)//等级按钮
    ImageView mMyLevelImg;

    /**
     * Set only by init(String), and null until then.
     */
    private String mUid;//用户Id
    /**
     * Filled by setData. Visitors' avatar taps preview this URL.
     */
    private String mAvatarUrl;//头像url


    public HomePageHeadView(@NonNull Context context) {
        super(context);
        init();
    }

    public HomePageHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomePageHeadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.home_page_head, this);
        ButterKnife.bind(this, view);
        // The honor badges scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHonorListView.setLayoutManager(layoutManager);

        // This listener does nothing, but it makes the location text clickable, so it takes taps
        // instead of letting them through to the views beneath it.
        mLocationText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截事件
            }
        });
    }

    /**
     * Shows the camera logo, edit-info text and label arrow only on the user's own page. It hides
     * all three for anyone else.
     */
    public void init(String uid) {
        this.mUid = uid;
        if (isMySelf()) {
            //设置查看自己的状态
            mCameraLogo.setVisibility(VISIBLE);
            mEditInfoText.setVisibility(VISIBLE);
            mLabelArrowImg.setVisibility(VISIBLE);
        } else {
            mCameraLogo.setVisibility(GONE);
            mEditInfoText.setVisibility(GONE);
            mLabelArrowImg.setVisibility(GONE);
        }
    }

    //判断用户Id是否是自己
    private boolean isMySelf() {
        // mUid.equals needs init(String) to have run first. If it has not, mUid is null and this
        // throws NullPointerException.
        String uid = PreferenceStore.getString("uid", "");
        return mUid.equals(uid);
    }

    public void setData(HomePageBean.BaseInfoBean baseInfo, PullRefreshListView refreshListView, TabView wordView, TabView photoView) {
        // A null bean leaves every view unchanged. The nested user info is read without a null
        // check.
        if (baseInfo == null) {
            return;
        }
        HomePageBean.UserBaseInfo userBaseInfo = baseInfo.getUser_info();
        mAvatarUrl = userBaseInfo.getHead_pic();
        ImageLoader.getInstance().loadAvatar(mAvatarUrl, mAvatarImg);
        // With no cover picture, the shadows are hidden and mBgImg keeps whatever it already
        // shows. The loader falls back to home_head_default_bg only when a URL is given.
        if (TextUtils.isEmpty(userBaseInfo.getCover_pic())) {
            mTopShadowView.setVisibility(GONE);
            mBottomShadowView.setVisibility(GONE);
        } else {
            mTopShadowView.setVisibility(VISIBLE);
            mBottomShadowView.setVisibility(VISIBLE);
            ImageLoader.getInstance().load(userBaseInfo.getCover_pic(), mBgImg, 0, R.drawable.home_head_default_bg);
        }
        String nickName = userBaseInfo.getNickname();
        // An empty nickname shows the set-nickname prompt in place of the name.
        if (TextUtils.isEmpty(nickName)) {
            mSetNickNameText.setVisibility(VISIBLE);
            mNickNameText.setVisibility(GONE);
        } else {
            mSetNickNameText.setVisibility(GONE);
            mNickNameText.setVisibility(VISIBLE);
            mNickNameText.setText(nickName);
        }
        mFansText.setText("粉丝  " + baseInfo.getFans());
        mAttentionText.setText("关注  " + baseInfo.getFollows());

        // The order of calls matters only in that setLabels and myLevelClick depend on mUid, which
        // init(String) must already have set.
        setLabels(baseInfo.getTags());
        setSex(userBaseInfo.getSex());
        mMyLevelImg.setBackgroundResource(ScreenUtils.getLevelDrawable(baseInfo.getLevel()));
        // showHonors also fills the location row, because both rows change the header height it
        // computes.
        showHonors(userBaseInfo, baseInfo.getHonor(), refreshListView, wordView, photoView);

    }

    /**
     * 显示荣誉栏
     */
    private void showHonors(HomePageBean.UserBaseInfo userBaseInfo, List<HonorBean> honorBeanList, PullRefreshListView listView,
                            TabView wordView, TabView photoView) {
        // trim assumes getAddress never returns null for this user's province and city.
        String address = AreaDataManager.getInstance().getAddress(userBaseInfo.getProvince(), userBaseInfo.getCity()).trim();
        // Height starts at 230dp, gains 20dp for a location row and 55dp for an honor row. With
        // both rows it is 305dp. The list then gets this height and, as its second value, the
        // screen width if the width is larger, otherwise the height plus 100dp.
        int headerHeight = DensityUtil.dp2px(230.0F);
        if (TextUtils.isEmpty(address)) {
            mLocationText.setVisibility(GONE);
        } else {
            mLocationText.setText("" + address);
            mLocationText.setVisibility(VISIBLE);
            headerHeight += DensityUtil.dp2px(20.0F);
        }
        if (!ListUtils.isEmpty(honorBeanList)) {
            mHonorView.setVisibility(VISIBLE);
            // The hint shows the badge count followed by a unit character, such as 3 followed by
            // 枚.
            mHonorHintText.setText(honorBeanList.size() + "枚");
            UserHonorAdapter honorAdapter = new UserHonorAdapter(getContext(), honorBeanList, true);
            mHonorListView.setAdapter(honorAdapter);
            // The list and its container both log event "sqxz" and open the medal screen for mUid,
            // so a tap on either area behaves the same.
            mHonorListView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "sqxz");
                    MedalActivity.start(getContext(), mUid);
                }
            });
            mHonorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "sqxz");
                    MedalActivity.start(getContext(), mUid);
                }
            });
            headerHeight += DensityUtil.dp2px(55.0F);
        } else {
            mHonorView.setVisibility(GONE);
        }
        //设置头部View高度
        listView.setImgHeaderHeight(headerHeight, ScreenUtils.getScreenWidth() > headerHeight ? ScreenUtils.getScreenWidth() : headerHeight + DensityUtil.dp2px(100.0F));
        // Space below the header is the screen height minus the header minus 44dp. For example,
        // 2000px - 610px - 88px = 1302px at density 2. Both tabs get this same empty height.
        int wordEmptyHeight = ScreenUtils.getScreenHeight() - headerHeight - DensityUtil.dp2px(44.0F);
        wordView.setEmptyHeight(wordEmptyHeight);
        photoView.setEmptyHeight(wordEmptyHeight);
        // Pull-to-refresh is switched on only after the heights have been set.
        listView.setPullImgRefreshEnable(true);
    }


    //设置性别
    private void setSex(String sex) {
        // A switch on a String throws NullPointerException for null, so sex must be non-null. Any
        // value other than "1" or "2" hides the icon.
        switch (sex) {
            case "1": //男
                mSexImg.setBackgroundResource(R.drawable.sex_man);
                mSexImg.setVisibility(VISIBLE);
                break;
            case "2"://女
                mSexImg.setBackgroundResource(R.drawable.sex_woman);
                mSexImg.setVisibility(VISIBLE);
                break;
            default:
                mSexImg.setVisibility(GONE);
        }
    }

    public void setCoverPic(String coverPic) {
        // The URL is expanded to a full address first. An empty result skips loading and keeps the
        // current cover.
        coverPic = UrlUtils.getFullUrl(coverPic);
        if (!TextUtils.isEmpty(coverPic)) {
            ImageLoader.getInstance().load(coverPic, mBgImg, 0, R.drawable.home_head_default_bg);
        }
    }

    public void setLabels(List<LabelInfo> labels) {
        // When the list is empty and this is not the owner's page, the empty-label text keeps its
        // current visibility.
        if (!ListUtils.isEmpty(labels)) {
            mLabelView.setData(true, labels);
            mLabelView.setVisibility(VISIBLE);
            mLabelEmptyText.setVisibility(GONE);
        } else {
            mLabelView.setVisibility(GONE);
            if (isMySelf()) // 没有自定义标签且是自己的首页时
                mLabelEmptyText.setVisibility(VISIBLE);
        }

        // This repeats the arrow rule from init(String), so calling setLabels alone still keeps
        // the arrow correct.
        if (isMySelf()) { //是自己的首页时才显示箭头
            mLabelArrowImg.setVisibility(VISIBLE);
        } else {
            mLabelArrowImg.setVisibility(GONE);
        }
    }

    @OnClick(R.id.home_page_my_level_img)
    void myLevelClick() {
        // Only the owner can open the level page. Visitors' taps do nothing.
        if (isMySelf()) {
            //Stat: 事件埋点
            StatisticsHelper.getInstance().onEvent(getContext(), "sqdj");
            //跳转到我的等级页面
            ExperienceActivity.start(getContext());
        }
    }

    //关注
    @OnClick(R.id.home_page_attention_view)
    void attentionClick() {
        //点击关注列表事件
        AttentionActivity.start(getContext(), mUid);
    }

    //粉丝
    @OnClick(R.id.home_page_fans_view)
    void fansClick() {
        //点击粉丝列表事件
        FansActivity.start(getContext(), mUid);
    }

    //自定义标签
    @OnClick({R.id.home_page_label_view, R.id.home_page_label_empty_text})
    void labelViewClick() {
        // Both the label row and its empty text go to label editing, but only on the owner's page.
        if (isMySelf()) {
            //跳转自定义标签页面
            LabelActivity.start(getContext());
        }
    }

    //编辑资料
    @OnClick(R.id.home_page_edit_info_text)
    void editInfoClick() {
        //点击编辑资料, 跳转到个人资料页面
        getContext().startActivity(new Intent(getContext(), MineInfoActivity.class));
    }

    //顶部背景点击事件
    @OnClick(R.id.home_page_bg_view)
    void headViewClick() {
        // Quick repeat taps are dropped so two picker dialogs cannot stack.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Only the owner gets the cover picker. Visitors' taps are ignored.
        if (isMySelf()) {
            ChoosePicDialog choosePicDialog = new ChoosePicDialog(getContext());
            choosePicDialog.setTitle("更改个人封面");
            choosePicDialog.setOnChoosePicListener(new ChoosePicDialog.OnChoosePicListener() {
                @Override
                public void onCameraClick() {
                    // The camera path starts the cover pick only after the camera permission is
                    // granted. The gallery path starts it at once. Both need the context to be an
                    // Activity.
                    PermissionHelper.getInstance().requestWithTip(((Activity) getContext()), PermissionEntryEnum.CAMERA, new OnGrantedPermissionListener() {
                        @Override
                        public void onGrantedPermissionListener() {
                            BackgroundHelper.getInstance().startBackgroundPick(((Activity) getContext()), BackgroundHelper.Type.CAMERA_UPLOAD);
                        }
                    });
                }

                @Override
                public void onGalleryClick() {
                    BackgroundHelper.getInstance().startBackgroundPick(((Activity) getContext()), BackgroundHelper.Type.GALLERY_UPLOAD);
                }
            });
            choosePicDialog.show();
        }
    }

    @OnClick(R.id.home_page_avatar_img)
    void avatarClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The owner gets the same camera or gallery choice as for the cover, but for avatar
        // upload.
        if (isMySelf()) {
            ChoosePicDialog dialog = new ChoosePicDialog(getContext());
            dialog.setTitle("更改头像");
            dialog.setOnChoosePicListener(new ChoosePicDialog.OnChoosePicListener() {
                @Override
                public void onCameraClick() {
                    PermissionHelper.getInstance().requestWithTip((Activity) getContext(), PermissionEntryEnum.CAMERA, new OnGrantedPermissionListener() {
                        @Override
                        public void onGrantedPermissionListener() {
                            AvatarHelper.getInstance().startAvatarUpload((Activity) getContext(), AvatarHelper.AvatarType.CAMERA_UPLOAD);
                        }
                    });
                }

                @Override
                public void onGalleryClick() {
                    AvatarHelper.getInstance().startAvatarUpload((Activity) getContext(), AvatarHelper.AvatarType.GALLERY_UPLOAD);
                }
            });
            dialog.show();
        } else {
            // Visitors open a one-image preview at index 0, and only when an avatar URL has been
            // loaded.
            if (!TextUtils.isEmpty(mAvatarUrl)) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(mAvatarUrl);
                PicPreviewActivity.start(getContext(), 0, urls);
            }
        }
    }
}
