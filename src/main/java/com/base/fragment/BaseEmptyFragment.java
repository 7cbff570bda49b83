/*
 * Sets up the empty-data overlay: it starts hidden, image, title and button come from overridable
 * getters, and the button forwards to onEmptyBtnClickListener.
 */
package com.base.fragment;

import android.view.View;

import com.base.interfaces.IEmptyView;
import com.base.widget.BaseEmptyView;
import com.base.widget.EmptyView;

public abstract class BaseEmptyFragment extends BaseLoadingFragment implements IEmptyView {

    @Override
    public void initBaseAfter() {
        super.initBaseAfter();
        // emptyView already exists here because initEmptyView runs before initBaseAfter.
        hideEmpty();

        getEmptyView().setImageResource(getEmptyImgResId());
        getEmptyView().setTitle(getEmptyTitleText());
        getEmptyView().setBtn(getEmptyBtnText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyBtnClickListener();
            }
        });
    }


    @Override
    public void showEmpty() {
        // Image and title are read again on every show, so values a subclass changed after setup
        // appear; the button text is set only once.
        getEmptyView().setImageResource(getEmptyImgResId());
        getEmptyView().setTitle(getEmptyTitleText());
        emptyView.showEmpty();
    }

    @Override
    public void hideEmpty() {
        emptyView.hideEmpty();
    }

    @Override
    public EmptyView getEmptyView() {
        // The cast holds while newEmptyView returns an EmptyView, as the default below does.
        return (EmptyView) emptyView;
    }

    @Override
    public BaseEmptyView newEmptyView() {
        return new EmptyView(self);
    }

    public int getEmptyImgResId() {
        return 0;
    }

    public CharSequence getEmptyTitleText() {
        return "";
    }

    public CharSequence getEmptyBtnText() {
        return "";
    }

    public void onEmptyBtnClickListener() {
    }
}
