/*
 * Shows one ranked user entry: a rank badge, avatar, nickname, a count and a follow control,
 * filled in by setPostReplyTop from a CommunityPostReplyTopDetailInfos. init inflates the layout,
 * binds the views with ButterKnife and wires two click handlers. Both handlers read the detail
 * field, so clicks do nothing until setPostReplyTop has stored a non-null detail. The follow
 * handler checks login, then phone binding, then sends a follow request, while tapping the
 * container opens the user's home page.
 */
package com.lorvitix.widget.community;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.entity.CommunityPostReplyTopDetailInfos;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.ReqHelper;
import app.util2.DensityUtil;
import app.util.PreferenceStore;
import app.util.UserUtil;

public class CommunityPostReplyTopView extends LinearLayout {
    @BindView(R.id.container_layout)
    RelativeLayout containerLayout;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.count_txt)
    TextView countTxt;
    @BindView(R.id.communityAttentView)
    CommunityAttentView communityAttentView;

    /**
     * Kept so the click handlers can start activities and build the dialog with the context the
     * view was created with.
     */
    private Context context;
    private int oneHeadImgSize = 0;// 第一个头像大小
    private int twoThreeHeadImgSize; // 第二、三个头像大小
    /**
     * Last non-null entry passed to setPostReplyTop; a null argument there leaves the previous
     * entry in place.
     */
    private CommunityPostReplyTopDetailInfos detail;

    public CommunityPostReplyTopView(Context context) {
        super(context);
        init(context);
    }

    public CommunityPostReplyTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityPostReplyTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        View view = View.inflate(this.context, R.layout.view_communitypostreplytop, null);
        // Binding must come before the listeners below, because the annotated fields stay null
        // until bound; the root is inflated with no parent, so it is attached only by addView at
        // the end of init.
        ButterKnife.bind(this, view);

        // Pixel sizes from dp2px; setPostReplyTop applies oneHeadImgSize as a square avatar size
        // for index 1.
        oneHeadImgSize = DensityUtil.dp2px(80.0F);
        twoThreeHeadImgSize = DensityUtil.dp2px(65.0F);

        communityAttentView.getAttentTxt().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored token counts as logged out: the login screen opens with request
                // code 1001 and the follow request is not sent.
                if (TextUtils.isEmpty(PreferenceStore.getString("token_and_uid", ""))) {
                    // 登录
                    LoginActivity.start(context, 1001);
                    return;
                }

                // Phone binding is checked only after login has passed; the dialog cast requires
                // the context to be an Activity.
                if (UserUtil.needBindPhone()) {
                    new BindPhoneDialog((Activity) context).show();
                    return;
                }

                if(detail == null){
                    return;
                }

                ReqHelper.getInstance().follow(detail.getUid(), new ResponseCallback() {
                    @Override
                    public void onSuccess() {
                        // On success only the control's display switches to state 1; the follow
                        // status held in detail stays as it was loaded.
                        communityAttentView.setAttentTxt(1);
                    }
                });
            }
        });

        containerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) {
                    return;
                }

                String uid = detail.getUid();
                // Entries without a uid leave the tap without effect.
                if (TextUtils.isEmpty(uid)) {
                    return;
                }

                HomePageActivity.start(context, uid);
            }
        });

        this.addView(view);
    }

    public void setPostReplyTop(CommunityPostReplyTopDetailInfos detail, int index) {
        if (detail == null) {
            return;
        }

        this.detail = detail;

        // For the viewer's own entry INVISIBLE hides the follow control but keeps its space, so
        // the row layout does not shift as it would with GONE.
        if (PreferenceStore.getString("uid", "").equals(detail.getUid())) {
            communityAttentView.setVisibility(View.INVISIBLE);
        } else {
            communityAttentView.setVisibility(View.VISIBLE);
        }

        communityAttentView.setAttentTxt(detail.getFollow_status());

        // Index is the rank: 1 also enlarges the avatar to an oneHeadImgSize square, and 1 to 3
        // each pick a badge; any other index leaves the badge and avatar size as they were.
        switch (index) {
            case 1:
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(oneHeadImgSize, oneHeadImgSize);
                headImg.setLayoutParams(lp1);

                topImg.setImageResource(R.drawable.postreplytop_one);
                break;
            case 2:
                topImg.setImageResource(R.drawable.postreplytop_two);
                break;
            case 3:
                topImg.setImageResource(R.drawable.postreplytop_three);
                break;
        }
        ImageLoader.getInstance().loadHeadImage(detail.getHead_pic(), headImg);
        nameTxt.setText(detail.getNickname());
        // Concatenation turns the count into text, so setText receives a string whatever numeric
        // type getCount returns.
        countTxt.setText("" + detail.getCount());
    }
}
