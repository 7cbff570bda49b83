/*
 * Shows a number with a caption beneath or beside it. The caption is read once, in initView, from
 * the first attribute of the MineTopNumView styleable in XML; a view built without attributes gets
 * an empty caption. setData replaces only the number text. Both text views are assigned by
 * MineTopNumView_ViewBinding.
 */
package com.lorvitix.main.mine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

public class MineTopNumView extends BaseLayout<String> {

    @BindView(R.id.top_num_din_txt)
    public TextView topNumDinTxt;
    @BindView(R.id.top_num_tip_txt)
    public TextView topNumTipTxt;

    public MineTopNumView(Context context) {
        super(context);
    }

    public MineTopNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineTopNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mine_top_num;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        String num_tip = "";
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MineTopNumView, 0, 0);
            // If the attribute is not set in XML, getString returns null and the caption is shown
            // empty. The TypedArray is recycled right after the read because it is a shared,
            // pooled object.
            num_tip = a.getString(0);
            a.recycle();
        }
        topNumTipTxt.setText(num_tip);
    }

    @Override
    public void setData(String num_din) {
        super.setData(num_din);
        // String concatenation turns any value into text, so a null argument is shown as the four
        // letters null.
        topNumDinTxt.setText("" + num_din);
    }
}
