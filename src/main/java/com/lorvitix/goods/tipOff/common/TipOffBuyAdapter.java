/*
 * Shows each TipOffBuyInfo as an HTML-formatted line in an item_tip_off_buy row and opens the
 * related page when the line is tapped. On a tap, NotInstallTipUtil may stop the flow first.
 * Outside browse mode the code then shows a toast chosen by the item's site, and finally switches
 * on the item's type to open a detail, shop or buy-detail page. Browse mode is read from
 * PreferenceStore on each tap and replaces every navigation with the browser tip dialog.
 */
package com.lorvitix.goods.tipOff.common;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config2.AppConfig;
import app.calreria.CalreRiaHelper;
import app.calreria.JdJumper;
import app.calreria.PddJumper;
import app.calreria.UrlRouter;
import app.util.CommodityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NotInstallTipUtil;
import app.util.PreferenceStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.adapter.ItemViewHolder;
import com.lorvitix.common.bean.TipOffBuyInfo;
import com.lorvitix.dialog.BrowserTipDialog;

import java.util.List;

/**
 * <p>描述：爆料购买adapter</p>
 */

public class TipOffBuyAdapter extends BaseQuickAdapter<TipOffBuyInfo, ItemViewHolder> {
    public TipOffBuyAdapter(@Nullable List<TipOffBuyInfo> data) {
        super(R.layout.item_tip_off_buy, data);
    }

    @Override
    public void convert(ItemViewHolder helper, final TipOffBuyInfo item) {
        // A null item leaves the recycled row's previous text and listener in place.
        if (item == null) {
            return;
        }
        final TextView tipTxt = helper.getView(R.id.tip_off_buy_txt);
        tipTxt.setText(Html.fromHtml(item.getContent()));
        // A new listener is set on each bind and replaces the one from the row's previous item.
        tipTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtils.debug(TAG, "type:" + item.getType() + ",info:" + JsonUtil.toJson(item.getInfo()));

                //跳转页面前需要提醒安装
                if (NotInstallTipUtil.shouldShowInstallTipForTipOff(mContext, item)) {
                    return;
                }

                // When getInfo is null the site toasts are skipped, but the type switch still runs
                // and passes the null info on.
                if (item.getInfo() != null) {
                    String site = item.getInfo().getSite();
                    if (!PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                        // isJx is tested only inside isJd, then isPdd and then isWph are checked;
                        // a site that matches none of them shows no toast.
                        if (CommodityUtil.isJd(site)) {
                            if (CommodityUtil.isJx(site)) {
                                //极选未安装时提示安装
                                JdJumper.getInstance().showJxUninstallToast();
                            } else {
                                //京东未安装时提示安装
                                JdJumper.getInstance().showJdUninstallToast();
                            }
                        } else if (CommodityUtil.isPdd(site)) {
                            //拼多多未安装时提示安装
                            PddJumper.getInstance().showPddUninstallToast();
                        } else if (CommodityUtil.isWph(site)) {
                            //唯品会未安装时提示安装
                            UrlRouter.getInstance().showWphUninstallToast();
                        }
                    }
                }
                // Only types 1, 2, 3 and 5 navigate, with 2 and 3 sharing the shop page; any other
                // type does nothing after the toasts.
                switch (item.getType()) {
                    case 1:
                        // In browse mode the code returns after the dialog, so no page opens.
                        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                            BrowserTipDialog.showFirstTip(tipTxt.getContext());
                            return;
                        }
                        CalreRiaHelper.getInstance().openTipOffDetail(mContext, item.getInfo());
                        break;
                    case 2:
                    case 3:
                        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                            BrowserTipDialog.showFirstTip(tipTxt.getContext());
                            return;
                        }
                        CalreRiaHelper.getInstance().openTipOffShop(mContext, item.getInfo());
                        break;
                    case 5:
                        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                            BrowserTipDialog.showFirstTip(tipTxt.getContext());
                            return;
                        }
                        CalreRiaHelper.getInstance().openTipOffBuyDetail(mContext, item.getInfo());
                        break;
                }
            }
        });
    }

}
