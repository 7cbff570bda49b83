/*
 * Inflates item_ad_qa for each Q&A entry, rendering the question and the answer as HTML in their
 * two text views.
 */
package com.lorvitix.user.ad;

import androidx.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.entity.AdQaInfo;

import java.util.List;

public class AdQaAdapter extends BaseAdapter<AdQaInfo, BaseAdapterHolder> {

    public AdQaAdapter(@Nullable List<AdQaInfo> data) {
        super(R.layout.item_ad_qa, data);
    }

    @Override
    protected void convert(BaseAdapterHolder helper, AdQaInfo item) {
        TextView itemAdQaTitleTxt = helper.getView(R.id.item_ad_qa_title_txt);
        // Adding "" turns each field into a String before HTML parsing, so a null question or
        // answer does not throw here.
        itemAdQaTitleTxt.setText(Html.fromHtml(item.getQ() + ""));
        TextView itemAdQaDescTxt = helper.getView(R.id.item_ad_qa_desc_txt);
        itemAdQaDescTxt.setText(Html.fromHtml(item.getA() + ""));
    }
}
