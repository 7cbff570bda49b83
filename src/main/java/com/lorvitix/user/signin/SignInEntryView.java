/*
 * Compound view for one sign-in entry row: an icon, title, detail and tip texts, a message view
 * and an optional corner image. Texts and icon can come from XML attributes when the layout
 * inflates, or later from show, which loads images by URL through ImageLoaderHelper2. The corner
 * image depends on two pieces of state, a show flag and a URL, and updateCorner recomputes its
 * visibility whenever either one changes.
 */
package com.lorvitix.user.signin;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.helper.ImageLoaderHelper2;

public class SignInEntryView extends BaseLayout {
    @BindView(R.id.sign_in_entry_img)
    public ImageView signInEntryImg;
    @BindView(R.id.sign_in_entry_title_txt)
    public TextView signInEntryTitleTxt;
    @BindView(R.id.sign_in_entry_detail_txt)
    public TextView signInEntryDetailTxt;
    @BindView(R.id.sign_in_entry_tip_txt)
    public TextView signInEntryTipTxt;
    @BindView(R.id.sign_in_entry_msg_view)
    public View signInEntryMsgView;
    @BindView(R.id.sign_in_entry_tip_img)
    public ImageView signInEntryTipImg;

    /**
     * Both corner fields start off or empty, so the corner image stays gone until
     * setCornerShow(true) and a non-empty URL have both been supplied, in either order.
     */
    private boolean corner_show = false;
    private String corner_url = "";

    public SignInEntryView(Context context) {
        super(context);
    }

    public SignInEntryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInEntryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getSignInEntryMsgView() {
        return signInEntryMsgView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_sign_in_entry;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // These defaults mean a view inflated without attributes, or with one attribute missing,
        // keeps whatever text and image its layout already declares.
        String title = "";
        String desc = "";
        String tip = "";
        int imgId = 0;
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SignInEntryView, 0, 0);
            title = a.getString(R.styleable.SignInEntryView_sign_in_entry_title);
            desc = a.getString(R.styleable.SignInEntryView_sign_in_entry_desc);
            tip = a.getString(R.styleable.SignInEntryView_sign_in_entry_tip);
            // A missing image attribute yields 0, which the imgId > 0 check below treats as no
            // image.
            imgId = a.getResourceId(R.styleable.SignInEntryView_sign_in_entry_img, 0);
            // The TypedArray must be recycled only after the last attribute has been read.
            a.recycle();
        }
        if (!TextUtils.isEmpty(title)) {
            signInEntryTitleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            signInEntryDetailTxt.setText(desc);
        }
        if (!TextUtils.isEmpty(tip)) {
            signInEntryTipTxt.setText(tip);
        }
        if (imgId > 0) {
            signInEntryImg.setImageResource(imgId);
        }
    }

    public void setCornerShow(boolean corner_show) {
        this.corner_show = corner_show;
        updateCorner();
    }

    /**
     * The corner is visible only when the flag is on and a URL is present; for example,
     * setCornerShow(true) with a null or empty corner_url still hides it.
     */
    private void updateCorner() {
        if (corner_show) {
            if (TextUtils.isEmpty(corner_url)) {
                signInEntryTipImg.setVisibility(GONE);
            } else {
                signInEntryTipImg.setVisibility(VISIBLE);
                ImageLoaderHelper2.getInstance().displayWithLoadingListener(corner_url, signInEntryTipImg);
            }
        } else {
            signInEntryTipImg.setVisibility(GONE);
        }
    }

    public void show(String img, String title, String desc, String tip) {
        // Passes a null corner URL, so this form always leaves the corner image hidden.
        show(img, title, desc, tip, null);
    }

    /**
     * Unlike initView, this overwrites the icon and all three texts unconditionally, and it
     * replaces corner_url even with null before updateCorner re-evaluates visibility.
     */
    public void show(String img, String title, String desc, String tip, String corner_url) {
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(img, signInEntryImg);
        signInEntryTitleTxt.setText(title + "");
        signInEntryDetailTxt.setText(desc + "");
        signInEntryTipTxt.setText(tip + "");
        this.corner_url = corner_url;
        updateCorner();
    }
}
