/*
 * Shows a floating image bound to a RebateSkipInfo and hides itself when there is no data or the
 * data's stop time has passed. setData makes the view visible only once the image has finished
 * loading, and a click anywhere on the view hands that data to CommonUtil.handleRebateSkip.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.CommonUtil;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.RebateSkipInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

public class FloatingView extends ExtraBaseCustomLayout<RebateSkipInfo>  {
    /**
     * Filled by FloatingView_ViewBinding, so whichever layout onCreateView inflates must contain
     * close_img and floating_img.
     */
    @BindView(R.id.close_img)
    public ImageView closeImg;
    @BindView(R.id.floating_img)
    public ImageView floatingImg;

    public FloatingView(Context context) {
        super(context);
    }

    public FloatingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    /**
     * Uses the layout from index 0 of the FloatingView styleable when it is set, otherwise
     * view_floating; the inflated view is returned without being attached.
     */
    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FloatingView);
            if (ta.hasValue(0)) {
                // When the attribute is absent, a value already in mLayoutResId is kept, and 0 or
                // less falls back to view_floating.
                mLayoutResId = ta.getResourceId(0, 0);
            }
            ta.recycle();
        }
        return mLayoutResId > 0 ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false)
                : LayoutInflater.from(getContext()).inflate(R.layout.view_floating, this, false);
    }
    @Override
    public void setData(final RebateSkipInfo data) {
        super.setData(data);
        if (data==null){
            setVisibility(GONE);
            return;
        }
        // Stop time is in seconds; the long literal makes the product a long number of
        // milliseconds, e.g. 1,000 becomes 1,000,000, before it is compared with the clock.
        long timeStamp=data.getStop_timestamp()*1000L;
        if (timeStamp<System.currentTimeMillis()){
            setVisibility(GONE);
            return;
        }
        // Nothing is made visible here; the view turns VISIBLE only in onLoadingComplete, so after
        // a failed or cancelled load it keeps its previous visibility.
        ImageLoaderHelper2.getInstance().displayFull(data.getPic(),floatingImg,0,0, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    setVisibility(VISIBLE);

                }catch (Exception e){

                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        },true);
        // The listener closes over this data, so each setData call replaces it with one for the
        // latest data.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.handleRebateSkip(getContext(),data);
            }
        });
    }

    /**
     * This class sets no listener on the close image; whoever holds the view attaches one through
     * this getter.
     */
    public ImageView getCloseImg() {
        return closeImg;
    }
}
