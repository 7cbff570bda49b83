/*
 * Shows one channel's favourited goods, with an edit mode in which items can be selected, added to
 * a share list or deleted. Selection lives in each CommodityInfo's local_selected flag inside the
 * adapter's data. The bottom bar's status icon and both counts are recomputed by scanning those
 * flags. init hands the channel to the presenter, and initLazyLoad builds the adapter and every
 * listener before it starts the first refresh. After a delete, the list is either fetched again or
 * switched to its empty state, depending on the presenter's more value.
 */
package com.lorvitix.user.favorite.item;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.calreria.ActivityCleanupHelper;
import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.adapter.BaseAdapter;
import com.base.bean.BaseBean;
import com.base.dialog.TipDialog;
import com.base.widget.BaseLoadingView;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.common.bean.SelectedGoodsInfo;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.common.interfaces.OnSelectChangeListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.event.DeleteGoodsSucEvent;
import com.lorvitix.event.ResetSelectedEvent;
import com.lorvitix.event.ShareListAddSucEvent;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.user.favorite.FavoriteAdapter;
import com.lorvitix.user.favorite.FavoritePresenter;
import com.lorvitix.user.favorite.IFavoriteContract;
import com.lorvitix.widget.DeleteTotalBottomView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavoriteItemFragment extends ExtraListBaseFragment<IFavoriteContract.Presenter> implements IFavoriteContract.View {
    @BindView(R.id.x_list_view)
    public XListView xListView;
    @BindView(R.id.delete_total_bottom_view)
    public DeleteTotalBottomView deleteTotalBottomView;
    @BindView(R.id.shadow_view)
    public View shadowView;

    private FavoriteAdapter goodsAdapter;
    private boolean isPriceLowCache = false;// 缓存降价商品状态

    @Override
    public int getEmptyImgResId() {
        // The empty state follows the same global price-low flag that the model sends with each
        // list request, so the picture and title match the list that came back empty.
        if (ActivityCleanupHelper.getInstance().isPriceLow()) {
            return R.mipmap.empty_favorite_low;
        }
        return R.mipmap.empty_favorite;
    }

    @Override
    public CharSequence getEmptyTitleText() {
        if (ActivityCleanupHelper.getInstance().isPriceLow()) {
            return "目前没有降价商品哦~";
        }
        return "您还没有收藏商品哦~";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite_item;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public BaseLoadingView newExtraLoadingView() {
        // The base fragment shows and hides this view around the first load and around refreshes
        // after a delete.
        return new FavoriteLoadingView(self);
    }

    /**
     * The channel is stored as both sort and second_sort. The model reads second_sort to choose
     * its classification code.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ((FavoritePresenter) presenter).setSort(getParamBean().getChannel());
        ((FavoritePresenter) presenter).setSecond_sort(getParamBean().getChannel());
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        // The adapter only exists from this point on. Until lazy loading runs, goodsAdapter is
        // null, which is why clearSelected and setEditStatus check for null.
        goodsAdapter = new FavoriteAdapter(new ArrayList<CommodityInfo>());
        xListView.setLayoutManager(new LinearLayoutManager(self, OrientationHelper.VERTICAL, false));
        xListView.setAdapter(goodsAdapter);
        xListView.setOnRefreshMoreListener(this);
        xListView.setRefreshEnabled(true);
        xListView.setOnScrollListener(new XListView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change of scroll state drops the adapter's selected position.
                if (goodsAdapter != null) {
                    goodsAdapter.resetSelectedPosition();
                }
            }
        });
        // 添加一个头
        View view = new View(self);
        // A new View has no layout params until it is added, so the width and height are set only
        // after addHeaderView. The result is a full-width, 10dp grey strip above the first item.
        goodsAdapter.addHeaderView(view);
        view.getLayoutParams().width = CommonUtil.getScreenWidth();
        view.getLayoutParams().height = DensityUtil.dp2px(10.0F);
        view.setBackgroundColor(Color.parseColor("#f7f7f7"));
        // 选择改变监听
        goodsAdapter.setSelectChangeListener(new OnSelectChangeListener() {
            @Override
            public void onSelectChangeListener(int position, Object data) {
                // With 5 items of which 3 are selected, the icon shows not-selected and both
                // labels read 3. An empty list counts as all selected, because size and total are
                // both 0.
                int size = goodsAdapter.getData().size();
                int total = 0;
                for (int i = 0; i < size; i++) {
                    boolean localSelected = goodsAdapter.getData().get(i).isLocal_selected();
                    if (localSelected) {
                        total++;
                    }
                }
                if (size == total) {
                    // 全选
                    deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_selected);
                } else {
                    deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_select_not);
                }
                updateCount(total);
            }
        });
        // 到底全选图标
        deleteTotalBottomView.getStatusLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = goodsAdapter.getData().size();
                // 已选个数
                int total = 0;
                for (int i = 0; i < size; i++) {
                    boolean localSelected = goodsAdapter.getData().get(i).isLocal_selected();
                    if (localSelected) {
                        total++;
                    }
                }
                // The status button toggles: if every item is selected it clears them all and sets
                // the count to 0, otherwise it selects every item and sets the count to size. With
                // 4 of 6 selected, one tap selects all 6.
                if (size == total) {
                    // 全选
                    clearSelected();
                    total = 0;
                } else {
                    deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_selected);
                    for (int i = 0; i < size; i++) {
                        goodsAdapter.getData().get(i).setLocal_selected(true);
                    }
                    total = size;
                }
                updateCount(total);
                // The flags were changed directly in the data list, so the adapter must redraw
                // every row to show the new checkboxes.
                goodsAdapter.notifyDataSetChanged();
            }
        });
        // 到底布局——加入分享清单
        deleteTotalBottomView.getShareTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = goodsAdapter.getData().size();
                // Only num_iid and site of each selected item are sent, serialized with
                // JsonUtil.toJson.
                final List<SelectedGoodsInfo> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    CommodityInfo commodityInfo = goodsAdapter.getData().get(i);
                    boolean localSelected = commodityInfo.isLocal_selected();
                    if (localSelected) {
                        SelectedGoodsInfo sgi = new SelectedGoodsInfo();
                        sgi.setNum_iid(commodityInfo.getNum_iid());
                        sgi.setSite(commodityInfo.getSite());
                        list.add(sgi);
                    }
                }
                if (list.isEmpty()) {
                    ToastUtil.showToast("请先选择对应商品~");
                    return;
                }
                // On success the share list is told to update, every selection flag is cleared and
                // ResetSelectedEvent is posted. Any exception in this handler is swallowed.
                ReqHelper.getInstance().submitShareTypeOne(self, JsonUtil.toJson(list), new OnRespListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        try {
                            // 分享清单更新
                            EventBus.getDefault().post(new ShareListAddSucEvent());
                            int size = goodsAdapter.getData().size();
                            for (int i = 0; i < size; i++) {
                                CommodityInfo commodityInfo = goodsAdapter.getData().get(i);
                                boolean localSelected = commodityInfo.isLocal_selected();
                                if (localSelected) {
                                    commodityInfo.setLocal_selected(false);
                                }
                            }
                            // 清空状态
                            clearSelected();
                            // 更新按钮状态
                            EventBus.getDefault().post(new ResetSelectedEvent());
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
        // 到底布局——删除
        deleteTotalBottomView.getDeleteTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = goodsAdapter.getData().size();
                final List<SelectedGoodsInfo> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    CommodityInfo commodityInfo = goodsAdapter.getData().get(i);
                    boolean localSelected = commodityInfo.isLocal_selected();
                    if (localSelected) {
                        SelectedGoodsInfo sgi = new SelectedGoodsInfo();
                        sgi.setNum_iid(commodityInfo.getNum_iid());
                        sgi.setSite(commodityInfo.getSite());
                        list.add(sgi);
                    }
                }
                if (list.isEmpty()) {
                    ToastUtil.showToast("请先选择对应商品~");
                    return;
                }
                // Deletion waits for confirmation in the dialog. The list of selected items is
                // captured now, so later changes to the selection do not alter what gets sent.
                final TipDialog dialog = new TipDialog(self);
                dialog.setContent("确定删除选中的商品吗？").setConfirmText("确定").setCancelText("取消").show();
                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 请求接口
                        dialog.dismiss();
                        ReqHelper.getInstance().loadBaseBeanAlt(JsonUtil.toJson(list), new OnRespListener<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                try {
                                    // The walk runs from the end, so removing an item never shifts
                                    // a position that has not been visited yet.
                                    for (int i = goodsAdapter.getData().size() - 1; i >= 0; i--) {
                                        CommodityInfo commodityInfo = goodsAdapter.getData().get(i);
                                        if (commodityInfo.isLocal_selected()) {
                                            goodsAdapter.getData().remove(commodityInfo);
                                        }
                                    }
                                    // 清空状态
                                    clearSelected();
                                    // 更新按钮状态
                                    EventBus.getDefault().post(new ResetSelectedEvent());
                                    // When more is 1 the screen shows its loading view and
                                    // refreshes from the first request. Otherwise the remaining
                                    // items stay, and the empty state appears only when none are
                                    // left.
                                    int more = ((FavoritePresenter) presenter).getMore();
                                    if (more == 1) {
                                        showExtraLoading();
                                        onRefresh();
                                    } else if (goodsAdapter.getData().size() == 0) {
                                        showEmpty();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                });
            }
        });
        // This is the first load; it happens only after the adapter and all listeners exist.
        showExtraLoading();
        onRefresh();
    }

    /**
     * Unlike the bulk delete, this handler shows the empty state whenever more is not 1, without
     * checking how many items remain.
     */
    @Subscribe
    public void onEvent(DeleteGoodsSucEvent event) {
        // 删除成功回调
        int more = ((FavoritePresenter) presenter).getMore();
        if (more == 1) {
            showExtraLoading();
            onRefresh();
        } else {
            showEmpty();
        }
    }

    /**
     * Both labels always carry the same count; for example, a total of 2 gives "删除(2)" and
     * "加入分享清单(2)".
     */
    private void updateCount(int total) {
        // 更新数据
        deleteTotalBottomView.getDeleteTxt().setText("删除(" + total + ")");
        deleteTotalBottomView.getShareTxt().setText("加入分享清单(" + total + ")");
    }

    /**
     * 清除选中状态
     */
    public void clearSelected() {
        // clearSelected neither redraws the adapter nor updates the counts. Callers that need
        // those call notifyDataSetChanged and updateCount themselves.
        if (goodsAdapter == null) {
            return;
        }
        deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_select_not);
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            goodsAdapter.getData().get(i).setLocal_selected(false);
        }
    }

    /**
     * Leaving edit mode hides the shadow and the bottom bar, clears every selection and resets
     * both counts to 0. Any exception is swallowed.
     */
    public void setEditStatus(boolean isEdit) {
        try {
            if (goodsAdapter == null) {
                return;
            }
            goodsAdapter.setEditMode(isEdit);
            if (isEdit) {
                shadowView.setVisibility(View.VISIBLE);
                deleteTotalBottomView.setVisibility(View.VISIBLE);
            } else {
                shadowView.setVisibility(View.GONE);
                deleteTotalBottomView.setVisibility(View.GONE);
                clearSelected();
                updateCount(0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public IFavoriteContract.Presenter initPresenter() {
        return new FavoritePresenter(this);
    }

    /**
     * This only starts the request. The list is emptied when the presenter calls back into
     * deleteAllSuccess.
     */
    public void deleteAll() {
        ((FavoritePresenter) presenter).deleteAll();
    }

    @Override
    public void deleteAllSuccess() {
        try {
            // The check stops a late reply from touching the list or the empty state after the
            // host is finishing.
            if (isFinishing()) {
                return;
            }
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
            showEmpty();
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefreshFinish(int status, int more) {
        // A refresh replaces the items, so the status icon and both counts are reset to match the
        // new, unselected list.
        super.onRefreshFinish(status, more);
        deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_select_not);
        updateCount(0);
    }

    @Override
    public void loadedFinish() {
        // Only the icon is reset after load-more appends items; the counts keep whatever selection
        // existed before.
        deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_select_not);
    }

    public boolean isPriceLowCache() {
        return isPriceLowCache;
    }

    public void setPriceLowCache(boolean priceLowCache) {
        isPriceLowCache = priceLowCache;
    }
}
