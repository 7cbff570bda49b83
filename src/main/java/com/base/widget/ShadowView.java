/*
 * Layout on BaseLayout showing one ImageView whose background comes from the shadow_type XML
 * attribute.
 */
package com.base.widget;

import com.lorvitix.widget.BaseLayout;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.base.R;

public class ShadowView extends BaseLayout {
    @BindView(R.id.shadow_img)
    public ImageView shadowImg;

    public ShadowView(Context context) {
        super(context);
    }

    @Override
    public void setData(Object object) {

    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Views made in code pass no attributes and keep their layout background. shadowImg must
        // already be bound when this runs.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowView, 0, 0);
            int shadowType = a.getInt(R.styleable.ShadowView_shadow_type, 0);
            // Type 0, also the default when the attribute is absent, selects shape_shadow and 1
            // selects shape_shadow_bottom. Any other value leaves the background as it is.
            if (shadowType == 0) {
                shadowImg.setBackgroundResource(R.drawable.shape_shadow);
            }
            if (shadowType == 1) {
                shadowImg.setBackgroundResource(R.drawable.shape_shadow_bottom);
            }
            a.recycle();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_shadow;
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
