/*
 * Shows the user's browsing-history goods list and lets the user pick rows in an edit mode, then
 * share or delete them in bulk. Setup waits until initLazyLoad, which builds the adapter, wires
 * the list and bottom-bar listeners, and starts the first refresh through the presenter. Selection
 * state lives only in each CommodityInfo's local_selected flag. Every bottom-bar handler recounts
 * those flags and keeps the select-all icon and the two count labels in step through updateCount
 * and clearSelected. After a successful share or delete, ResetSelectedEvent is posted, and a
 * DeleteGoodsSucEvent from elsewhere makes the list reload.
 */
package com.lorvitix.user.browse;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.adapter.BaseAdapter;
import com.base.bean.BaseBean;
import com.base.dialog.TipDialog;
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
import com.lorvitix.widget.DeleteTotalBottomView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrowseFragment extends ExtraListBaseFragment<IBrowseContract.Presenter> implements IBrowseContract.View {

    @BindView(R.id.x_list_view)
    public XListView xListView;
    @BindView(R.id.delete_total_bottom_view)
    public DeleteTotalBottomView deleteTotalBottomView;
    @BindView(R.id.shadow_view)
    public View shadowView;

    /**
     * Stays null until initLazyLoad runs, so methods that can be called earlier (clearSelected,
     * setEditStatus) check it first.
     */
    private BrowseAdapter goodsAdapter;

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public IBrowseContract.Presenter initPresenter() {
        return new BrowsePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browse;
    }

    /**
     * Hands the sort from the parameter bean to the presenter before any request. BrowseModel
     * reads it back through getSort for both listing and delete-all.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ((BrowsePresenter) presenter).setSort(getParamBean().getSort());
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        // Starts with an empty list. The presenter fills it when the refresh at the end of this
        // method completes.
        goodsAdapter = new BrowseAdapter(new ArrayList<>());
        xListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(goodsAdapter);
        xListView.setOnRefreshMoreListener(this);
        xListView.setRefreshEnabled(true);
        xListView.setOnScrollListener(new XListView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change in scroll state closes an open per-row delete menu. The null check
                // covers scroll callbacks that arrive before the adapter is assigned.
                if (goodsAdapter != null) {
                    goodsAdapter.hideDeleteMenu();
                }
            }
        });
        goodsAdapter.setOnSelectChangeListener(new OnSelectChangeListener() {
            @Override
            public void onSelectChangeListener(int type, Object object) {
                // Recounts from scratch on every change instead of keeping a running total. For
                // example, 5 rows with 5 selected show icon_selected and both labels read 5. An
                // empty list also counts as all selected, because 0 equals 0.
                int count = goodsAdapter.getData().size();
                int select = 0;
                for (int i = 0; i < count; i++) {
                    if (goodsAdapter.getData().get(i).isLocal_selected()){
                        select++;
                    }
                }
                if (count == select){
                    deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_selected);
                }else {
                    deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_select_not);
                }
                updateCount(select);
            }
        });
        deleteTotalBottomView.getStatusLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = goodsAdapter.getData().size();
                int select = 0;
                for (int i = 0; i < count; i++) {
                    if (goodsAdapter.getData().get(i).isLocal_selected()){
                        select++;
                    }
                }
                // Acts as a toggle. With 3 of 5 selected, all 5 become selected and the labels
                // show 5. With 5 of 5 selected, everything is cleared and the labels show 0.
                if (count == select){
                    clearSelected();
                    select = 0;
                }else {
                    deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_selected);
                    for (int i = 0; i < count; i++) {
                        goodsAdapter.getData().get(i).setLocal_selected(true);
                    }
                    select = count;
                }
                updateCount(select);
                // The flags were changed directly on the data items, so the rows must be redrawn
                // to show the new checkbox state.
                goodsAdapter.notifyDataSetChanged();
            }
        });
        deleteTotalBottomView.getShareTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = goodsAdapter.getData().size();
                // Only num_iid and site of each selected row go into the request. The list is sent
                // as JSON.
                List<SelectedGoodsInfo> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    CommodityInfo commodityInfo = goodsAdapter.getData().get(i);
                    if (commodityInfo.isLocal_selected()) {
                        SelectedGoodsInfo info = new SelectedGoodsInfo();
                        info.setNum_iid(commodityInfo.getNum_iid());
                        info.setSite(commodityInfo.getSite());
                        list.add(info);
                    }
                }
                // With nothing selected, the user gets a toast and no request is sent.
                if (list.isEmpty()){
                    ToastUtil.showToast("请先选择对应商品~");
                    return;
                }
                ReqHelper.getInstance().submitShareTypeTwo(self, JsonUtil.toJson(list), new OnRespListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        try {
                            // Tells other subscribers that the share list gained items.
                            EventBus.getDefault().post(new ShareListAddSucEvent());
                            int len = goodsAdapter.getData().size();
                            for (int i = 0; i < len; i++) {
                                CommodityInfo commodityInfo = goodsAdapter.getData().get(i);
                                if (commodityInfo.isLocal_selected()) {
                                    commodityInfo.setLocal_selected(false);
                                }
                            }
                            clearSelected();
                            EventBus.getDefault().post(new ResetSelectedEvent());
                        }
                        catch (Exception e) {
                        }
                    }

                });
            }
        });
        deleteTotalBottomView.getDeleteTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = goodsAdapter.getData().size();
                List<SelectedGoodsInfo> selectedList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    CommodityInfo commodityInfo = goodsAdapter.getData().get(i);
                    if (commodityInfo.isLocal_selected()) {
                        SelectedGoodsInfo info = new SelectedGoodsInfo();
                        info.setNum_iid(commodityInfo.getNum_iid());
                        info.setSite(commodityInfo.getSite());
                        selectedList.add(info);
                    }
                }
                if (selectedList.isEmpty()){
                    ToastUtil.showToast("请先选择对应商品~");
                    return;
                }
                // The delete request is sent only after the user confirms in the dialog.
                // Cancelling leaves the selection as it is.
                final TipDialog tipDialog = new TipDialog(self);
                tipDialog.setContent("确定删除选中的商品吗？").setConfirmText("确定").setCancelText("取消").show();
                tipDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // Uses the selection captured when delete was tapped, not the one at
                        // confirm time.
                        ReqHelper.getInstance().loadBaseBean(JsonUtil.toJson(selectedList), new OnRespListener<BaseBean>(){
                            @Override
                            public void onSuccess(BaseBean data) {
                                try {
                                    // Walks backwards so each removal shifts only indices that
                                    // have already been visited.
                                    for (int i = goodsAdapter.getData().size() - 1; i >= 0; i--) {
                                        CommodityInfo commodityInfo = goodsAdapter.getData().get(i);
                                        if (commodityInfo.isLocal_selected()) {
                                            goodsAdapter.getData().remove(commodityInfo);
                                        }
                                    }
                                    clearSelected();
                                    EventBus.getDefault().post(new ResetSelectedEvent());
                                    // When the presenter's more flag is 1, the list is reloaded
                                    // from a fresh refresh. Otherwise the list is kept as it is,
                                    // and only a fully emptied list switches to the empty view.
                                    if (((BrowsePresenter) presenter).getMore() == 1) {
                                        showLoading();
                                        onRefresh();
                                    } else if (goodsAdapter.getData().size() == 0) {
                                        showEmpty();
                                    }
                                }
                                catch (Exception e) {
                                }
                            }
                        });
                    }
                });
            }
        });
        // Shows the loading state and triggers the first page load once all listeners are in
        // place.
        showLoading();
        onRefresh();
    }

    /**
     * Writes the same count into both the delete label and the share label.
     */
    private void updateCount(int count){
        deleteTotalBottomView.getDeleteTxt().setText("删除(" + count + ")");
        deleteTotalBottomView.getShareTxt().setText("加入分享清单(" + count + ")");
    }

    /**
     * Clears only the flags and the select-all icon. Callers that need the count labels reset call
     * updateCount themselves.
     */
    public void clearSelected(){
        if (goodsAdapter == null){
            return;
        }
        deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_select_not);
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            goodsAdapter.getData().get(i).setLocal_selected(false);
        }
    }

    /**
     * The result comes back asynchronously through deleteAllSuccess.
     */
    public void deleteAll(){
        ((BrowsePresenter) presenter).deleteAll();
    }

    @Override
    public void deleteAllSuccess() {
        // Skips the UI work if the host is already finishing when the response arrives.
        if (isFinishing()){
            return;
        }
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        showEmpty();
    }

    /**
     * Called by the presenter after a further page is appended. New rows arrive unselected, so the
     * select-all icon is reset.
     */
    @Override
    public void loadedFinish() {
        deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_select_not);
    }

    @Override
    public CharSequence getEmptyTitleText() {
        return "你暂时没有浏览记录哦~";
    }

    /**
     * If the presenter's more flag is 1, the list reloads. Otherwise the empty view is shown
     * directly.
     */
    @Subscribe
    public void onEvent(DeleteGoodsSucEvent event){
        if (((BrowsePresenter) presenter).getMore() == 1){
            showLoading();
            onRefresh();
        }else {
            showEmpty();
        }
    }

    /**
     * A refresh replaces every row, so the icon and both counts go back to the unselected state.
     */
    @Override
    public void onRefreshFinish(int more, int totalData) {
        super.onRefreshFinish(more, totalData);
        deleteTotalBottomView.getStatusImg().setImageResource(R.mipmap.icon_select_not);
        updateCount(0);
    }

    /**
     * Entering edit mode shows the shadow and the bottom bar. Leaving it hides them and drops any
     * selection, so the next edit session starts with zero selected.
     */
    public void setEditStatus(boolean isEdit) {
        try {
            if (goodsAdapter == null){
                return;
            }
            goodsAdapter.setEditMode(isEdit);
            if(isEdit) {
                shadowView.setVisibility(View.VISIBLE);
                deleteTotalBottomView.setVisibility(View.VISIBLE);
            }
            else {
                shadowView.setVisibility(View.GONE);
                deleteTotalBottomView.setVisibility(View.GONE);
                //全选状态清除，清零
                clearSelected();
                updateCount(0);
            }
        }
        catch (Exception e) {
        }
    }
}
