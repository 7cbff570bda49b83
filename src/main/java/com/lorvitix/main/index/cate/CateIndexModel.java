/*
 * Loads one page of category goods for the presenter. list reads the secondary sort, sort, sort
 * type and page from the presenter, builds the request URL and issues a GET through
 * LoadServiceHelper. The callback turns the raw text into a CateBean and reports to the listener
 * through either loadSuccess or loadFailure. Results that arrive once the listener's view is
 * unavailable are dropped.
 */
package com.lorvitix.main.index.cate;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.model.BaseModel;
import com.lorvitix.R;
import com.lorvitix.common.bean.CateBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;

/**
 * 分类页 Model
 */

public class CateIndexModel extends BaseModel<ICateIndexContract.Presenter> implements ICateIndexContract.Model
{
    public CateIndexModel(ICateIndexContract.Presenter presenter)
    {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<CateBean> onLoadedListener)
    {
        String secondSort = presenter.getSecond_sort();
        String sort = presenter.getSort();
        String type = presenter.getSort_type();
        int page = presenter.getPage();
        // The URL helper takes the page second, between the secondary sort and the sort field, not
        // in the order the values were read.
        String cateUrl = UrlConfig.getInstance().getTypeGoodsUrl(secondSort, page, sort, type);
        LoadServiceHelper.getInstance().loadWithServerIdGet(cateUrl, new LoadServiceHelper.OnloadDataListener()
        {
            @Override
            public void onLoadSuccess(int what, String result)
            {
                // Dropping the result here means no toast is shown and no listener method runs for
                // a view that is no longer usable.
                if (onLoadedListener != null && onLoadedListener.isViewUnavailable())
                    return;
                // For an empty or unparsable response, a toast is shown and the listener gets
                // loadFailure.
                if (TextUtils.isEmpty(result))
                {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    onLoadedListener.loadFailure(new Exception("empty response"));
                    return;
                }
                // A null from parseObject is handled the same way as an empty body.
                CateBean cateBean = JsonUtil.parseObject(CateBean.class, result);
                if (cateBean == null)
                {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    onLoadedListener.loadFailure(new Exception("unparsable response"));
                    return;
                }
                // When the server reports failure, its error message is shown and the listener
                // gets loadFailure.
                if (cateBean.isSuccess())
                    onLoadedListener.loadSuccess(cateBean);
                else
                {
                    ToastUtil.showToast(cateBean.getError_message());
                    onLoadedListener.loadFailure(new Exception(cateBean.getError_message()));
                }
            }

            @Override
            public void onLoadFail(Throwable ex, String cause)
            {
                if (onLoadedListener != null && onLoadedListener.isViewUnavailable())
                    return;
                // Transport failures pass the throwable straight to the listener with no toast;
                // the cause text is not used.
                onLoadedListener.loadFailure(ex);
            }
        });
    }
}
