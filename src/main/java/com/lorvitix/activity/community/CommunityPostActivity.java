/*
 * Composes and submits a community post made of a title, a body with linked seminar tags, up to
 * six pictures, reminded users, an optional bought-order card and a chosen section. init reads the
 * launch extras, wires the editors and fills the section list from the preference cache. It then
 * asks the server for a pre-check, whose section list replaces the cache and which may reveal a
 * verification-code row. Selections live in shared helper instances (PostSeminarHelper,
 * RemindWhoHelper, SelectedPicHelper) that other screens fill and this screen reads back through
 * EventBus events, the remind-who listener and onResume. Sending compresses non-GIF images in an
 * AsyncTask and then posts through CommunityRequestHelper; backing out with content offers to save
 * a Draft, and a chosen Draft is loaded back through onDraftEvent.
 */
package com.lorvitix.activity.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.PicSelectorActivity;
import com.lorvitix.adapter.ImagePreviewAdapter;
import com.lorvitix.database.DraftDao;
import com.lorvitix.database.Draft;
import com.lorvitix.database.RemindWhoUser;
import com.lorvitix.dialog.ChoosePicDialog;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.dialog.CommunityTypeDialog;
import com.lorvitix.entity.CommunityOrderDetail;
import com.lorvitix.entity.CommunityPostBeforCheckDetails;
import com.lorvitix.entity.CommunityResponsePostDetails;
import com.lorvitix.entity.CommunitySeminarDetailInfos;
import com.lorvitix.entity.CommunityTypeDetail;
import com.lorvitix.entity.CommunityTypeDetails;
import com.lorvitix.event.CommunityAddSeminarEvent;
import com.lorvitix.event.CommunityAvatarNickSexEvent;
import com.lorvitix.event.CommunityPostEvent;
import com.lorvitix.emoji.EmojiCommandEvent;
import com.lorvitix.fragment.EmojiFragment;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.PostSeminarHelper;
import com.lorvitix.helper.RemindWhoHelper;
import com.lorvitix.helper.SelectedPicHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.ui.activity.community.DraftActivity;
import com.lorvitix.ui.activity.community.RemindWhoActivity;
import com.lorvitix.ui.activity.community.SearchSeminarActivity;
import com.lorvitix.utils.ImageCompressor;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.ContactUtils;
import app.util.PreferenceStore;
import com.lorvitix.utils.TextFormatUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.SexFilterUtils;
import com.lorvitix.widget.MultiStateView;
import app.util.AppInfo;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.SpanTextView;
import com.lorvitix.widget.community.CommunityTypeTitleView;
import com.lorvitix.widget.community.CommunityTypeTxtView;
import com.lorvitix.widget.community.PostCommodityView;
import com.lorvitix.widget.emoji.EmojiEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityPostActivity extends ExtraBase2Activity {

    @Override
    public void init(Bundle savedInstanceState) {
        // The extras read here decide the mode. A non-null order shows the commodity card instead
        // of the title field, a type id preselects a section, and a value of "1" for the
        // order-post flag locks the section text against changes. All three are null when the
        // screen is opened through start(Context).
        orderDetail = (CommunityOrderDetail) getIntent().getSerializableExtra("community_order_detail");
        mTypeId = getIntent().getStringExtra("community_TYPE_ID");
        mFromOrderPostSuccess = getIntent().getStringExtra("community_fromoderpost_success");
        mSendBtn.setText("发布");
        // The error state uses a custom layout whose contact area dials a fixed number.
        // loadCommunityPostBeforeCheckData switches to this state on response code -300.
        mStateView.setViewForState(R.layout.msv_send_error_view, MultiStateView.VIEW_STATE_ERROR);
        View sendErrorView = mStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        View contactLayout = sendErrorView.findViewById(R.id.contact_layout);
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUtils.dial(self, "800000000");
            }
        });
        // Order matters here. initView needs orderDetail from the extras, and initTypeDetailData
        // runs after initTypeDetailView so that a cached section matching mTypeId can override the
        // default visibility. The server pre-check that follows may then replace both the list and
        // the selection.
        initView();
        initTitleContentEdit();
        initTypeDetailView();
        initTypeDetailData();
        showFullScreenProgressBar();
        loadCommunityPostBeforeCheckData();
        // PostSeminarHelper is a shared instance, so seminar tags left from an earlier post screen
        // are dropped before initSeminar inserts any stored seminar.
        PostSeminarHelper.getInstance().clearItems();
        // The listener fires when the shared remind-who selection changes. The user strip is
        // rebuilt from the list it is given, and an empty list hides the strip.
        RemindWhoHelper.getInstance().setListener(new RemindWhoHelper.OnSelectedListener() {
            @Override
            public void onSelected(final List<RemindWhoUser> users) {
                if (ListUtils.isEmpty(users)) {
                    mRemindWhoView.setVisibility(View.GONE);
                } else {
                    mRemindWhoView.setVisibility(View.VISIBLE);
                    // Two strings are built from the same names. The shown one separates names
                    // with ";  " and the one given to setSelectedText uses ";,". For users Ann and
                    // Bob they are "Ann;  Bob;  " and "Ann;,Bob;,".
                    String contautContent = "";
                    String realContautContent = "";
                    for (int i = 0; i < users.size(); i++) {
                        RemindWhoUser user = users.get(i);
                        contautContent += user.getName() + ";  ";
                        realContautContent += user.getName() + ";,";
                    }
                    mUsersTextView.setText(contautContent);
                    mUsersTextView.setSelectedText(realContautContent);
                    mUsersTextView.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
                        @Override
                        public void onTextClick(String text) {
                            // The tapped span text still carries its semicolon, so "Ann;" becomes
                            // "Ann" before matching. The loop does not stop at the first hit, so
                            // every user with that name is removed from the shared selection.
                            String selectedName = text.replace(";", "");
                            for (int i = 0; i < users.size(); i++) {
                                RemindWhoUser user = users.get(i);
                                if (selectedName.equals(user.getName())) {
                                    RemindWhoHelper.getInstance().removeSelected(user);
                                }
                            }
                        }
                    });
                }
                // Deferred through the main looper, so the scroll to the bottom runs after the
                // visibility and text changes above have been handled.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
        //初始化选中的专题
        initSeminar();
    }

    /**
     * 初始化草稿
     */
    private void initDraft() {
        // Drafts are counted per user id, so a logged-out user never sees the draft entry. The
        // count is reread in every onResume, so returning from another screen shows the current
        // number.
        if (UserUtil.isLogin()) {
            List<Draft> drafts = DraftDao.getInstance().queryByUserId(UserUtil.getUserId());
            if (ListUtils.isEmpty(drafts)) {
                mDraftView.setVisibility(View.GONE);
            } else {
                mDraftView.setVisibility(View.VISIBLE);
                mDraftCountText.setText(String.valueOf(drafts.size()));
            }
        } else {
            mDraftView.setVisibility(View.GONE);
        }
    }

    private void initSeminar() {
        //初始化专题
        String seminarDetail = PreferenceStore.getString("community_seminar_detail", "");
        LogUtils.d(TAG, "seminarDetail:" + seminarDetail);
        CommunitySeminarDetailInfos detailInfos = JsonUtil.fromJson(CommunitySeminarDetailInfos.class, seminarDetail);
        if (detailInfos != null) {
            updateSeminar(detailInfos);
        }
    }

    private void initTypeDetailView() {
        // The arrow marks the section as choosable. It is shown only when no order is attached.
        if (orderDetail == null) {
            //显示可以编辑
            mSelectTypeArrowImg.setVisibility(View.VISIBLE);
        } else {
            //不可编辑
            mSelectTypeArrowImg.setVisibility(View.GONE);
        }

        mSelectTypeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG, "initTypeDetailView");
                // Both section views open the dialog over mTypeDetailList, which is already
                // filtered by the user's sex. The chosen-type text refuses only when the
                // order-post flag is "1".
                showTypeDialog(mTypeDetailList);
            }
        });

        mTypeTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"1".equals(mFromOrderPostSuccess)) {
                    LogUtils.d(TAG, "orderDetail == null");
                    showTypeDialog(mTypeDetailList);
                } else {
                    LogUtils.d(TAG, "orderDetail != null");
                }
            }
        });
    }

    private void initTypeDetailData() {
        String typeDetailStr = PreferenceStore.getString("cache_communitypost_type", "");
        // The cache holds a bare JSON array written by loadCommunityPostBeforeCheckData, so it is
        // wrapped as {"detail": [...]} to parse into CommunityTypeDetails.
        String tmpJson = "{\"detail\":" + typeDetailStr + "}";
        CommunityTypeDetails details = JsonUtil.fromJson(CommunityTypeDetails.class, tmpJson);
        if (details == null) {
            LogUtils.d(TAG, "details == null");
            return;
        }
        List<CommunityTypeDetail> typeDetailList = details.getDetail();
        if (typeDetailList == null) {
            LogUtils.d(TAG, "typeDetailList == null");
            return;
        }
        if (typeDetailList.size() < 1) {
            return;
        }
        int length = typeDetailList.size();
        //初始话默认需要判的版块
        if (!TextUtils.isEmpty(mTypeId)) {
            CommunityTypeDetail itemDetail;
            for (int i = 0; i < length; i++) {
                itemDetail = typeDetailList.get(i);
                if (itemDetail.getId().equals(mTypeId)) {
                    mTypeDetail = itemDetail;
                    mTypeTxtView.setPlateTypeText(mTypeDetail.getTitle());
                    mTypeRequiredTipTxt.setVisibility(View.GONE);
                    mSelectTypeTxt.setVisibility(View.GONE);
                    mTypeTxtView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            mTypeRequiredTipTxt.setVisibility(View.VISIBLE);
            mSelectTypeTxt.setVisibility(View.VISIBLE);
            mTypeTxtView.setVisibility(View.GONE);
        }

        // The dialog list is rebuilt from scratch. Null entries are skipped, and sections whose
        // sex rule does not match the user's sex are left out. For example, three cached sections
        // of which one fails the match leave two choices.
        mTypeDetailList.clear();
        String userSex = UserUtil.getSex();
        CommunityTypeDetail detailTmp;
        for (int k = 0; k < length; k++) {
            detailTmp = typeDetailList.get(k);
            if (detailTmp == null) continue;
            //判断是否符合用户性别
            if (SexFilterUtils.isSexMatch(userSex, detailTmp.getSex())) {
                mTypeDetailList.add(detailTmp);
            }
        }
    }

    private void initView() {
        // Cancelling the commodity card drops the order entirely and restores the plain title
        // field and body hint. After that, isAbleCancelPost no longer counts the order as content.
        postCommodityView.getSelectCancelLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDetail = null;
                postCommodityView.setVisibility(View.GONE);
                mTitleEdit.setVisibility(View.VISIBLE);
                mContentEdit.setHint("请输入内容");
            }
        });
        mVerifyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh image URL from a new random key, which reloads the
                // verification image. The pre-check does the same once when it asks for a code.
                String key = AppInfo.getRandomKey(true);
                String url = UrlConfig.getInstance().buildImageUrl(key, 1);
                ImageLoader.getInstance().display(url, mVerifyImg, false);
            }
        });
        mVerifyCodeEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusability follows focus. Once the field loses focus it becomes unfocusable,
                // so only a touch, which re-enables it below, can bring focus back. Hiding the
                // bottom menu bar keeps the post tools tied to the body editor.
                mVerifyCodeEdt.setFocusable(hasFocus);
                mVerifyCodeEdt.setFocusableInTouchMode(hasFocus);
                if (hasFocus) {
                    mBottomMenuBar.setVisibility(View.GONE);
                    mVerifyCodeEdt.requestFocus();
                }
            }
        });

        mVerifyCodeEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the verification field keeps emoji commands routed to the title editor
                // and closes the emoji panel. Returning false lets the EditText still handle the
                // touch normally.
                isUseTitleEdit = true;
                isShowEmoji = false;
                mEmojiView.setVisibility(View.GONE);
                mVerifyCodeEdt.setFocusable(true);
                mVerifyCodeEdt.setFocusableInTouchMode(true);
                mVerifyCodeEdt.requestFocus();
                return false;
            }
        });
        if (orderDetail == null) {
            postCommodityView.setVisibility(View.GONE);
            mTitleEdit.setVisibility(View.VISIBLE);
            mContentEdit.setHint("请输入内容");
        } else {
            postCommodityView.setVisibility(View.VISIBLE);
            postCommodityView.setPostCommodity(orderDetail);
            mTitleEdit.setVisibility(View.GONE);
            mContentEdit.setHint("分享你的购物使用心得吧！");
        }
    }

    /**
     * Holds the body cursor position captured on each touch. The click listener uses it to undo a
     * tap that lands inside a seminar tag.
     */
    private int cusorIndex = 0;

    private void initTitleContentEdit() {
        mTitleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Uses the same focus pattern as the verification field: the title editor also
                // hides the bottom bar while focused.
                mTitleEdit.setFocusable(hasFocus);
                mTitleEdit.setFocusableInTouchMode(hasFocus);
                if (hasFocus) {
                    mBottomMenuBar.setVisibility(View.GONE);
                    mTitleEdit.requestFocus();
                }
            }
        });

        mTitleEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Emoji input now targets the title, and the panel closes so the soft keyboard can
                // take its place.
                isUseTitleEdit = true;
                isShowEmoji = false;
                mEmojiView.setVisibility(View.GONE);
                mTitleEdit.setFocusable(true);
                mTitleEdit.setFocusableInTouchMode(true);
                mTitleEdit.requestFocus();
                return false;
            }
        });

        mContentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.d(TAG, "setOnFocusChangeListener" + mContentEdit.getSelectionStart());
                mContentEdit.setFocusable(hasFocus);
                mContentEdit.setFocusableInTouchMode(hasFocus);
                if (hasFocus) {
                    // Only the body editor shows the bottom menu bar, because its emoji, picture,
                    // seminar and reminder buttons act on the post body.
                    mBottomMenuBar.setVisibility(View.VISIBLE);
                    mContentEdit.requestFocus();
                }
            }
        });

        mContentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.d(TAG, "setOnTouchListener");
                // Emoji input switches to the body. The selection is stored before the EditText
                // processes this touch, so it records where the cursor was before the tap moved
                // it.
                isUseTitleEdit = false;
                isShowEmoji = false;
                mEmojiView.setVisibility(View.GONE);
                mContentEdit.setFocusable(true);
                mContentEdit.requestFocus();
                mContentEdit.setFocusableInTouchMode(true);
                cusorIndex = mContentEdit.getSelectionStart();
                return false;
            }
        });

        //点击位置在专题标签内时，将光标移回触摸时的位置
        mContentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理用户选择专题后点击专题修改内容问题
                LogUtils.d(TAG, "setOnClickListener");

                // isInsideTitle is asked whether the new cursor falls inside a seminar tag of the
                // current text. If it does, the cursor goes back to the touch-time position, so a
                // tag cannot be edited from within.
                boolean isInSeminarTagEdit = PostSeminarHelper.getInstance().isInsideTitle(mContentEdit.getText().toString(), mContentEdit.getSelectionStart());
                if (isInSeminarTagEdit) {
                    mContentEdit.setSelection(cusorIndex);
                }
            }
        });

        mContentEdit.addTextChangedListener(new TextWatcher() {
            // These fields are shared between beforeTextChanged and afterTextChanged. previousText
            // is the text before the edit and seminarText is the tag getTitleBefore finds for the
            // cursor. textState 2001 marks an edit to reverse, while cursorEnd and textL record
            // the cursor and that tag's length.
            String previousText = "";
            String seminarText = "";
            int textState = 1001;//1001:正常输入，2001：修改了专题标签
            int cursorEnd = 0;
            int textL = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
                LogUtils.d(TAG, "beforeTextChanged addTextChangedListener:" + textState);
                seminarText = PostSeminarHelper.getInstance().getTitleBefore(previousText, mContentEdit.getSelectionStart());
                LogUtils.d(TAG, s + "," + start + "," + count + "," + after);
                // Only deletions or replacements (a non-zero count) are checked. If a tag is found
                // and the removed length differs from the tag's length, the edit is flagged for
                // reversal. Removing exactly the tag's length is let through.
                if (count != 0) {
                    if (!TextUtils.isEmpty(seminarText) && seminarText.length() != count) {
                        textState = 2001;
                        cursorEnd = mContentEdit.getSelectionStart();
                        textL = seminarText.length();
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.d(TAG, "afterTextChanged:" + textState);
                if (textState == 2001) {
                    if (!TextUtils.isEmpty(seminarText)) {
                        // The edit is reverted by restoring previousText with its links rebuilt,
                        // and the tag range is then selected so the next delete takes it in one
                        // piece. For example, cursorEnd 10 with a tag of length 6 selects 4 to 10.
                        mContentEdit.setText(PostSeminarHelper.getInstance().buildLinkedText(self, previousText));
                        int start = cursorEnd - textL;
                        int end = cursorEnd;
                        LogUtils.d(TAG, "start:" + start + ",end:" + end);
                        mContentEdit.setSelection(start, end);
                        seminarText = "";
                    }
                    // Reset so that later edits are treated as normal input again.
                    textState = 1001;
                }
            }
        });

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing exactly a single half-width or full-width # is swallowed, because the
                // empty return drops it, and the seminar search opens instead. Any other input
                // passes through unchanged.
                if ("#".equals(source) || "＃".equals(source)) {
                    startSearchSeminar();
                    return "";
                } else {
                    return source;
                }
            }
        };
        mContentEdit.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * 开始专题列表搜索页面
     */
    public void startSearchSeminar() {
        // The helper is given the current trimmed body before the search screen opens. The picked
        // seminar comes back as a CommunityAddSeminarEvent.
        PostSeminarHelper.getInstance().pruneItems(mContentEdit.getText().toString().trim());
        SearchSeminarActivity.start(self);
    }

    /**
     * 显示版块选择弹出框
     */
    private void showTypeDialog(List<CommunityTypeDetail> detailList) {
        // The dialog is given the list passed in. Picking a non-null section makes it mTypeDetail,
        // which sendBtnClick and the draft rely on, swaps the prompt for its title and dismisses
        // the dialog.
        final CommunityTypeDialog dialog = new CommunityTypeDialog(CommunityPostActivity.this);
        dialog.setTypeList(detailList, new CommunityTypeTitleView.OnCommunityTypeTitleClickListener() {
            @Override
            public void onCommunityTypeTitleClickListener(CommunityTypeDetail detail) {
                if (detail == null) {
                    LogUtils.d(TAG, "onClick detail == null");
                    return;
                }
                mTypeRequiredTipTxt.setVisibility(View.GONE);
                mSelectTypeTxt.setVisibility(View.GONE);
                mTypeTxtView.setVisibility(View.VISIBLE);
                mTypeTxtView.setPlateTypeText(detail.getTitle());
                mTypeDetail = detail;
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onCustomBackPressed() {
        // There are three outcomes. If nothing is entered, the screen closes at once. If only
        // pictures or an order are present, with no title, body or reminded users, it also closes
        // without a prompt, since the second check ignores those. Otherwise the current state is
        // copied into mDraft and a confirm dialog asks before saving.
        if (isAbleCancelPost()) {
            finish();
        } else {
            String title = mTitleEdit.getText().toString();
            String content = mContentEdit.getText().toString();
            List<RemindWhoUser> users = RemindWhoHelper.getInstance().getSelectedUsers();
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && ListUtils.isEmpty(users)) {
                finish();
            } else {
                // mDraft is reused when a draft was loaded, so the loaded object, with its create
                // time, is what gets saved. Its fields are overwritten from the screen, and paths,
                // users, seminars and order are stored as JSON strings.
                if (mDraft == null) {
                    mDraft = new Draft();
                }
                mDraft.setContent(content);
                mDraft.setTitle(title);
                mDraft.setUserId(UserUtil.getUserId());
                mDraft.setUpdateTime(System.currentTimeMillis());
                mDraft.setPaths(JsonUtil.toJson(mSelectPath));
                // mTypeDetail is never null because it starts as a default object, so an unchosen
                // section is saved as that object's id.
                mDraft.setTypeId(mTypeDetail.getId());
                // Reminded users are only written when present, so a reused draft keeps its
                // earlier value when the current list is empty.
                if (!ListUtils.isEmpty(users)) {
                    mDraft.setRemindWho(JsonUtil.toJson(users));
                }
                mDraft.setSeminars(JsonUtil.toJson(PostSeminarHelper.getInstance().getItems()));
                mDraft.setOrder(JsonUtil.toJson(orderDetail));
                final ConfirmDialog dialog = new ConfirmDialog();
                dialog.setMessage("您确认要取消发布吗？");
                dialog.setPositiveButton("确认", new ConfirmDialog.OnPositiveListener() {
                    @Override
                    public void onClicked() {
                        // Confirming keeps the text in the draft box and drops the selected
                        // seminars. Pictures and reminded users are cleared in onDestroy.
                        DraftDao.getInstance().save(mDraft);
                        PostSeminarHelper.getInstance().clearItems();
                        finish();
                    }
                });
                // Continuing leaves the screen as it is. mDraft keeps the copied values, which are
                // overwritten again on the next back press.
                dialog.setNegativeButton("继续发布", new ConfirmDialog.OnNegativeListener() {
                    @Override
                    public void onClicked() {
                    }
                });
                dialog.show(getSupportFragmentManager(), TAG);
            }
        }
    }

    @OnClick(R.id.custom_toolbar_right_btn)
    void sendBtnClick() {
        // Checks run in this order: login (request code 1001), phone binding, a chosen section,
        // that section's sex rule (which fails silently), and body length via hasExtraContent.
        // Only after all pass is the send button made unclickable; the request callback re-enables
        // it, which blocks a second submission meanwhile.
        if (!UserUtil.isLogin()) {
            LoginActivity.start(self, 1001);
            return;
        }
        //是否绑定手机
        if (UserUtil.needBindPhone()) {
            new BindPhoneDialog(self).show();
            return;
        }
        // Title and body are trimmed here, so the upload and the seminar matching both see text
        // without outer spaces.
        String title = mTitleEdit.getText().toString().trim();
        String content = mContentEdit.getText().toString().trim();
        String verifyCode = mVerifyCodeEdt.getText().toString().trim();

        String typeId = mTypeDetail.getId();
        if (TextUtils.isEmpty(typeId)) {
            ToastUtil.showToastMessage("选择要发布的版块");
        } else {
            if (SexFilterUtils.isSexConflict(UserUtil.getSex(), mTypeDetail.getSex())) {
                return;
            }
            if (!PostSeminarHelper.getInstance().hasExtraContent(content)) {
                ToastUtil.showToastMessage("发布内容为3-2000字哦");
                return;
            }
            mLoadingDialog.show();
            mSendBtn.setClickable(false);
            loadCommunityPostData(title, content, typeId, verifyCode);
        }
    }

    /**
     * 判断是否可以直接取消
     */
    private boolean isAbleCancelPost() {
        // Returns true only when title and body are blank after trimming, no picture path is
        // selected, no order is attached and no user is selected for reminding. Any one of these
        // means there is something the user could lose.
        if (!TextUtils.isEmpty(mTitleEdit.getText().toString().trim())) {
            return false;
        }
        if (!TextUtils.isEmpty(mContentEdit.getText().toString().trim())) {
            return false;
        }
        if (!ListUtils.isEmpty(mSelectPath)) {
            return false;
        }
        if (orderDetail != null) {
            return false;
        }
        if (!RemindWhoHelper.getInstance().isSelectedEmpty()) {
            return false;
        }
        return true;
    }

    private boolean isShowEmoji = false;

    /**
     * The emoji fragment is replaced each time the panel opens, so it starts fresh. Its key
     * presses come back as EmojiCommandEvent.
     */
    private void showEmojiconFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.community_post_emojicons, EmojiFragment.newInstance()).commit();
        mEmojiView.setVisibility(View.VISIBLE);
    }

    private boolean isUseTitleEdit = true;

    @Subscribe
    public void onEvent(EmojiCommandEvent event) {
        // Commands go to the editor chosen by isUseTitleEdit. "input_cmd" inserts the event text,
        // "delete_cmd" deletes backwards, and other commands are ignored.
        if (isUseTitleEdit) {
            if (event.getCommand().equals("input_cmd")) {
                EmojiFragment.input(mTitleEdit, event.getText());
            }
            if (event.getCommand().equals("delete_cmd")) {
                EmojiFragment.backspace(mTitleEdit);
            }
        } else {
            if (event.getCommand().equals("input_cmd")) {
                EmojiFragment.input(mContentEdit, event.getText());
            }
            if (event.getCommand().equals("delete_cmd")) {
                EmojiFragment.backspace(mContentEdit);
            }
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Raised when the picture picker finishes; the grid is then rebuilt from the shared
        // selection.
        if (event.equals("event_select_pic_finish")) {
            refreshSelectedPic();
        }
    }

    private void refreshSelectedPic() {
        //select result
        mSelectPath.clear();
        mSelectPath.addAll(SelectedPicHelper.getInstance().getSelectedPaths());
        if (mSelectPath.size() > 0) {
            mGridView.setAdapter(new ImagePreviewAdapter(this, mSelectPath));
            mGridView.setVisibility(View.VISIBLE);
        } else {
            mGridView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The picture grid and the draft count can both change while another screen is in front,
        // so they are reread every time the screen comes back.
        refreshSelectedPic();
        initDraft();
    }

    @Override
    public void onDestroy() {
        // The picture and remind-who helpers are shared, so they are cleared here to keep the next
        // post screen from inheriting this one's selections.
        SelectedPicHelper.getInstance().clear();
        RemindWhoHelper.getInstance().clearAll();
        super.onDestroy();
    }

    @OnClick(R.id.community_post_emoji_btn)
    void emojiBtnClick() {
        // The button toggles the panel. Opening it also hides the soft keyboard so the two do not
        // stack.
        isShowEmoji = !isShowEmoji;
        if (isShowEmoji) {
            showEmojiconFragment();
            KeyboardUtil.hide(this);
        } else {
            mEmojiView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.community_post_img_btn)
    void imgBtnClick() {
        isShowEmoji = false;
        mEmojiView.setVisibility(View.GONE);
        // The picture count is read from the shared helper. At six or more pictures nothing opens
        // and only a log line is written. Camera capture goes through a permission request with a
        // tip first, while the gallery opens directly.
        int selectPicsCount = SelectedPicHelper.getInstance().getSelectedPaths().size();
        if (selectPicsCount < 6) {
            ChoosePicDialog dialog = new ChoosePicDialog(this);
            dialog.setOnChoosePicListener(new ChoosePicDialog.OnChoosePicListener() {
                @Override
                public void onCameraClick() {
                    PermissionHelper.getInstance().requestWithTip((Activity) self, PermissionEntryEnum.CAMERA, new OnGrantedPermissionListener() {
                        @Override
                        public void onGrantedPermissionListener() {
                            PicSelectorActivity.start(self, true, false, 0);
                        }
                    });
                }

                @Override
                public void onGalleryClick() {
                    PicSelectorActivity.start(self, false, true, 0);
                }
            });
            dialog.show();
        } else {
            LogUtils.d(TAG, "最多不能超过六张图片");
        }
    }

    @OnClick(R.id.community_post_commodity_btn)
    void commodityBtnClick() {
        // Request code 100 pairs with onActivityResult, which accepts the pick only when the
        // result code is also 100.
        Intent intent = new Intent(self, CommunityShareBoughtCommodityActivity.class);
        startActivityForResult(intent, 100);
    }

    private void loadCommunityPostData(final String title, final String content, final String typeId, final String authCode) {
        // orderId and goodsPic stay empty strings when no order is attached. Compression runs off
        // the main thread before any upload starts.
        mLoadingDialog.show();
        String orderId = "";
        String goodsPic = "";
        if (orderDetail != null) {
            orderId = orderDetail.getOrder_id();
            goodsPic = orderDetail.getGoods_pic();
        }
        new ImageCompressPostTask(title, content, typeId, authCode, orderId, goodsPic, mSelectPath).execute();
    }

    class ImageCompressPostTask extends AsyncTask<Void, Void, ArrayList<String>> {
        /**
         * These are the form values captured when sending starts, and they are what gets posted.
         */
        private String title, content, typeId, verifyCode, orderId, goodsPic;

        /**
         * This holds the activity's mSelectPath list itself, as passed to the constructor, so that
         * list should stay unchanged while compression runs.
         */
        private ArrayList<String> imagePaths;

        ImageCompressPostTask(String title, String content, String typeId, String verifyCode, String orderId, String goodsPic, ArrayList<String> imagePaths) {
            this.imagePaths = imagePaths;
            this.title = title;
            this.content = content;
            this.typeId = typeId;
            this.verifyCode = verifyCode;
            this.orderId = orderId;
            this.goodsPic = goodsPic;
        }

        @Override
        protected void onPreExecute() {
            LogUtils.d(TAG, "开始压缩.......");
        }

        @Override
        protected ArrayList<String> doInBackground(Void... params) {
            // Builds a parallel list in the same order. GIF files, found by a case-insensitive
            // ".gif" ending, keep their path, and every other file is replaced by the path
            // ImageCompressor returns. For example, ["a.JPG", "b.gif"] yields [compressed a,
            // "b.gif"].
            ArrayList<String> newPaths = new ArrayList<>();
            String imagePath;
            for (int i = 0; i < imagePaths.size(); i++) {
                imagePath = imagePaths.get(i);
                LogUtils.d(TAG, "before compress path:" + imagePath);
                if (!imagePath.toLowerCase().endsWith(".gif")) {
                    imagePath = ImageCompressor.compress(imagePaths.get(i));
                }
                LogUtils.d(TAG, "after compress path:" + imagePath);
                newPaths.add(imagePath);
                System.gc();
            }
            return newPaths;
        }

        @Override
        protected void onPostExecute(final ArrayList<String> newPaths) {
            LogUtils.d(TAG, "压缩结束.......");
            // onPostExecute already runs on the main thread, so runOnUiThread runs the block
            // immediately.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Seminar ids are matched against the body as sent, and reminded users are
                    // read from the shared helper at upload time.
                    String seminarIds = PostSeminarHelper.getInstance().getMatchedIds(content);
                    String users = RemindWhoHelper.getInstance().getUserIds();
                    CommunityRequestHelper.post(seminarIds, users, orderId, goodsPic,
                            title, content, typeId, verifyCode, newPaths, new LoadServiceHelper.OnloadDataListener() {
                                @Override
                                public void onLoadFail(Throwable throwable, String msg) {
                                    LogUtils.d(TAG, "loadCommunityPostData onLoadFail:" + msg + ",error:" + throwable.getMessage());
                                    // On failure the loading dialog closes and the send button is
                                    // re-enabled so the user can retry. Nothing is cleared.
                                    mLoadingDialog.cancel();
                                    ToastUtil.showToast(R.string.network_bad);
                                    mSendBtn.setClickable(true);
                                }

                                @Override
                                public void onLoadSuccess(int code, String data) {
                                    mLoadingDialog.cancel();
                                    mSendBtn.setClickable(true);
                                    LogUtils.d(TAG, "loadCommunityPostData onLoadSuccess:" + data);
                                    CommunityResponsePostDetails details = JsonUtil.fromJson(CommunityResponsePostDetails.class, data);
                                    if (details == null) {
                                        ToastUtil.showToast(R.string.server_response_null);
                                        return;
                                    }
                                    int responseCode = details.getError_code();
                                    // Code 0 is success. Codes 2, 3, 5 and 6 show the server
                                    // message and log the user out. Any other code only shows the
                                    // message and leaves the form intact for another try.
                                    switch (responseCode) {
                                        case 0: //发表成功
                                            //清空选中的图片
                                            SelectedPicHelper.getInstance().clear();
                                            EventBus.getDefault().post(new CommunityPostEvent());
                                            PostSeminarHelper.getInstance().clearItems();
                                            DraftDao.getInstance().delete(mDraft);
                                            CommunityResponsePostDetails.CommunityResponsePostDetail responseDetail = details.getData();
                                            int expInfo = 0;
                                            // The reward may come as text such as "+15"; the plus
                                            // sign is removed and "15" is parsed to 15. A null
                                            // detail, null exp info or non-numeric text ends in
                                            // the catch and leaves 0.
                                            try {
                                                String exp = responseDetail.getExp_info().getExp();
                                                if (!TextUtils.isEmpty(exp)) {
                                                    if (exp.contains("+")) {
                                                        exp = exp.replace("+", "");
                                                    }
                                                    expInfo = Integer.valueOf(exp);
                                                }
                                            } catch (Exception e) {
                                                LogUtils.e(TAG, "类型转化异常");
                                            }
                                            // The new post's detail screen opens only when an id
                                            // came back. With a reward below 1, the server message
                                            // is also shown as a toast. The screen finishes in
                                            // every success case.
                                            if (responseDetail == null) {
                                                ToastUtil.showToastMessage(details.getError_message());
                                            } else {
                                                String topicId = responseDetail.getId();
                                                if (TextUtils.isEmpty(topicId)) {
                                                    ToastUtil.showToastMessage(details.getError_message());
                                                } else {
                                                    CommunityPostDetailActivity.start(self, topicId, false, expInfo);
                                                    if (expInfo < 1) {
                                                        ToastUtil.showToastMessage(details.getError_message());
                                                    }
                                                }
                                            }
                                            finish();
                                            break;
                                        case 2:
                                        case 3:
                                        case 5:
                                        case 6:
                                            ToastUtil.showToastMessage(details.getError_message());
                                            UserUtil.logout();
                                            break;
                                        default:
                                            ToastUtil.showToastMessage(details.getError_message());
                                            break;
                                    }
                                }
                            });
                }
            });
        }
    }

    private CommunityOrderDetail orderDetail;
    /**
     * Starts as a default object, so calls on mTypeDetail never hit a null reference. sendBtnClick
     * treats an empty or null id as no section chosen.
     */
    private CommunityTypeDetail mTypeDetail = new CommunityTypeDetail();
    /**
     * Holds the picture paths for the current post, kept in step with SelectedPicHelper by
     * refreshSelectedPic and onDraftEvent.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Holds the section id from the last pre-check. It is moved into mTypeId only when a commodity
     * is picked later.
     */
    private String mTmpTypeId;
    private String mTypeId;
    private String mFromOrderPostSuccess;

    private void loadCommunityPostBeforeCheckData() {
        showFullScreenProgressBar();
        CommunityRequestHelper.loadPostBeftorCheck(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String msg) {
                hideFullScreenProgressBar();
                ToastUtil.showToast(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int code, String data) {
                hideFullScreenProgressBar();
                LogUtils.d(TAG, "loadCommunityPostBeforeCheckData onLoadSuccess:" + data);
                CommunityPostBeforCheckDetails details = JsonUtil.fromJson(CommunityPostBeforCheckDetails.class, data);
                if (details == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }
                int responseCode = details.getError_code();
                switch (responseCode) {
                    case 0:
                        CommunityPostBeforCheckDetails.CommunityPostBeforCheckDetail detail = details.getData();
                        if (detail == null) {
                            ToastUtil.showToast(R.string.server_response_null);
                            return;
                        }
                        // The pre-check's order section id is kept in mTmpTypeId. It becomes
                        // mTypeId at once only when the screen already carries an order, so the
                        // section from this response is preselected for that order.
                        mTmpTypeId = detail.getOrder_sid();
                        if (orderDetail != null) {
                            mTypeId = detail.getOrder_sid();
                        }
                        List<CommunityTypeDetail> typeDetailList = detail.getSection();
                        if (typeDetailList != null) {
                            // The fresh section list overwrites the cache that initTypeDetailData
                            // and updateTypeDetailData() read. The selection and the dialog list
                            // are then updated from it.
                            PreferenceStore.putString("cache_communitypost_type", JsonUtil.toJson(typeDetailList));
                            updateTypeDetailData(typeDetailList);
                        }
                        // An is_first value of 1 turns on the verification row and loads its first
                        // image. The code typed there is sent along with the post.
                        if (detail.getIs_first() == 1) {
                            mVerifyLayout.setVisibility(View.VISIBLE);
                            String key = AppInfo.getRandomKey(true);
                            String url = UrlConfig.getInstance().buildImageUrl(key, 1);
                            ImageLoader.getInstance().display(url, mVerifyImg, false);
                        }
                        break;
                    case -180:
                        ToastUtil.showToastMessage(details.getError_message());
                        break;
                    // Code -300 replaces the form with the error view and hides the send button,
                    // so no post can be made from this screen.
                    case -300:
                        showErrorView();
                        mSendBtn.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToastMessage(details.getError_message());
                        UserUtil.logout();
                        break;
                    default:
                        ToastUtil.showToastMessage(details.getError_message());
                        break;
                }
            }
        });
    }

    /**
     * Applies the same selection and filtering as initTypeDetailData, but to a list handed in
     * directly instead of one parsed from the cache.
     */
    private void updateTypeDetailData(List<CommunityTypeDetail> typeDetailList) {
        if (typeDetailList.size() < 1) {
            return;
        }
        int length = typeDetailList.size();
        //初始话默认需要判的版块
        if (!TextUtils.isEmpty(mTypeId)) {
            CommunityTypeDetail itemDetail;
            for (int i = 0; i < length; i++) {
                itemDetail = typeDetailList.get(i);
                if (itemDetail.getId().equals(mTypeId)) {
                    mTypeDetail = itemDetail;
                    mTypeTxtView.setPlateTypeText(mTypeDetail.getTitle());
                    mTypeRequiredTipTxt.setVisibility(View.GONE);
                    mSelectTypeTxt.setVisibility(View.GONE);
                    mTypeTxtView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            mTypeRequiredTipTxt.setVisibility(View.VISIBLE);
            mSelectTypeTxt.setVisibility(View.VISIBLE);
            mTypeTxtView.setVisibility(View.GONE);
        }
        mTypeDetailList.clear();
        CommunityTypeDetail detailTmp;
        String userSex = UserUtil.getSex();
        for (int k = 0; k < length; k++) {
            detailTmp = typeDetailList.get(k);
            if (detailTmp == null) continue;
            //判断是否符合用户性别
            if (SexFilterUtils.isSexMatch(userSex, detailTmp.getSex())) {
                mTypeDetailList.add(detailTmp);
            }
        }
    }

    private List<CommunityTypeDetail> mTypeDetailList = new ArrayList<>();

    /**
     * Re-filters the cached sections for the current user's sex without touching the selected
     * section or its views. An empty cache returns at once.
     */
    public void updateTypeDetailData() {
        String typeDetailStr = PreferenceStore.getString("cache_communitypost_type", "");
        if (TextUtils.isEmpty(typeDetailStr)) {
            return;
        }
        String tmpJson = "{\"detail\":" + typeDetailStr + "}";
        CommunityTypeDetails details = JsonUtil.fromJson(CommunityTypeDetails.class, tmpJson);
        if (details == null) {
            LogUtils.d(TAG, "details == null");
            return;
        }
        List<CommunityTypeDetail> typeDetailList = details.getDetail();
        if (typeDetailList == null) {
            LogUtils.d(TAG, "typeDetailList == null");
            return;
        }
        if (typeDetailList.size() < 1) {
            return;
        }
        int length = typeDetailList.size();
        if (length > 0) {
            mTypeDetailList.clear();
            CommunityTypeDetail detailTmp;
            String userSex = UserUtil.getSex();
            for (int k = 0; k < length; k++) {
                detailTmp = typeDetailList.get(k);
                if (detailTmp == null) continue;
                //判断是否符合用户性别
                if (SexFilterUtils.isSexMatch(userSex, detailTmp.getSex())) {
                    mTypeDetailList.add(detailTmp);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a commodity pick, with request and result code both 100, is handled here. mTypeId
        // takes the pre-check's section id, and a returned null order restores the plain post
        // layout.
        if (requestCode == 100 && resultCode == 100) {
            mTypeId = mTmpTypeId;
            LogUtils.d(TAG, "communityshareboughtcommodity back");
            orderDetail = (CommunityOrderDetail) data.getSerializableExtra("community_order_detail");
            if (orderDetail == null) {
                postCommodityView.setVisibility(View.GONE);
                mTitleEdit.setVisibility(View.VISIBLE);
                mContentEdit.setHint("请输入内容");
            } else {
                postCommodityView.setVisibility(View.VISIBLE);
                // With the order-post flag "1" the card is filled through the plain overload;
                // otherwise the overload taking 3 is used.
                if ("1".equals(mFromOrderPostSuccess)) {
                    postCommodityView.setPostCommodity(orderDetail);
                } else {
                    postCommodityView.setPostCommodity(orderDetail, 3);
                }
                mTitleEdit.setVisibility(View.GONE);
                mContentEdit.setHint("分享你的购物使用心得吧！");
            }
        }
    }

    @Subscribe
    public void onEvent(CommunityAvatarNickSexEvent event) {
        LogUtils.d(TAG, "onEvent CommunityAvatarNickSexEvent");
        // The user's profile, including sex, may have changed, so the section choices are filtered
        // again.
        updateTypeDetailData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_communitypost;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_button_toolbar_layout;
    }

    @OnClick(R.id.community_post_remind_who_btn)
    void remindWhoBtnClick() {
        //hideSoftKey first!!!
        KeyboardUtil.hide(self);
        // The selected users come back through the RemindWhoHelper listener set in init, not
        // through an activity result.
        RemindWhoActivity.start(self);
    }

    @BindView(R.id.community_post_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.community_post_bottom_menu_bar)
    View mBottomMenuBar;
    @BindView(R.id.community_post_draft_view)
    View mDraftView;
    @BindView(R.id.community_post_draft_count_text)
    TextView mDraftCountText;
    @BindView(R.id.community_post_emojicons)
    View mEmojiView;
    @BindView(R.id.community_post_image_preview_gridview)
    NoScrollGridView mGridView;
    @BindView(R.id.community_post_title_input_edit)
    EmojiEditText mTitleEdit;
    @BindView(R.id.community_post_content_input_edit)
    EmojiEditText mContentEdit;
    @BindView(R.id.community_post_type_textview)
    CommunityTypeTxtView mTypeTxtView;
    @BindView(R.id.community_post_postCommodityView)
    PostCommodityView postCommodityView;
    @BindView(R.id.community_post_verify_layout)
    LinearLayout mVerifyLayout;
    @BindView(R.id.community_post_verify_img)
    ImageView mVerifyImg;
    @BindView(R.id.community_post_verify_code_edit)
    EditText mVerifyCodeEdt;
    @BindView(R.id.community_post_remind_who_view)
    View mRemindWhoView;
    @BindView(R.id.community_post_remind_who_users_text)
    SpanTextView mUsersTextView;
    @BindView(R.id.selecttype_txt)
    TextView mSelectTypeTxt;
    @BindView(R.id.typerequiredtip_txt)
    TextView mTypeRequiredTipTxt;
    @BindView(R.id.selecttype_arrow)
    ImageView mSelectTypeArrowImg;
    @BindView(R.id.custom_toolbar_right_btn)
    Button mSendBtn;

    public static void start(Context context) {
        // Starts the screen without extras, so no order, section or order-post flag is set.
        Intent intent = new Intent(context, CommunityPostActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.community_post_seminar_btn)
    void seminarBtnClick() {
        //hideSoftKey first!!!
        KeyboardUtil.hide(self);
        startSearchSeminar();
    }

    @OnClick(R.id.community_post_draft_btn)
    void draftClick() {
        //hideSoftKey first!!!
        KeyboardUtil.hide(self);
        DraftActivity.start(self);
    }

    @Subscribe
    public void onEvent(CommunityAddSeminarEvent event) {
        if (event == null) {
            return;
        }
        LogUtils.d(TAG, "选择了一个专题:" + JsonUtil.toJson(event));
        // A seminar picked in the search screen is inserted at the current cursor, the same way
        // initSeminar inserts the stored one.
        updateSeminar(event.detailInfos);
    }

    private void updateSeminar(CommunitySeminarDetailInfos detail) {
        if (detail == null) {
            return;
        }
        // Inserts the formatted title, padded with one space on each side, at the cursor and
        // relinks the whole text. For example, body "Hi there" with the cursor at 2 and a
        // 5-character formatted title gives a 7-character tag, a 15-character body and a cursor at
        // 9, just after the tag.
        int index = mContentEdit.getSelectionStart();
        String title = TextFormatUtils.formatTitle(detail.getTitle());
        String old = mContentEdit.getText().toString();
        title = " " + title + " ";
        String newText = old.substring(0, index) + title + old.substring(index);
        CharSequence newSpannable = PostSeminarHelper.getInstance().applyLink(self, newText, detail);
        mContentEdit.setText(newSpannable);
        mContentEdit.setSelection(index + title.length());
    }

    private Draft mDraft;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftEvent(Draft draft) {
        LogUtils.d(TAG, "选择的草稿内容:" + JsonUtil.toJson(draft));
        if (mDraft == null) {
            mDraft = draft;
        } else {
            // When a draft was already loaded, its create time is carried over onto the newly
            // chosen draft.
            long createTime = mDraft.getCreateTime();
            mDraft = draft;
            mDraft.setCreateTime(createTime);
        }
        // Each part is applied only when present, so empty draft fields leave the current screen
        // values in place. The body is relinked using the draft's seminars, which also become the
        // helper's items.
        if (!TextUtils.isEmpty(mDraft.getTitle())) {
            mTitleEdit.setText(mDraft.getTitle());
        }
        List<CommunitySeminarDetailInfos> seminars = JsonUtil.fromJsonList(CommunitySeminarDetailInfos[].class, mDraft.getSeminars());
        if (!ListUtils.isEmpty(seminars)) {
            PostSeminarHelper.getInstance().setItems(seminars);
        }
        if (!TextUtils.isEmpty(mDraft.getContent())) {
            if (!ListUtils.isEmpty(seminars)) {
                CharSequence seminarSpannable = PostSeminarHelper.getInstance().linkify(self, mDraft.getContent(), seminars);
                mContentEdit.setText(seminarSpannable);
            } else {
                mContentEdit.setText(mDraft.getContent());
            }
        }

        // The paths are pushed into SelectedPicHelper as well. The grid itself is rebuilt by
        // refreshSelectedPic, for example on the next onResume.
        List<String> paths = JsonUtil.fromJsonList(String[].class, mDraft.getPaths());
        if (!ListUtils.isEmpty(paths)) {
            mSelectPath.clear();
            mSelectPath.addAll(paths);
            SelectedPicHelper.getInstance().setSelectedPaths(mSelectPath);
        }
        // The draft's section id reruns initTypeDetailData, which selects the matching cached
        // section.
        mTypeId = mDraft.getTypeId();
        if (!TextUtils.isEmpty(mTypeId)) {
            initTypeDetailData();
        }
        List<RemindWhoUser> users = JsonUtil.fromJsonList(RemindWhoUser[].class, mDraft.getRemindWho());
        if (!ListUtils.isEmpty(users)) {
            // Users are added to the current remind-who selection rather than replacing it.
            RemindWhoHelper.getInstance().addSelectedUsers(users);
        }
        // The order is always taken from the draft. A missing one hides the commodity card, and a
        // present one restores it with the shopping hint.
        orderDetail = JsonUtil.fromJson(CommunityOrderDetail.class, mDraft.getOrder());
        if (orderDetail == null) {
            postCommodityView.setVisibility(View.GONE);
        } else {
            postCommodityView.setPostCommodity(orderDetail);
            mContentEdit.setHint("分享你的购物使用心得吧！");
            postCommodityView.setVisibility(View.VISIBLE);
        }
    }
}
