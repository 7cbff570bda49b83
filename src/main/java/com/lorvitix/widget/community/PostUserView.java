/*
 * Shows the author header of a post: avatar, nickname, time, owner, delete, official and moderator
 * badges, level icon, and a horizontal row of honors. The shorter setPostUser overloads fill in
 * defaults and pass down the chain to the eleven-argument version, which sets every part in one
 * pass. That version ends by loading the avatar, then the level icon, then the honor list.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.adapter.UserHonorAdapter;
import com.lorvitix.entity.HonorBean;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.List;

public class PostUserView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds the uid last given to setUserId. It is read only inside that method's click listener.
     */
    private String mUid = "";
    @BindView(R.id.post_user_avatar_img)
    public ImageView headImg;
    @BindView(R.id.post_user_name)
    public EmojiTextView nameTxt;
    @BindView(R.id.post_user_post_time_txt)
    public TextView timeTxt;
    @BindView(R.id.post_user_official_txt)
    public TextView officialTxt;
    @BindView(R.id.post_user_moderator_txt)
    public TextView moderatorTxt;
    @BindView(R.id.post_user_owner_txt)
    public TextView ownerTxt;
    @BindView(R.id.post_user_level_img)
    public ImageView mLevelImg;
    @BindView(R.id.post_user_delete_txt)
    public TextView deleteTxt;
    @BindView(R.id.post_user_honor_grid_view)
    public RecyclerView honorListView;

    public PostUserView(Context context) {
        super(context);
        init();
    }

    public PostUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children straight into this
        // LinearLayout, so no addView is needed. Binding must happen before the layout manager is
        // set, because honorListView is null until then.
        View v = View.inflate(getContext(), R.layout.view_postuser, this);
        ButterKnife.bind(this, v);
        //荣耀列表横向显示
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        honorListView.setLayoutManager(mLayoutManager);
    }

    /**
     * 设置头像、昵称和时间
     *
     * @param nickName   昵称
     * @param createTime 时间
     */
    public void setPostUser(String headUrl, String nickName, String createTime) {
        // Defaults to role 1, with no grade and no honors. The next overload then passes empty
        // recommend and attention flags, so the level icon, honor row, official badge and
        // moderator badge all end up hidden.
        setPostUser(headUrl, nickName, createTime, false, false,
                false, 1, null, null);
    }

    /**
     * 设置头像、昵称和时间
     *
     * @param nickName   昵称
     * @param createTime 时间
     */
    public void setPostUser(String headUrl, String nickName, String createTime, String isRecommond, String isAttention, int userRole) {
        // Leaves the time unprefixed and hides the owner and delete labels. The null grade and
        // null honors hide the level icon and the honor row.
        setPostUser(headUrl, nickName, createTime, false, false,
                false, isRecommond, isAttention, userRole, null, null);
    }

    /**
     * Each call replaces any click listener already on the avatar, including one set by a caller
     * through getHeadImg.
     */
    public void setUserId(String uid) {
        mUid = uid;
        headImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TextUtils.isEmpty(mUid);
            }
        });
    }


    /**
     * 设置昵称的标记，带创建标记等
     *
     * @param nickName         昵称
     * @param createTime       创建时间
     * @param showCreatePrefix 是否显示"创建于"前缀
     * @param isOwner          是否显示楼主标记
     * @param isDeletable      是否可删除
     * @param userRole         用户类型，决定昵称和头像的显示样式
     */
    public void setPostUser(String headUrl, String nickName, String createTime,
                            boolean showCreatePrefix, boolean isOwner, boolean isDeletable, int userRole, String mGrade, List<HonorBean> honors) {
        setPostUser(headUrl, nickName, createTime, showCreatePrefix, isOwner, isDeletable, "", userRole, mGrade, honors);
    }

    /**
     * 设置昵称的标记，带创建标记等
     *
     * @param nickName         昵称
     * @param createTime       创建时间
     * @param showCreatePrefix 是否显示"创建于"前缀
     * @param isOwner          是否显示楼主标记
     * @param isDeletable      是否可删除
     * @param userRole         用户类型，决定昵称和头像的显示样式
     */
    public void setPostUser(String headUrl, String nickName, String createTime,
                            boolean showCreatePrefix, boolean isOwner, boolean isDeletable, String isRecommond, int userRole, String mGrade, List<HonorBean> honors) {
        // The moderator flag is passed on as empty, so only the official badge can be shown.
        setPostUser(headUrl, nickName, createTime, showCreatePrefix, isOwner, isDeletable, isRecommond, "", userRole, mGrade, honors);
    }


    /**
     * 设置昵称的标记，带创建标记等
     *
     * @param nickName         昵称
     * @param createTime       创建时间
     * @param showCreatePrefix 是否显示"创建于"前缀
     * @param isOwner          是否显示楼主标记
     * @param isDeletable      是否可删除
     * @param isRecommond      "1" 时显示官方标记
     * @param userRole         用户类型，决定昵称和头像的显示样式
     * @param honors           荣耀列表
     */
    public void setPostUser(String headUrl, String nickName, String createTime,
                            boolean showCreatePrefix, boolean isOwner, boolean isDeletable, String isRecommond, String isAttention, int userRole, String mGrade, List<HonorBean> honors) {
        setNickName(nickName);
        // An empty or null time hides the whole time label, so the prefix option has no effect in
        // that case.
        if (TextUtils.isEmpty(createTime)) {
            timeTxt.setVisibility(GONE);
        } else {
            timeTxt.setVisibility(VISIBLE);
            if (showCreatePrefix == true) {
                timeTxt.setText("创建于" + createTime);
            } else {
                timeTxt.setText(createTime);
            }
        }
        if (isOwner == true) {
            ownerTxt.setVisibility(VISIBLE);
        } else {
            ownerTxt.setVisibility(GONE);
        }
        if (isDeletable == true) {
            deleteTxt.setVisibility(VISIBLE);
        } else {
            deleteTxt.setVisibility(GONE);
        }

        // The badges test for the exact string "1". null, "" or any other value hides them.
        if ("1".equals(isRecommond)) {
            officialTxt.setVisibility(VISIBLE);
        } else {
            officialTxt.setVisibility(GONE);
        }
        if ("1".equals(isAttention)) {
            moderatorTxt.setVisibility(VISIBLE);
        } else {
            moderatorTxt.setVisibility(GONE);
        }

        // Each role only applies its own style and nothing resets the others. On a reused view, a
        // role 2 avatar size or a role 3 text size from an earlier call stays in place. Roles
        // other than 1, 2 and 3 change nothing.
        switch (userRole) {
            case 1:
                nameTxt.setTextColor(Color.parseColor("#666666"));
                break;
            case 2:
                int dp_20 = DensityUtil.dpTopx(20);
                // A 40dp square avatar, built as twice the 20dp conversion.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp_20 * 2, dp_20 * 2);
                headImg.setLayoutParams(lp);
                break;
            case 3:
                nameTxt.setTextSize(15.0f);
                break;
        }

        ImageLoaderHelper2.getInstance().displayHeadIcon(headUrl, headImg);
        setLevelText(mGrade);
        showHonors(honors);
    }

    private void setNickName(String nickName) {
        nameTxt.setText(nickName);
    }

    public TextView getDeleteTxt() {
        return deleteTxt;
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    private void setLevelText(String mGrade) {
        if (TextUtils.isEmpty(mGrade)) {
            mLevelImg.setVisibility(GONE);
        } else {
            mLevelImg.setVisibility(VISIBLE);
            // A grade that is not an integer, such as "5.0" or "abc", logs an error and falls back
            // to 0. getLevelDrawable(0) is then still shown, while "7" gives getLevelDrawable(7).
            int grande = 0;
            try {
                grande = Integer.valueOf(mGrade);
            } catch (Exception e) {
                LogUtils.e(TAG, "等级类型转换异常");
            }
            mLevelImg.setBackgroundResource(CommonUtil.getLevelDrawable(grande));
        }
    }

    private void showHonors(List<HonorBean> honors) {
        if (honors == null || honors.size() <= 0) {
            honorListView.setVisibility(GONE);
        } else {
            honorListView.setVisibility(VISIBLE);
            // A new adapter is made on each call, so the row always reflects the given list.
            UserHonorAdapter userHonorAdapter = new UserHonorAdapter(getContext(), honors, false);
            honorListView.setAdapter(userHonorAdapter);
            ViewGroup.LayoutParams layoutParams = honorListView.getLayoutParams();
            // The row is sized to exactly 18dp per honor, for example 3 honors at 54px each give
            // 162px.
            layoutParams.width = DensityUtil.dpTopx(18) * honors.size();
            honorListView.setLayoutParams(layoutParams);
        }
    }

}
