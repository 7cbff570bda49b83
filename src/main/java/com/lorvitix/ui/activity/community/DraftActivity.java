/*
 * Draft box screen in MVP style: getPresenter creates DraftPresenterImpl, which hands back a
 * DraftAdapter through setAdapter. A toolbar button toggles edit mode, showing or hiding the
 * bottom menu and telling the presenter. The all-select area also forwards to the presenter.
 * Tapping a draft posts it on the default EventBus and closes the screen, and start lets only
 * logged-in users in.
 */
package com.lorvitix.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.DraftAdapter;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.contract.DraftContract;
import com.lorvitix.database.Draft;
import com.lorvitix.presenter.impl.DraftPresenterImpl;
import com.lorvitix.ui.activity.base.MVPActivity;
import app.util.UserUtil;
import app.util2.DensityUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 草稿箱
 */
public class DraftActivity extends MVPActivity<DraftContract.Presenter> implements DraftContract.View {


  @BindView(R.id.custom_toolbar_right_btn)
  Button mRightBtn;
  @BindView(R.id.draft_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.draft_all_select_img)
  ImageView mAllSelectImg;
  @BindView(R.id.draft_delete_btn)
  Button mDeleteBtn;
  @BindView(R.id.draft_menu_view)
  View mMenuView;
  private boolean isEditable = false;

  public static void start(Context context) {
    // Logged-out callers get the login screen with request code 1001 instead of the draft box.
    if (UserUtil.isLogin()){
      Intent intent = new Intent(context, DraftActivity.class);
      context.startActivity(intent);
    }else {
      LoginActivity.start(context,1001);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_draft;
  }

  @Override
  public int getToolbarLayoutId() {
    return R.layout.custom_button_toolbar_layout;
  }

  @Override
  public DraftContract.Presenter getPresenter() {
    // The presenter receives both the activity context and this view.
    return new DraftPresenterImpl(self, this);
  }

  @Override
  public void init(Bundle savedInstanceState) {
    mRightBtn.setText("编辑");
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adds a 1 dp gap under every item, which acts as a divider.
        outRect.bottom = DensityUtil.dp2px(1.0F);
      }
    });
  }

  @Override
  public void showMenuView() {
    mMenuView.setVisibility(View.VISIBLE);
  }

  @Override
  public void setAdapter(DraftAdapter adapter) {
    mRecyclerView.setAdapter(adapter);
    // A click reads the draft at that adapter position, posts it as an EventBus event and finishes
    // this screen.
    adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        Draft draft = adapter.getItem(position);
        EventBus.getDefault().post(draft);
        finish();
      }
    });
  }

  @OnClick(R.id.draft_all_select_view)
  void allSelectClicked(){
    // Select-all handling is left entirely to the presenter.
    mPresenter.changeAdapterAllSelected();
  }

  @OnClick(R.id.custom_toolbar_right_btn)
  void rightBtnClicked(){
    // In edit mode the button reads 完成 and the menu shows; leaving edit mode restores 编辑 and hides
    // the menu.
    if (isEditable){
      isEditable = false;
      mRightBtn.setText("编辑");
      mMenuView.setVisibility(View.GONE);
    }else {
      isEditable = true;
      mRightBtn.setText("完成");
      mMenuView.setVisibility(View.VISIBLE);
    }
    // The presenter learns the new mode only after the views have been updated.
    mPresenter.changeAdapterEditMode(isEditable);
  }
}
