/*
 * Shows an authorization prompt with an HTML title, an HTML description and a go button that
 * dismisses the dialog and passes a link and a schema URL to PddJumper. Four entry methods each
 * read title, desc, url and schema_url from a different data bean and pass them to showAuth, which
 * fills the views, rebinds the go button and shows the dialog. The close area only dismisses. The
 * bound views must already be set, as PddAuthDialog_ViewBinding does, before initUI or showAuth
 * runs.
 */
package com.lorvitix.common.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util2.DensityUtil;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsLinkData;
import com.lorvitix.common.bean.JYHShareData;
import com.lorvitix.common.bean.PddAuthData;
import com.lorvitix.common.bean.TipOffCopyData;

import app.calreria.PddJumper;

public class PddAuthDialog extends BaseNoneDialog {

    @BindView(R.id.dialog_pdd_auth_close_layout)
    public RelativeLayout dialogPddAuthCloseLayout;
    @BindView(R.id.dialog_pdd_auth_title_txt)
    public TextView dialogPddAuthTitleTxt;
    @BindView(R.id.dialog_pdd_auth_content_txt)
    public TextView dialogPddAuthContentTxt;
    @BindView(R.id.dialog_pdd_auth_go_txt)
    public TextView dialogPddAuthGoTxt;

    public PddAuthDialog(Context context) {
        super(context);
    }

    @Override
    public int getDialogWidth() {
        return DensityUtil.dpToPx(300.0F);
    }

    @Override
    public int getBackground() {
        // Returns 0 rather than a drawable id, unlike SkipTaoBaoDialog, which supplies
        // R.drawable.shape_skip_bg.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pdd_auth;
    }

    @Override
    public void initUI() {
        dialogPddAuthCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null pddAuthData throws NullPointerException at the first getter, before anything is
     * shown.
     */
    public void showPddAuth(PddAuthData pddAuthData) {
        showAuth(pddAuthData.getTitle(), pddAuthData.getDesc(), pddAuthData.getUrl(), pddAuthData.getSchema_url());
    }

    public final void showAuth(String title, String desc, final String url, final String schemaUrl) {
        // An empty or null title leaves whatever text the view already shows, including text from
        // an earlier showAuth call.
        if (!TextUtils.isEmpty(title)) {
            dialogPddAuthTitleTxt.setText(Html.fromHtml(title));
        }
        if (!TextUtils.isEmpty(desc)) {
            dialogPddAuthContentTxt.setText(Html.fromHtml(desc));
        }
        // The listener is replaced on every call, so it always opens the url and schemaUrl from
        // the most recent call.
        dialogPddAuthGoTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PddJumper.getInstance().openPddLink(getContext(), url, schemaUrl);
            }
        });
        show();
    }

    public void showGoodsLinkAuth(GoodsLinkData goodsLinkData) {
        showAuth(goodsLinkData.getTitle(), goodsLinkData.getDesc(), goodsLinkData.getUrl(), goodsLinkData.getSchema_url());
    }

    public void showJyhShareAuth(JYHShareData data) {
        showAuth(data.getTitle(), data.getDesc(), data.getUrl(), data.getSchema_url());
    }

    public void showTipOffCopyAuth(TipOffCopyData data) {
        showAuth(data.getTitle(), data.getDesc(), data.getUrl(), data.getSchema_url());
    }
}
