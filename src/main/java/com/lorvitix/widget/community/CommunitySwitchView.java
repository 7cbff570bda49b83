/*
 * Title bar that switches between two feeds and reports the choice. Tapping the title opens or
 * closes a full-screen popup menu; picking an entry, touching the popup's free area or dismissing
 * it ends in change(). change() rewrites the title, indicator and menu highlight from isIndex and
 * passes isIndex to the OnChangeListener. isIndex starts true and only the dynamic entry sets it
 * false, and only for a logged-in user, so a logged-out user stays on the index selection.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import app.util2.DensityUtil;
import app.util.UserUtil;

public class CommunitySwitchView extends FrameLayout {
    /**
     * true selects the index entry, false the dynamic entry; change() reads it to draw the title
     * and menu.
     */
    private boolean isIndex = true;
    private TextView mTitleText;
    private ImageView mIndicatorImg;
    private PopupWindow mPopupWindow;

    private TextView mIndexText;
    private ImageView mIndexImg;
    private TextView mDynamicText;
    private ImageView mDynamicImg;

    private OnChangeListener listener;

    public CommunitySwitchView(Context context) {
        super(context);
        init();
    }

    public CommunitySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommunitySwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with this as parent, so the title is attached at once; the whole inflated view
        // is the click target.
        View view = View.inflate(getContext(), R.layout.view_community_index_title, this);
        mTitleText = (TextView) view.findViewById(R.id.custom_toolbar_title_text);
        mIndicatorImg = (ImageView) view.findViewById(R.id.custom_toolbar_title_indicator_img);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative y offset lifts the popup by dp2px(15) from the anchor's lower edge.
                showAsDropDown(view, 0, -DensityUtil.dp2px(15.0F));
            }
        });
        initPopupWindow();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    private void initPopupWindow() {
        View view = View.inflate(getContext(), R.layout.view_community_index_head, null);
        mIndexText = (TextView) view.findViewById(R.id.community_head_menu_index_text);
        mIndexImg = (ImageView) view.findViewById(R.id.community_head_menu_index_img);
        mDynamicText = (TextView) view.findViewById(R.id.community_head_menu_dynamic_text);
        mDynamicImg = (ImageView) view.findViewById(R.id.community_head_menu_dynamic_img);
        // MATCH_PARENT for width and height makes the popup cover the screen.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches and, with focus, the back key dismiss the popup; style 0 shows it
        // without a window animation.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIndicatorImg.setImageResource(R.drawable.pull_down_tip);
                if (UserUtil.isLogin()) {
                    change();
                }
            }
        });
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

                mIndicatorImg.setImageResource(R.drawable.pull_down_tip);
                if (UserUtil.isLogin()) {
                    change();
                }
                return false;
            }
        });
        view.findViewById(R.id.community_head_menu_index_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isIndex = true;
                // Dismissing here also runs the dismiss listener, which calls change() for
                // logged-in users before the change() below.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                mIndicatorImg.setImageResource(R.drawable.pull_down_tip);
                change();
            }
        });
        view.findViewById(R.id.community_head_menu_dynamic_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users keep isIndex unchanged and are sent to login with request code
                // 1001; the popup closes either way.
                if (UserUtil.isLogin()) {
                    isIndex = false;
                }
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (UserUtil.isLogin()) {
                    mIndicatorImg.setImageResource(R.drawable.pull_down_tip);
                    change();
                } else {
                    LoginActivity.start(getContext(), 1001);
                }
            }
        });
    }

    /**
     * Acts as a toggle: a call while the menu is open closes it, otherwise it opens it; the
     * indicator flips between the down and up images to match.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mIndicatorImg.setImageResource(R.drawable.pull_down_tip);
            } else {
                mPopupWindow.showAsDropDown(anchor, xoff, yoff);
                mIndicatorImg.setImageResource(R.drawable.pull_up_tip);
            }
        }

    }

    /**
     * Forces the index selection and notifies the listener even when it was already selected.
     */
    public void setSelectedIndex() {
        isIndex = true;
        change();
    }

    /**
     * The chosen entry gets the highlight color and its marker image, the other the plain color
     * and a hidden marker; the listener is called on every run, even when the selection did not
     * change.
     */
    private void change() {
        if (isIndex) {
            mTitleText.setText("社区");
            mIndicatorImg.setImageResource(R.drawable.pull_down_tip);
            mIndexText.setTextColor(Color.parseColor("#ff5346"));
            mIndexImg.setVisibility(VISIBLE);
            mDynamicText.setTextColor(Color.parseColor("#333333"));
            mDynamicImg.setVisibility(GONE);
        } else {
            mTitleText.setText("好友动态");
            mIndicatorImg.setImageResource(R.drawable.pull_down_tip);
            mIndexText.setTextColor(Color.parseColor("#333333"));
            mIndexImg.setVisibility(GONE);
            mDynamicText.setTextColor(Color.parseColor("#ff5346"));
            mDynamicImg.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onSwitchResult(isIndex);
        }
    }


    public interface OnChangeListener {
        void onSwitchResult(boolean inDex);
    }

}
