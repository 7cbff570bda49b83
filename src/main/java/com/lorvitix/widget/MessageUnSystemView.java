package com.lorvitix.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class MessageUnSystemView extends RelativeLayout {
    @BindView(R.id.message_txt)
    public TextView messageTxt;

    public MessageUnSystemView(Context context) {
        super(context);
        init(context);
    }

    public MessageUnSystemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageUnSystemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.view_messageunsystem, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setMessageUnSystem(String content) {
        messageTxt.setText(Html.fromHtml(content));
    }
}
