/*
 * A confirmation dialog fragment whose title, message, button labels, listeners, colors, sizes and
 * cancel behavior are stored by setters and read only in onCreateView, so each setter must be
 * called before the view is created. onCreateView inflates the layout, binds its views, and
 * applies the stored state, hiding the title and any button whose text is empty. Tapping either
 * button cancels the dialog first and then calls the matching listener, if one is set. onResume
 * fixes the window width at 270 dp.
 */
package com.lorvitix.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util2.DensityUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.fragment.BaseDialogFragment;

import com.klinker.android.link_builder.TouchableMovementMethod;

/**
 * 弹出对话框
 *
 */
public class ConfirmDialog extends BaseDialogFragment {
    /**
     * Simple class name, used both as the log tag and as the fragment tag passed to show.
     */
    private final String TAG = getClass().getSimpleName();
    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;
    private CharSequence mTitle;
    private CharSequence mMessage;
    /**
     * Only setNegativeButton turns this on, so a dialog with just a positive button has no
     * divider.
     */
    private boolean isShowDivider = false;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private int gravity = Gravity.CENTER;
    @ColorRes
    private int mTitleColor = R.color.dialog_title_normal_color;
    @ColorRes
    private int positiveButtonTextColor = 0;
    @ColorRes
    private int negativeButtonTextColor = 0;
    private CharSequence positive, negative;
    /**
     * Sizes go to TextView.setTextSize(float), which reads them as sp; the setters reject values
     * below 8.
     */
    private float titleSize = 17.0f;
    private float mMsgTextSize = 16;

    /**
     * These fields are filled when ButterKnife.bind runs in onCreateView and stay null before
     * that.
     */
    @BindView(R.id.dialog_confirm_title)
    public TextView mTitleText;
    @BindView(R.id.dialog_confirm_content)
    public TextView mMsgText;
    @BindView(R.id.dialog_confirm_negative_btn)
    public Button mNegativeBtn;
    @BindView(R.id.dialog_confirm_positive_btn)
    public Button mPositiveBtn;
    @BindView(R.id.dialog_confirm_divider_view)
    public View mDividerView;

