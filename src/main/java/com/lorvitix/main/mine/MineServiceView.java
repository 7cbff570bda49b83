/*
 * Shows a grid of service entries read from the cached JSON stored under
 * "dynamic_basicitem_detail" and routes each tap to the matching screen or dialog. setData parses
 * the JSON, copies its list into a new adapter, and installs a click listener that looks items up
 * by grid position. A tap can open the points shop after a permission prompt, open a web page,
 * show a dial, WeChat or tip dialog, or show a QQ contact dialog.
 */
package com.lorvitix.main.mine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import com.lorvitix.utils.ContactUtils;
import app.util.PreferenceStore;
import app.util.QqHelper;
import app.util.UserUtil;

import com.base.dialog.TipDialog;
import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.IntegralShopActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.dialog.GeneralDialog;
import com.lorvitix.dialog.WxContactDialog;
import com.lorvitix.entity.MissionDetails;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.widget.NoScrollGridView;

import app.config2.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客服布局
 */
public class MineServiceView extends BaseLayout {

    @BindView(R.id.mine_service_grid_view)
    public NoScrollGridView mineServiceGridView;

    /**
     * Shared by the adapter and the click listener, so a grid position always points at the same
     * entry in both.
     */
    private List<MissionDetails.MissionDetailInfos> missionDetailInfosList;
    public MineServiceAdapter adapter;

    public MineServiceView(Context context) {
        super(context);
    }

    public MineServiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineServiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mine_service;
    }

    @Override
    public void initView(@Nullable AttributeSet attr) {

    }

    @Override
    public void setData(Object data) {
        super.setData(data);

        // The list is rebuilt on every call that finds one, and the click listener always reads
        // the list the grid shows. If the cached JSON is missing or has no list, the grid keeps its
        // previous adapter, listener and list.

        String json = PreferenceStore.getString("dynamic_basicitem_detail","");
        MissionDetails missionDetails = JsonUtil.parseObject(MissionDetails.class,json);

        if(missionDetails==null ||missionDetails.getData()==null)
            return;

        LogUtils.debug(TAG,"json:" + json);

        List<MissionDetails.MissionDetailInfos> missionDets = missionDetails.getData().getList();

        if(missionDets==null)
            return;

        int size = missionDets.size();

        // A fresh list holds the entries, so the adapter built below and the listener index the
        // same instance.
        missionDetailInfosList = new ArrayList<>();
        missionDetailInfosList.addAll(missionDets);

        adapter = new MineServiceAdapter(missionDetailInfosList);

        mineServiceGridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        mineServiceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes by grid position, which holds because the grid shows exactly this list.
                final MissionDetails.MissionDetailInfos info = missionDetailInfosList.get(position);
                // The item's own statistics event is sent for every tap, before any branch is
                // chosen.
                StatisticsHelper.getInstance().onEvent(info.getYou_meng());

                // Branches are tried in order and only the first match acts: exact title, then a
                // non-empty url, then ispop "1", then a title containing "QQ". For example, "QQ客服"
                // with a url opens the web page and not the QQ dialog. An item that matches
                // nothing only sends its statistics event.
                if("兑换中心".equals(info.getTitle())){
                    StatisticsHelper.getInstance().onEvent(getContext(), "tab5_shc");
                    // The cast needs the view to sit in an Activity context, or it throws
                    // ClassCastException.
                    PermissionHelper.getInstance().requestWithTip((Activity) getContext(), PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                        @Override
                        public void onGrantedPermissionListener() {
                            // The permission helper's listener is cleared before the shop screen
                            // is started.
                            PermissionHelper.getInstance().setListener(null);
                            // The global request code is set before the shop starts, so it is
                            // already in place when that screen reads it.
                            AppConfig.REQUEST_CODE_A = 1001;
                            IntegralShopActivity.start(getContext());
                        }
                    });
              }else if(!TextUtils.isEmpty(info.getUrl())){
                    // For feedback, the item's url only has to be non-empty; the page opened is a
                    // token URL built from the current user's token and uid.
                    if("意见反馈".equals(info.getTitle()) ){
                        String url = UrlConfig.getInstance().getModuleTokenUrl("html5","feedback","index", UserUtil.getToken(),UserUtil.getTokenUid());
                        WebTActivity.startActivity(getContext(),"意见反馈",url);
                    }else{
                        WebTActivity.startActivity(getContext(),info.getTitle(),info.getUrl());
                    }
                }else if("1".equals(info.getIspop()) ){
                    // Titles containing "电话" get a confirm dialog that shows pop_content; the
                    // number actually dialled comes from description.
                    if(info.getTitle().contains("电话")){
                        final GeneralDialog generalDialog = new GeneralDialog(getContext());
                        generalDialog.showDialPrompt(""+ info.getPop_content());
                        generalDialog.setConfirmButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the call is placed, so it is not
                                // left open over the dialler.
                                generalDialog.dismiss();
                                String description = info.getDescription();
                                ContactUtils.callPhone(getContext(),description);
                            }
                        });
                        generalDialog.setCancelButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                generalDialog.dismiss();
                            }
                        });
                    }else if(info.getTitle().contains("微信客服")){
                        new WxContactDialog(getContext()).showContent(info.getPop_content());
                    }else {
                        // Any other popup item shows pop_content in a plain tip dialog with one
                        // fixed confirm button.
                        TipDialog tipDialog = new TipDialog(getContext());
                        tipDialog.setContent(""+ info.getPop_content())
                                .setConfirmText("确定").show();
                        // Applied after show; back press and outside taps cannot close the tip, so
                        // only the confirm button closes it.
                        tipDialog.setCancelable(false);
                        tipDialog.setCanceledOnTouchOutside(false);
                    }
                }else if(info.getTitle().contains("QQ")){
                    // The QQ dialog receives the item's description as its contact value.
                    StatisticsHelper.getInstance().onEvent(getContext(), "qq_cservice");
                    QqHelper.showQqContactDialog(getContext(),info.getDescription());
                }

            }
        });
    }
}
