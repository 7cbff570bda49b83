/*
 * Shows the user's share list: a header with used and total counts, a list of commodities, an
 * empty-state notice, and a bottom bar with a select toggle and a share button. ShareListPresenter
 * loads pages and calls back into updateHead and the inherited list callbacks. Adding, deleting
 * and clearing items go straight through ReqHelper and change goodsAdapter's data in place.
 * onRefreshFinish and showList switch between the notice and the list, and every response that
 * carries counts is passed to headView.updateCount. Returning from favorites or browse history, or
 * receiving ShareListAddSucEvent, resets the presenter to page one and reloads.
 */
package com.lorvitix.user.shareList;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.CommodityUtil;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.ShareCommodityUtil;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.base.adapter.BaseAdapter;
import com.base.dialog.TipDialog;
import com.base.widget.XListView;
import com.klinker.android.link_builder.Link;
import com.lorvitix.R;
import com.lorvitix.activity.MineFavoriteActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.common.bean.ShareListAddBean;
import com.lorvitix.common.bean.ShareListData;
import com.lorvitix.common.bean.ShareListDeleteBean;
import com.lorvitix.common.bean.ShareListDeleteData;
import com.lorvitix.common.bean.ShareListShareBean;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.event.ShareListAddSucEvent;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.user.browse.BrowseActivity;
import com.lorvitix.widget.ClearEditText;

