/*
 * Groups the view, presenter and model interfaces of the channel goods screen; the presenter and
 * model both expose list, which takes the listener that receives the loaded ChannelGoodsBean.
 */
package com.lorvitix.goods.channel.goods;

import com.lorvitix.common.bean.ChannelGoodsBean;
import com.lorvitix.common.bean.ChannelGoodsData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public class IChannelGoodsContract {
    /**
     * ChannelGoodsWareFragment implements updateHead as empty and deprecated; the head is filled
     * by the load callback.
     */
    public interface View extends IExtraListBaseView {
        /**
         * 头布局
         * @param data itemBean
         */
        void updateHead(ChannelGoodsData data);

    }

    public interface Presenter extends IExtraListBasePresenter {
        void list(OnExtraListLoadedListener<ChannelGoodsBean> callback);
    }

    public interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<ChannelGoodsBean> callback);
    }


}
