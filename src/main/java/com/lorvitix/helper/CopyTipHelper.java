/*
 * Keeps the most recently copied text in preferences, as JSON under "copy_tip_data", and reads a
 * few display flags from preferences. addCopyTip first checks isSameAsLatestCopyTip, then loads
 * the stored detail, puts the new tip first and writes it back through saveCopyTipDetail.
 * requestSearchDialog sends copied text to the keyword search API and hands the parsed dialog
 * detail to the caller's listener.
 */
package com.lorvitix.helper;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.activity.SearchDialogResponse;
import com.lorvitix.entity.CopyTipDetail;
import com.lorvitix.entity.CopyTipInfo;
import com.lorvitix.entity.SearchDialogDetail;
import com.lorvitix.interfaces.OnCopyTipListener;

import java.util.List;

/**
 * 处理粘贴板逻辑helper
 *
 */
public class CopyTipHelper {
    private static CopyTipHelper instance;

    private final String TAG = getClass().getSimpleName();

    private CopyTipHelper() {

    }

    public static CopyTipHelper getInstance() {
        if (instance == null) {
            synchronized (CopyTipHelper.class) {
                if (instance == null) {
                    instance = new CopyTipHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 添加粘贴tip
     */
    public void addCopyTip(String content) {
        // Empty or null content also counts as a repeat here, so nothing is stored for it.
        if (isSameAsLatestCopyTip(content)) {
            return;
        }
        CopyTipInfo tipInfo = new CopyTipInfo();
        tipInfo.setContent(content);
        CopyTipDetail copyTipDetail = getCopyTipDetail();
        // The newest tip goes to index 0 and the one after it is dropped. A stored list of one
        // therefore stays at one: ["a"] plus "b" becomes ["b","a"], then ["b"]. Only one element
        // is removed per call.
        copyTipDetail.getList().add(0, tipInfo);
        if (copyTipDetail.getList().size() > 1) {
            copyTipDetail.getList().remove(1);
        }
        saveCopyTipDetail(copyTipDetail);
    }

    /**
     * 保存复制tip，目前就存一个
     */
    public void saveCopyTipDetail(CopyTipDetail copyTipDetail) {
        // The whole detail is serialized again and replaces the previous stored value.
        String data = JsonUtil.toJson(copyTipDetail);
        PreferenceStore.putString("copy_tip_data", data);
    }

    /**
     * 获取复制信息
     */
    public CopyTipDetail getCopyTipDetail() {
        // When nothing is stored yet, the default JSON describes an empty list. The first read
        // therefore means "no tips" rather than a missing key.
        CopyTipDetail copyTipDetail = JsonUtil.parseObject(CopyTipDetail.class, PreferenceStore.getString("copy_tip_data", "{\"list\":[]}"));
        return copyTipDetail;
    }

    /**
     * 判断是否与上次重复
     */
    public boolean isSameAsLatestCopyTip(String content) {
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        List<CopyTipInfo> list = getCopyTipDetail().getList();
        // With an empty history, any non-empty content counts as new.
        if (list.size() <= 0) {
            return false;
        }
        if (content.equals(list.get(0).getContent())) {
            return true;
        }
        return false;
    }

    /**
     * 右上角搜索显示与否
     */
    public boolean isSearchHintShow() {
        // Only the stored value 1 shows the hint. The default 0 and any other number hide it.
        int searchState = PreferenceStore.getInt("control_search_hint_show", 0);
        LogUtils.log(TAG, "searchHint:" + searchState);
        if (searchState == 1) {
            return true;
        }
        return false;
    }

    /**
     * dialog 弹窗开启与否
     */
    public boolean isCopyDialogTipShow() {
        // Defaults to true, so the dialog stays on until something stores false.
        return PreferenceStore.getBoolean("copy_dialog_tip", true);
    }

    /**
     * 请求搜索弹窗
     */
    public void requestSearchDialog(String content, final OnCopyTipListener mOnCopyTipListener) {
        // The result arrives later on the callback. The listener fires only when the response
        // parses, error_code is 0 and data is present. A null listener is allowed and simply
        // skipped.
        ApiHelper.getKeywordSearch(content, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestType, String result) {

                LogUtils.log(TAG, "getSearchDialog onLoadSuccess:" + result);
                SearchDialogResponse response = JsonUtil.parseObject(SearchDialogResponse.class, result);
                if (response == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                if (response.getError_code() == 0) {
                    SearchDialogDetail detail = response.getData();
                    if (detail != null) {
                        if (mOnCopyTipListener != null) {
                            mOnCopyTipListener.onCopyTipListener(detail);
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                // Failures are only logged. The listener gets no call, so callers receive nothing
                // at all.
                LogUtils.log(TAG, "getSearchDialog onLoadFail:" + content);
            }
        });
    }
}