import com.klinker.android.link_builder.LinkBuilder;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ShareListActivity extends ExtraListBaseActivity<IShareListContract.Presenter> implements IShareListContract.View {

    @BindView(R.id.x_list_view)
    public XListView xListView;
    @BindView(R.id.navbar_introduce_layout)
    public LinearLayout introduceLayout;
    @BindView(R.id.share_list_notice_layout)
    public LinearLayout noticeLayout;
    @BindView(R.id.share_list_bottom_layout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.shadow_view)
    public View shadowView;
    @BindView(R.id.share_list_top_layout)
    public LinearLayout topLayout;
    @BindView(R.id.share_list_select_img)
    public ImageView selectImg;
    @BindView(R.id.share_list_select_layout)
    public LinearLayout selectLayout;
    @BindView(R.id.share_list_share_txt)
    public TextView shareTxt;
    @BindView(R.id.share_list_tip_view)
    public ShareListTipView tipView;
    @BindView(R.id.share_list_step_2_txt)
    public TextView step2Txt;
    @BindView(R.id.share_list_step_3_txt)
    public TextView step3Txt;
    @BindView(R.id.search_txt)
    public TextView searchTxt;
    @BindView(R.id.search_edit)
    public ClearEditText searchEdit;
    private ShareListAdapter goodsAdapter;
    private ShareListHeadView headView;
    /**
     * Whether the select toggle is on. The share request receives it as selected 1 or 0, and
     * updateSelectStatus mirrors it in selectImg and tipView.
     */
    private boolean selectStatus = false;
    /**
     * Guide URL from the last updateHead. It stays empty until the head data arrives, and while
     * empty the introduce click uses the UrlConfig fallback.
     */
    private String introduceUrl = "";
    /**
     * Set when the user leaves through a step link, so that onResume reloads once on return; it is
     * cleared before that reload.
     */
    private boolean isNeedRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    public IShareListContract.Presenter initPresenter() {
        return new ShareListPresenter(this);
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_share_list;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isStatusBarBlackFont() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        introduceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = introduceUrl;
                // A null guide URL also takes the fallback, because TextUtils.isEmpty treats null
                // as empty.
                if (TextUtils.isEmpty(url)) {
                    url = UrlConfig.getInstance().getPage20211005Url();
                }
                WebTActivity.startActivity(self, "", url);
            }
        });
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStatus = !selectStatus;
                updateSelectStatus();
            }
        });
        shareTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().onEvent("MyShareList_ToShare");
                // Scans the loaded items for any site that passes CommodityUtil.isTaobao. Only
                // when one is found and UserUtil.isRidBound() is false does it show the bind toast
                // and skip the share request.
                int isHasTb = 0;
                for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                    String site = goodsAdapter.getData().get(i).getSite();
                    if (CommodityUtil.isTaobao(site)) {
                        isHasTb = 1;
                        break;
                    }
                }
                if (isHasTb == 1 && !UserUtil.isRidBound()) {
                    ShareCommodityUtil.bindForToast(self);
                    return;
                }
                // The server receives the toggle as an int; for example, selectStatus true sends
                // selected 1.
                int selected = 0;
                if (selectStatus) {
                    selected = 1;
                }
                ReqHelper.getInstance().shareList(self, selected, new OnRespListener<ShareListShareBean>() {
                    @Override
                    public void onSuccess(ShareListShareBean resp) {
                        // The share dialog is built from the response data only after the request
                        // succeeds.
                        new ShareListShareDialog(self).showShare(resp.getData());
                    }
                });
            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // ENTER is consumed on both its down and up events so the field does not act on
                // it. addShareCommodity runs only on ACTION_DOWN or a null event, so one key press
                // adds once rather than twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        addShareCommodity();
                    }
                    return true;
                }
                return false;
            }
        });
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setCursorVisible(true);
            }
        });
        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShareCommodity();
            }
        });
        // Each step line ends with the same link text, which LinkBuilder turns into a red
        // clickable span. LinkMovementMethod is required for the TextView to deliver clicks on
        // that span.
        String step2Str = "2.通过“我收藏的商品”将商品加入分享清单 去添加 >";
        Link link2 = new Link(" 去添加 >")
                .setTextColor(Color.parseColor("#ED3D36"))
                .setUnderlined(false)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        // Flags a reload before leaving, so items the user adds from favorites
                        // show up on return.
                        isNeedRefresh = true;
                        MineFavoriteActivity.start(self);
                    }
                });
        CharSequence step2Cs = LinkBuilder.from(self, step2Str).addLink(link2).build();

        step2Txt.setText(step2Cs);
        step2Txt.setMovementMethod(LinkMovementMethod.getInstance());

        String step3Str = "3.通过“我的商品浏览记录”将商品加入分享清单 去添加 >";
        Link link3 = new Link(" 去添加 >")
                .setTextColor(Color.parseColor("#ED3D36"))
                .setUnderlined(false)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        // Same reload flag as step 2, here for items added from browse history.
                        isNeedRefresh = true;
                        BrowseActivity.start(self);
                    }
                });
        CharSequence step3Cs = LinkBuilder.from(self, step3Str).addLink(link3).build();
        step3Txt.setText(step3Cs);
        step3Txt.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置xListView
        goodsAdapter = new ShareListAdapter(new ArrayList<CommodityInfo>());
        headView = new ShareListHeadView(self);
        // headView is the adapter's header, so it sits above the items and supplies the count
        // display and the clear-all control.
        goodsAdapter.addHeaderView(headView);
        xListView.setLayoutManager(new LinearLayoutManager(self, RecyclerView.VERTICAL, false));
        xListView.setAdapter(goodsAdapter, false);
        xListView.setRefreshEnabled(false);
        xListView.setOnScrollListener(new XListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any scroll dismisses the soft keyboard left open by the link field.
                KeyboardUtil.hideKeyboardFromActivity(self);
            }
        });

        goodsAdapter.setDeleteListener(new ShareListAdapter.OnDeleteListener() {
            @Override
            public void onDeleteListener(ShareListDeleteData deleteData) {
                // When the adapter's data is empty, onRefreshFinish(0, 0) switches the screen to
                // the empty notice. The counts are updated only when the delete response carried
                // data.
                if (goodsAdapter.getData().size() == 0) {
                    onRefreshFinish(0, 0);
                }
                if (deleteData != null) {
                    headView.updateCount(deleteData.getUsed(), deleteData.getTotal());
                }
            }
        });

        headView.getAllDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing asks for confirmation first. On success the local list is emptied
                // without a reload, the empty notice is shown, and the counts come from the
                // response when present.
                TipDialog tipDialog = new TipDialog(self);
                tipDialog.setContent("确定清空所有超值好物吗？")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                                ReqHelper.getInstance().clearShareList(new OnRespListener<ShareListDeleteBean>() {
                                    @Override
                                    public void onSuccess(ShareListDeleteBean resp) {
                                        goodsAdapter.getData().clear();
                                        goodsAdapter.notifyDataSetChanged();
                                        onRefreshFinish(0, 0);
                                        if (resp.getData() != null) {
                                            headView.updateCount(resp.getData().getUsed(), resp.getData().getTotal());
                                        }
                                    }
                                });
                            }
                        });
                tipDialog.show();
            }
        });
        // Initial load: the loading state is shown before the first refresh request.
        showLoading();
        onRefresh();
    }

    @Subscribe
    public void onEvent(ShareListAddSucEvent event) {
        LogUtils.log(TAG, "onEvent ShareListAddSucEvent");
        // Any exception thrown by the reload is caught and ignored.
        try {
            selfRefresh();
        } catch (Exception e) {

        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public void onRefreshFinish(int goodsAdapterSize, int total) {
        super.onRefreshFinish(goodsAdapterSize, total);
        if (goodsAdapterSize <= 0) {
            noticeLayout.setVisibility(View.VISIBLE);
            xListView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
        } else {
            showList();
        }
    }

    @Override
    public CharSequence getEmptyTitleText() {
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            // Cleared before reloading, so one return triggers exactly one reload.
            isNeedRefresh = false;
            selfRefresh();
        }
    }

    /**
     * Hides the empty state and resets the page to 1 before onRefresh, so the reload starts from
     * the first page.
     */
    private void selfRefresh() {
        getPresenter().hideEmpty();
        getPresenter().setPage(1);
        getPresenter().onRefresh();
    }

    private void addShareCommodity() {
        StatisticsHelper.getInstance().onEvent("MyShareList_add");
        String link = searchEdit.getText().toString().trim();
        // Empty or whitespace-only input shows a toast and sends no request.
        if (TextUtils.isEmpty(link)) {
            ToastUtil.showToast("请粘贴商品链接~");
            return;
        }
        ReqHelper.getInstance().addShareList(link, new OnRespListener<ShareListAddBean>() {
            @Override
            public void onSuccess(ShareListAddBean resp) {
                searchEdit.setText("");
                CommodityInfo addGoodsData = resp.getData().getInfo();
                // Drops any existing item with the same site and num_iid so the added item is not
                // listed twice. For example, data [A, B] with B added again becomes [A] and then
                // [B, A].
                for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                    CommodityInfo item = goodsAdapter.getData().get(i);
                    if (item.getSite().equals(addGoodsData.getSite())
                            && item.getNum_iid().equals(addGoodsData.getNum_iid())) {
                        goodsAdapter.getData().remove(item);
                    }
                }
                // If the list was empty, the notice had hidden the list views, so showList is
                // needed after appending. Otherwise the new item goes to the top.
                if (goodsAdapter.getData().size() <= 0) {
                    goodsAdapter.getData().add(addGoodsData);
                    showList();
                } else {
                    goodsAdapter.getData().add(0, addGoodsData);
                }
                goodsAdapter.notifyDataSetChanged();
                if (resp.getData() != null) {
                    headView.updateCount(resp.getData().getUsed(), resp.getData().getTotal());
                }
            }
        });
        // Runs right after the request is sent rather than in the callback, so the keyboard closes
        // whether or not the add succeeds.
        KeyboardUtil.hideKeyboardFromActivity(self);
    }

    private void showList() {
        // Reapplies the select state because onRefreshFinish hid tipView in the empty case.
        updateSelectStatus();
        noticeLayout.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        shadowView.setVisibility(View.VISIBLE);
    }

    private void updateSelectStatus() {
        if (selectStatus) {
            selectImg.setImageResource(R.mipmap.icon_share_list_selected);
            tipView.setVisibility(View.VISIBLE);
        } else {
            selectImg.setImageResource(R.mipmap.icon_share_list_select_not);
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateHead(ShareListData shareListData) {
        // Skips the update once the activity is finishing, since a late response can arrive after
        // the user has left.
        if (self.isFinishing()) {
            return;
        }
        tipView.getInviteCodeTxt().setText("邀请码：" + shareListData.getInvite_code());
        // Stored for the introduce click; an empty value keeps the UrlConfig fallback in use.
        introduceUrl = shareListData.getGuide_url();
        headView.updateCount(shareListData.getUsed(), shareListData.getTotal());
    }
}
