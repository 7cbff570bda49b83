/*
 * Header view that shows an editor's nickname, introduction and two counts. init inflates the
 * layout into this view and binds its four text views with ButterKnife; setData then fills them
 * from an HWSEditorDetail.
 */
package com.lorvitix.widget.hws;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.HWSEditorDetail;

public class HWSHomeDetailHeadView extends LinearLayout{
    @BindView(R.id.nick_txt)
    TextView nickTxt;
    @BindView(R.id.intro_txt)
    TextView introTxt;
    @BindView(R.id.hws_count_txt)
    TextView countTxt;
    @BindView(R.id.hws_favorite_txt)
    TextView favoriteTxt;

    public HWSHomeDetailHeadView(Context context) {
        // Every constructor leads to the two-argument one, so the style arguments are dropped and
        // init runs exactly once.
        this(context, null);
    }

    public HWSHomeDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HWSHomeDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public HWSHomeDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs);
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attached directly, so the layout root becomes a child of this view. Binding must follow
        // inflation, or the fields stay null.
        View view = inflater.inflate(R.layout.view_hws_home_detail_head, this, true);

        ButterKnife.bind(this , view);
    }

    /**
     * A null detail leaves the earlier text in place; a null field shows as empty text.
     */
    public void setData(HWSEditorDetail detail){
        if(detail == null){
            return;
        }

        nickTxt.setText(detail.getEditor_name());
        introTxt.setText(detail.getIntro());
        countTxt.setText(detail.getHws_count());
        favoriteTxt.setText(detail.getFavs_count());
    }
}
