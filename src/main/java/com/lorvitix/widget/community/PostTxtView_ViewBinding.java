/*
 * Fills PostTxtView's fifteen bound view fields from a view tree and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type through
 * ButterKnife's Utils, which fails with an exception naming the field if a view is missing or of
 * another type. unbind may be called only once: it drops its target reference first, so a second
 * call throws, and then sets every field back to null.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollListView;
import com.lorvitix.widget.emoji.EmojiTextView;

public class PostTxtView_ViewBinding implements Unbinder {
    /**
     * The bound view; it becomes null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private PostTxtView target;

    @UiThread
    public PostTxtView_ViewBinding(PostTxtView target) {
        this(target, target);
    }

    @UiThread
    public PostTxtView_ViewBinding(PostTxtView target, View source) {
        this.target = target;

        target.titleEssencePmv = Utils.findRequiredViewAsType(source, R.id.title_essence_pmv, "field 'titleEssencePmv'", PostMarkingView.class);
        target.titleQualityPmv = Utils.findRequiredViewAsType(source, R.id.title_quality_pmv, "field 'titleQualityPmv'", PostMarkingView.class);
        target.titleNewPmv = Utils.findRequiredViewAsType(source, R.id.title_new_pmv, "field 'titleNewPmv'", PostMarkingView.class);
        target.titleHotPmv = Utils.findRequiredViewAsType(source, R.id.title_hot_pmv, "field 'titleHotPmv'", PostMarkingView.class);
        target.titleQuestionPmv = Utils.findRequiredViewAsType(source, R.id.title_question_pmv, "field 'titleQuestionPmv'", PostMarkingView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.detailTxt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'detailTxt'", EmojiTextView.class);
        target.detailEssencePmv = Utils.findRequiredViewAsType(source, R.id.detail_essence_pmv, "field 'detailEssencePmv'", PostMarkingView.class);
        target.detailQualityPmv = Utils.findRequiredViewAsType(source, R.id.detail_quality_pmv, "field 'detailQualityPmv'", PostMarkingView.class);
        target.detailNewPmv = Utils.findRequiredViewAsType(source, R.id.detail_new_pmv, "field 'detailNewPmv'", PostMarkingView.class);
        target.detailHotPmv = Utils.findRequiredViewAsType(source, R.id.detail_hot_pmv, "field 'detailHotPmv'", PostMarkingView.class);
        target.detailQuestionPmv = Utils.findRequiredViewAsType(source, R.id.detail_question_pmv, "field 'detailQuestionPmv'", PostMarkingView.class);
        target.sunGoodCommodityView = Utils.findRequiredViewAsType(source, R.id.sunGoodCommodityView, "field 'sunGoodCommodityView'", SunGoodCommodityView.class);
        target.linkPostLV = Utils.findRequiredViewAsType(source, R.id.linkpost_lv, "field 'linkPostLV'", NoScrollListView.class);
        target.detailOpenTxt = Utils.findRequiredViewAsType(source, R.id.detail_open_txt, "field 'detailOpenTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostTxtView target = this.target;
        // Reading and clearing target before nulling the fields makes unbind fail fast on a second
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field references leaves the PostTxtView holding no bound child views.
        target.titleEssencePmv = null;
        target.titleQualityPmv = null;
        target.titleNewPmv = null;
        target.titleHotPmv = null;
        target.titleQuestionPmv = null;
        target.titleTxt = null;
        target.detailTxt = null;
        target.detailEssencePmv = null;
        target.detailQualityPmv = null;
        target.detailNewPmv = null;
        target.detailHotPmv = null;
        target.detailQuestionPmv = null;
        target.sunGoodCommodityView = null;
        target.linkPostLV = null;
        target.detailOpenTxt = null;
    }
}
