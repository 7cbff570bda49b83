/*
 * Reads the clipboard after a short delay and, when the text differs from the latest recorded tip,
 * asks CopyTipHelper for a search result and shows one of three dialogs for it. A CopyTipEvent
 * naming this activity's class starts the check, but only in subclasses whose isOpenCopyDialog
 * returns true, and browse mode turns it off entirely. showCopyTipDialog keeps at most one of its
 * three dialogs visible: a new comparison dialog is built each time one is chosen, while the
 * CopyTipDialog instance is built once and reused.
 */
package com.lorvitix.common.activity;

import android.os.Handler;
import android.text.TextUtils;

import app.config2.AppConfig;
import app.util.ClipboardUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.dialog.CopyTipDialog;
import com.lorvitix.dialog.PddBiJiaCopyDialog;
import com.lorvitix.dialog.TaoBaoBiJiaCopyDialog;
import com.lorvitix.entity.SearchDialogDetail;
import com.lorvitix.event.CopyTipEvent;
import com.lorvitix.helper.CopyTipHelper;
import com.lorvitix.interfaces.OnCopyTipListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * 复制关键字查找重写基类
 */

public abstract class ExtraCopyTipDialogBaseActivity<T extends IBasePresenter>
        extends ExtraSkipDialogBaseActivity<T> {
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity; it delays the clipboard read by 500 ms.
     */
    private final Handler copyTipPostHandler = new Handler();
    /**
     * Built on first use in showCopyTipDialog and then kept; later results only refresh it through
     * setContent.
     */
    public CopyTipDialog copyTipDialog;
    private TaoBaoBiJiaCopyDialog tbBiJiaDialog;
    private PddBiJiaCopyDialog pddBiJiaDialog;

    /**
     * 处理复制关键字进行搜索
     */
    public void dealCopyDialog() {
        // Browse mode suppresses the copy search; an unset preference counts as false.
        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
            return;
        }
        try {
            copyTipPostHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rechecked inside the delayed task because the activity may finish during the
                    // 500 ms wait.
                    if (isFinishing()) return;
                    try {
                        CharSequence input = ClipboardUtil.getClipboardText(self);
                        if (!TextUtils.isEmpty(input)) {
                            final String content = input.toString();
                            if (content != null && !TextUtils.isEmpty(content.trim())) {
                                LogUtils.debug(TAG, "dealCopyDialog content：" + content);
                                //判断是否有相同的值
                                if (!CopyTipHelper.getInstance().isSameAsLatestCopyTip(content)) {
                                    // addCopyTip runs before requestSearchDialog, so the text is
                                    // recorded whether or not the request ever answers.
                                    CopyTipHelper.getInstance().addCopyTip(content);
                                    CopyTipHelper.getInstance()
                                            .requestSearchDialog(content, new OnCopyTipListener() {
                                                @Override
                                                public void onCopyTipListener(SearchDialogDetail searchDialogDetail) {
                                                    // A result carrying goods info is always shown;
                                                    // without it, the plain tip dialog appears only when
                                                    // both isSearchHintShow and isCopyDialogTipShow are
                                                    // true.
                                                    if (searchDialogDetail.getInfo() != null) {
                                                        showCopyTipDialog(searchDialogDetail);
                                                    } else {
                                                        if (CopyTipHelper.getInstance().isSearchHintShow()) {
                                                            LogUtils.debug(TAG, "dealCopyDialog open");
                                                            if (CopyTipHelper.getInstance().isCopyDialogTipShow()) {
                                                                showCopyTipDialog(searchDialogDetail);
                                                            }
                                                        } else {
                                                            LogUtils.debug(TAG, "dealCopyDialog close");
                                                        }
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }, 500);
        } catch (Exception e) {
        }
    }


    @Subscribe
    public void onEvent(CopyTipEvent event) {
        // contains rather than equals, so any event name that embeds this class's simple name
        // matches, e.g. "com.x.HomeActivity" matches a subclass named HomeActivity.
        if (event.getActivityName().contains(getClass().getSimpleName())) {
            LogUtils.debug(TAG, "CopyTipEvent name:" + getClass().getSimpleName());
            if (isFinishing()) return;
            // By default this returns here, so events are ignored unless a subclass overrides
            // isOpenCopyDialog to return true.
            if (!isOpenCopyDialog()) return;
            dealCopyDialog();
        }
    }


    /**
     * 显示复制提示或比价弹框
     *
     * @param searchDialogDetail
     */
    public void showCopyTipDialog(SearchDialogDetail searchDialogDetail) {
        // With a null detail or a finishing activity, nothing is shown or dismissed.
        if (searchDialogDetail == null || isFinishing()) return;
        // Both comparison dialogs are dismissed first so a new result never stacks on an old one;
        // their fields are replaced only when that branch builds a new one.
        if (tbBiJiaDialog != null && tbBiJiaDialog.isShowing()) {
            tbBiJiaDialog.dismiss();
        }
        if (pddBiJiaDialog != null && pddBiJiaDialog.isShowing()) {
            pddBiJiaDialog.dismiss();
        }
        // Priority is tb_bijia with info, then pdd_bijia, then the plain CopyTipDialog; e.g. a
        // detail with tb_bijia but null info falls through to the pdd_bijia check.
        if (searchDialogDetail.getTb_bijia() != null && searchDialogDetail.getInfo() != null) {
            if (copyTipDialog != null && copyTipDialog.isShowing()) {
                copyTipDialog.dismiss();
            }
            tbBiJiaDialog = new TaoBaoBiJiaCopyDialog(this);
            // Taken only when getInfo() is non-null, because the comparison is written into it.
            searchDialogDetail.getInfo().setBijia(searchDialogDetail.getTb_bijia());
            tbBiJiaDialog.showCommodity(searchDialogDetail.getInfo());
        } else if (searchDialogDetail.getPdd_bijia() != null) {
            if (copyTipDialog != null && copyTipDialog.isShowing()) {
                copyTipDialog.dismiss();
            }
            pddBiJiaDialog = new PddBiJiaCopyDialog(this);
            pddBiJiaDialog.show(searchDialogDetail.getPdd_bijia(), searchDialogDetail.getPdd_bijia().getGoods());
        } else {
            // First call creates and shows; later calls update the content and call show only when
            // the dialog is hidden.
            if (copyTipDialog == null) {
                copyTipDialog = new CopyTipDialog(self);
                copyTipDialog.show(searchDialogDetail);
            } else {
                copyTipDialog.setContent(searchDialogDetail);
                if (!copyTipDialog.isShowing()) {
                    copyTipDialog.show(searchDialogDetail);
                }
            }
        }
    }

    /**
     * 是否开启复制搜索，默认为false
     *
     * @return
     */
    public boolean isOpenCopyDialog() {
        // Subclasses opt in by returning true; onEvent reads this on every CopyTipEvent.
        return false;
    }
}
