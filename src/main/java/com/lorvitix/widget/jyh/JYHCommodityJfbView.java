/*
 * Shows a numeric value in a bound row, or a fallback text when the value is zero. Each
 * constructor inflates the same layout and binds its three views, so setJYHJfb can be called right
 * after construction.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class JYHCommodityJfbView extends LinearLayout {

    @BindView(R.id.jfb_txt)
    public TextView jfbTxt;
    @BindView(R.id.jfb_layout)
    public LinearLayout jfbLayout;
    @BindView(R.id.nojfb_txt)
    public TextView noJfbTxt;

    public JYHCommodityJfbView(Context context) {
        super(context);
        init(context);
    }

    public JYHCommodityJfbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHCommodityJfbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates without attaching (false) so the layout's own root is kept, binds the fields
     * against that root, then adds it as the only child.
     */
    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_jyhcommodity_jfb, this, false);
        ButterKnife.bind(this, root);
        this.addView(root);
    }

    public void setJYHJfb(int jfb) {
        // Zero alone selects the fallback text. Any other value, negative included, shows the row;
        // for example, 25 sets the text to 25.
        if (jfb == 0) {
            jfbLayout.setVisibility(GONE);
            noJfbTxt.setVisibility(VISIBLE);
        } else {
            jfbLayout.setVisibility(VISIBLE);
            noJfbTxt.setVisibility(GONE);
            jfbTxt.setText(jfb + "");
        }
    }
}
