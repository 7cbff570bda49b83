/*
 * Feeds a channel goods list through the shared extra-list presenter base, with the model from
 * createModel doing every fetch. Each refresh or load-more passes the model a callback that either
 * appends a page or resets the whole list. Refresh also hands the full response data to the view's
 * header before resetting the list, while load-more only appends.
 */
package com.lorvitix.goods.channel.goods;

import com.lorvitix.common.bean.ChannelGoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

public class ChannelGoodsPresenter extends ExtraListBasePresenter<IChannelGoodsContract.View, IChannelGoodsContract.Model> implements IChannelGoodsContract.Presenter {

    public ChannelGoodsPresenter(IChannelGoodsContract.View baseView) {
        super(baseView);
    }

    @Override
    public IChannelGoodsContract.Model createModel() {
        // The model is built with a reference to this presenter; which page a call fetches is left
        // to the model, since the same list call serves refresh, load-more and outside callers.
        return new ChannelGoodsModel(this);
    }

    @Override
    public void list(OnExtraListLoadedListener<ChannelGoodsBean> channelGoodsBeanOnExtraListLoadedListener) {
        model.list(channelGoodsBeanOnExtraListLoadedListener);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<ChannelGoodsBean>(this) {
            @Override
            public void handleData(ChannelGoodsBean bean) {
                // Appends the new page's items instead of replacing them, so earlier pages stay on
                // screen.
                addData(bean.getData().getList());
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<ChannelGoodsBean>(this) {
            @Override
            public void handleData(ChannelGoodsBean bean) {
                // The header is updated from the same response before the list items are reset.
                baseView.updateHead(bean.getData());
                setNewData(bean.getData().getList());
            }
        });
    }
}