    @OnClick({R.id.dialog_confirm_negative_btn, R.id.dialog_confirm_positive_btn})
    public void onClick(View view) {
        // Cancelling before the switch means the dialog is already closing when either listener
        // runs.
        getDialog().cancel();
        switch (view.getId()) {
            case R.id.dialog_confirm_negative_btn:
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClicked();
                }
                break;
            case R.id.dialog_confirm_positive_btn:
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClicked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before the
        // layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own background define the dialog's
        // visible shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        ButterKnife.bind(this, view);
        // Back-key blocking applies only when not cancelable: returning true for KEYCODE_BACK
        // consumes both its down and up events, while other keys return false and pass on.
        if (!cancelable) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // 不可取消屏蔽返回键
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        // A null or empty title hides the title view, so its size and color are applied only when
        // it is shown.
        if (TextUtils.isEmpty(mTitle)) {
            mTitleText.setVisibility(View.GONE);
        } else {
            mTitleText.setText(mTitle);
            mTitleText.setTextSize(titleSize);
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setTextColor(getResources().getColor(mTitleColor));
        }
        // With an empty message the text view keeps the layout's default text, gravity and size.
        if (!TextUtils.isEmpty(mMessage)) {
            mMsgText.setText(mMessage);
            mMsgText.setGravity(gravity);
            mMsgText.setTextSize(mMsgTextSize);
            // TouchableMovementMethod makes clickable spans inside the message respond to touches.
            mMsgText.setMovementMethod(TouchableMovementMethod.getInstance());
        }
        if (isShowDivider) {
            mDividerView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
        }
        // Each button is shown only with a non-empty label, and its color is changed only when a
        // nonzero resource id was set.
        if (!TextUtils.isEmpty(positive)) {
            mPositiveBtn.setText(positive);
            mPositiveBtn.setVisibility(View.VISIBLE);
            if (positiveButtonTextColor != 0) {
                mPositiveBtn.setTextColor(getResources().getColor(positiveButtonTextColor));
            }
        } else {
            mPositiveBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negative)) {
            mNegativeBtn.setText(negative);
            mNegativeBtn.setVisibility(View.VISIBLE);
            if (negativeButtonTextColor != 0) {
                mNegativeBtn.setTextColor(getResources().getColor(negativeButtonTextColor));
            }
        } else {
            mNegativeBtn.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is 270 dp converted to pixels and height wraps the content; this is set in
        // onResume, where the dialog window exists.
        getDialog().getWindow().setLayout(DensityUtil.dipToPx(270.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setMessageTextSize(float size) {
        // Sizes below 8 show a toast and keep the previous value; for example 7.5 is rejected and
        // 8 is accepted.
        if (size < 8) {
            ToastUtil.showToast("字体太小，请设置合理的字体大小");
            return;
        }
        this.mMsgTextSize = size;
    }

    public void setNegativeButton(CharSequence btn, OnNegativeListener l) {
        this.negative = btn;
        this.mOnNegativeListener = l;
        // Setting a negative button also enables the divider between the two buttons.
        isShowDivider = true;
    }

    public void setPositiveButton(CharSequence btn, OnPositiveListener l) {
        this.positive = btn;
        this.mOnPositiveListener = l;
    }

    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }

    public void setTitleSize(float size) {
        if (size < 8) {
            ToastUtil.showToast("字体太小，请设置合理的字体大小");
            return;
        }
        this.titleSize = size;
    }

    /**
     * 显示dailog
     */
    public void show(AppCompatActivity activity) {
        // A fragment that is already added only logs, so calling show twice does not add a second
        // copy.
        if (isAdded()) {
            LogUtils.info(TAG, "已经显示，忽略....");
        } else {
            show(activity.getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Sets the title and its color resource together; the same result as calling setTitle and then
     * setTitleColor.
     */
    @Deprecated
    public void setTitle(CharSequence title, @ColorRes int titleColor) {
        this.mTitle = title;
        this.mTitleColor = titleColor;
    }

    public void cancel() {
        // Requires the dialog to exist, so this is meant for use while the fragment is showing.
        getDialog().cancel();
    }

    /**
     * default is true. If true then the dialog can be canceled by clicking back
     * key.
     */
    @Override
    public void setCancelable(boolean flag) {
        // The field is stored and passed to the fragment. It reaches the Dialog in onCreateView,
        // where false also turns on back-key blocking.
        super.setCancelable(flag);
        cancelable = flag;
    }

    /**
     * default is true. If true then the dialog can be canceled by clicking
     * outside the window.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        // Read only in onCreateView, where it is passed to the Dialog.
        canceledOnTouchOutside = flag;
    }

    /**
     * default is Gravity.CENTER. Sets the gravity for the message textview,
     * e.g. Gravity.CENTER, Gravity.LEFT, etc.
     */
    public void setGravity(int textGravity) {
        // Applied to the message view only when the message is non-empty.
        this.gravity = textGravity;
    }

    public void setMessage(CharSequence msg) {
        this.mMessage = msg;
    }

    /**
     * Use R.color instead.
     */
    public void setNegativeButtonTextColor(@ColorRes int color) {
        // Pass 0 to keep the layout's button color.
        this.negativeButtonTextColor = color;
    }

    public void setPositiveButtonTextColor(@ColorRes int color) {
        this.positiveButtonTextColor = color;
    }

    /**
     * Use R.color instead.
     */
    public void setTitleColor(@ColorRes int titleColor) {
        this.mTitleColor = titleColor;
    }


    /**
     * Called after the dialog has been cancelled, from onClick.
     */
    public interface OnPositiveListener {
        void onClicked();
    }

    public interface OnNegativeListener {
        void onClicked();
    }

}
