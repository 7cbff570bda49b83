/*
 * Shows a two-option filter overlay for the first index list and stores the chosen option as the
 * int preference "control_index_mix": 0 for the tb option and 1 for the all option. Picking either
 * option saves the value, hides the overlay and posts a reload event and then a close event on the
 * default EventBus. Tapping the overlay outside the options only hides it and posts the close
 * event. setData is how the overlay is opened: it makes the view visible and highlights whichever
 * option the saved preference selects.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.PreferenceStore;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

import org.greenrobot.eventbus.EventBus;

import events.FirstIndexFilterCloseEvent;
import events.FirstIndexReloadEvent;

public class FirstIndexFilterView extends BaseLayout {
    @BindView(R.id.first_index_filter_all_layout)
    public LinearLayout allLayout;
    @BindView(R.id.first_index_filter_tb_layout)
    public LinearLayout tbLayout;
    @BindView(R.id.first_index_filter_all_txt)
    public TextView allTxt;
    @BindView(R.id.first_index_filter_all_img)
    public ImageView allImg;
    @BindView(R.id.first_index_filter_tb_txt)
    public TextView tbTxt;
    @BindView(R.id.first_index_filter_tb_img)
    public ImageView tbImg;

    public FirstIndexFilterView(Context context) {
        super(context);
    }

    public FirstIndexFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_filter;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // A click on the overlay itself, outside the two option rows, dismisses it without
        // changing the preference or triggering a reload.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                EventBus.getDefault().post(new FirstIndexFilterCloseEvent());
            }
        });
        tbLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written before the events are posted, so any code that reads
                // it while handling the reload already sees the new choice.
                PreferenceStore.putInt("control_index_mix", 0);
                setVisibility(GONE);
                EventBus.getDefault().post(new FirstIndexReloadEvent());
                EventBus.getDefault().post(new FirstIndexFilterCloseEvent());
            }
        });
        allLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 is also the default that setData reads when nothing has been saved, so the all
                // option is highlighted on the first open.
                PreferenceStore.putInt("control_index_mix", 1);
                setVisibility(GONE);
                EventBus.getDefault().post(new FirstIndexReloadEvent());
                EventBus.getDefault().post(new FirstIndexFilterCloseEvent());
            }
        });
    }

    @Override
    public void setData(Object object) {
        super.setData(object);
        // The object passed in is only forwarded to the base class. This method's own work is to
        // show the overlay and restyle both options from the saved preference.
        setVisibility(VISIBLE);
        // Only an exact 0 selects the tb styling; 1, an unset value, or any other number falls
        // into the else branch and highlights the all option.
        if (PreferenceStore.getInt("control_index_mix", 1) == 0) {
            // The selected option gets red bold text and its image shown, while the other option
            // is reset to grey normal text with its image hidden, so exactly one option looks
            // active.
            tbTxt.setTextColor(Color.parseColor("#ff5346"));
            tbTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tbImg.setVisibility(VISIBLE);

            allTxt.setTextColor(Color.parseColor("#333333"));
            allTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            allImg.setVisibility(GONE);
        } else {
            tbTxt.setTextColor(Color.parseColor("#333333"));
            tbTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tbImg.setVisibility(GONE);

            allTxt.setTextColor(Color.parseColor("#ff5346"));
            allTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            allImg.setVisibility(VISIBLE);
        }
    }
}
