/*
 * Placeholder panel that inflates its own layout into itself, binds a primary tip, a secondary tip
 * and an image, and shows or hides them per call. Callers use show to fill all three parts and
 * make the panel visible, setTipTxt to change only the first tip, and hide to collapse the panel.
 * An empty string or a non-positive image id hides that part instead of showing it blank.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class EmptyView extends FrameLayout {
    private View view;
    @BindView(R.id.empty_tip_txt)
    public TextView tipTxt;
    @BindView(R.id.empty_tip2_txt)
    public TextView tip2Txt;
    @BindView(R.id.empty_img)
    public ImageView img;

    public EmptyView(@NonNull Context context) {
        super(context);
        init();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With this as the root, the layout is attached to the view and View.inflate returns the
        // root, so view refers to this panel itself and show and hide toggle the whole panel.
        view = View.inflate(getContext(), R.layout.view_empty, this);
        // Must follow the inflate, since the bound ids exist only once the layout has been
        // attached.
        ButterKnife.bind(this, view);
    }

    public void setTipTxt(String tipTxt1) {
        if (TextUtils.isEmpty(tipTxt1)) {
            tipTxt.setVisibility(GONE);
        } else {
            tipTxt.setText(tipTxt1);
            tipTxt.setVisibility(VISIBLE);
        }
    }

    public void show(String tipTxt1, String tip2Txt1, int imgResourceId) {
        if (TextUtils.isEmpty(tipTxt1)) {
            tipTxt.setVisibility(GONE);
        } else {
            tipTxt.setText(tipTxt1);
            tipTxt.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(tip2Txt1)) {
            tip2Txt.setVisibility(GONE);
        } else {
            tip2Txt.setText(tip2Txt1);
            tip2Txt.setVisibility(VISIBLE);
        }
        // Resource ids are positive, so 0 or any negative value means no image, and the image is
        // removed from layout with GONE.
        if (imgResourceId > 0) {
            img.setImageResource(imgResourceId);
            img.setVisibility(VISIBLE);
        } else {
            img.setVisibility(GONE);
        }
        // Visibility is restored last, so a panel hidden earlier reappears with its new content
        // already set.
        view.setVisibility(VISIBLE);
    }

    public void hide() {
        view.setVisibility(GONE);
    }
}
