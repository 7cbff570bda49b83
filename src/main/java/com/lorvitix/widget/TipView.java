/*
 * A tip box with a title and an optional detail line, which hides itself when there is no title.
 * onCreateView picks the layout to inflate, either one named by an XML attribute or the default
 * view_tip. The setData methods then fill the two TextViews and toggle visibility.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.R;

/**
 * 提示框View，单个显示和标题加内容详情
 */
public class TipView extends ExtraBaseCustomLayout<String> {
    @BindView(R.id.tip_title_txt)
    public TextView tipTitleTxt;
    @BindView(R.id.tip_detail_txt)
    public TextView tipDetailTxt;

    public TipView(Context context) {
        super(context);
    }

    public TipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if(attrs != null){
            // Only index 0 of R.styleable.TipView is read; it names an alternative layout
            // resource.
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TipView);
            if(attributes.hasValue(0)){
                mLayoutResId = attributes.getResourceId(0, 0);
            }
            attributes.recycle();
        }
        View view = null;
        // An id of zero means no alternative was given, so view_tip is used; this is passed as
        // parent for layout params but the view is not attached.
        if(mLayoutResId > 0){
            view = LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        }else{
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_tip, this, false);
        }
        return view;
    }

    public void setData(String title, String detail){
        // An empty or null title hides the whole box, whatever detail holds.
        if(TextUtils.isEmpty(title)){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            // Title and detail are parsed as HTML, so markup in them is rendered.
            tipTitleTxt.setText(Html.fromHtml(title));
            if(TextUtils.isEmpty(detail)){
                tipDetailTxt.setVisibility(GONE);
            }else{
                tipDetailTxt.setVisibility(VISIBLE);
                tipDetailTxt.setText(Html.fromHtml(detail));
            }
        }
    }

    @Override
    public void setData(String info) {
        super.setData(info);
        if(TextUtils.isEmpty(info)){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            // Shown as plain text, not HTML; the detail line keeps its previous state.
            tipTitleTxt.setText(""+info);
        }
    }
}
