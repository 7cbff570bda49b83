/*
 * Builds a cover menu for one commodity with a delete button and a share button whose label
 * switches between adding to and removing from the share list. setData stores the commodity and
 * attaches both click handlers. Showing the view refreshes the share label through a request keyed
 * by the commodity's site and num_iid. Clicks on the container, delete and share are passed to an
 * optional OnDeleteMenuListener, which may be null.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.base.bean.BaseBean;
import com.lorvitix.R;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.event.ShareListAddSucEvent;
import com.lorvitix.helper.ReqHelper;

import org.greenrobot.eventbus.EventBus;

public class DeleteCoverMenuView extends ExtraBaseCustomLayout<CommodityInfo> {

  /**
   * Receives hide, delete and share clicks; each call site checks it for null first.
   */
  private OnDeleteMenuListener listener;

  @BindView(R.id.cover_menu_delete_view)
  public TextView deleteView;

  @BindView(R.id.cover_menu_share_view)
  public TextView shareView;

  /**
   * Set by setData; until then checkShareList returns without sending a request.
   */
  private CommodityInfo commodityInfo;

  public DeleteCoverMenuView(Context context) {
    super(context);
  }

  public DeleteCoverMenuView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setListener(OnDeleteMenuListener listener) {
    this.listener = listener;
  }

  public DeleteCoverMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public View onCreateView(@Nullable AttributeSet attrs) {
    if (attrs != null) {
      // 获取控件属性值，即布局文件中设置的属性值
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DeleteCoverMenuView);
      // 自定义布局
      if (typedArray.hasValue(0)) {
        // Index 0 is the first attribute of the DeleteCoverMenuView styleable; when present it
        // replaces the default layout.
        mLayoutResId = typedArray.getResourceId(0, 0);
      }
      // The TypedArray must be recycled once its values are read.
      typedArray.recycle();
    }

    // 创建根布局
    return mLayoutResId > 0 ? LayoutInflater.from(getContext())
        .inflate(mLayoutResId, this, false)
            : LayoutInflater.from(getContext())
                .inflate(R.layout.view_delete_cover_menu, this, false);
  }

  @Override
  public void initView(@Nullable AttributeSet attrs) {
    // 主容器的点击事件
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onHide();
        }
      }
    });
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    if (visibility == View.VISIBLE) {
      // The label is reset to the add text first and corrected when the request answers; a hidden
      // share button is left alone.
      if (shareView.getVisibility() == View.VISIBLE) {
        shareView.setText("加入分享清单");
        checkShareList();
      }
    }
  }

  private void checkShareList() {
    if (commodityInfo == null) {
      return;
    }
    ReqHelper.getInstance().postBaseRequest(commodityInfo.getSite(),
        commodityInfo.getNum_iid(), new OnRespListener<BaseBean>() {
          @Override
          public void onSuccess(BaseBean baseBean) {
            try {
              // A successful response shows the remove label, anything else the add label.
              if (baseBean.isSuccess()) {
                shareView.setText("移出分享清单");
              } else {
                shareView.setText("加入分享清单");
              }
            } catch (Exception e) {
            }
          }
        });
  }

  @Override
  public void setData(CommodityInfo data) {
    super.setData(data);
    this.commodityInfo = data;
    this.deleteView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onDelete();
        }
      }
    });

    this.shareView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // The current label picks the action: the add label sends an add request, and any other
        // text sends a delete request.
        if ("加入分享清单".equals(shareView.getText())) {
          ReqHelper.getInstance().addShareListWithTip(getContext(), data.getSite(),
              data.getNum_iid(), new OnRespListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                  try {
                    shareView.setText("移出分享清单");
                  } catch (Exception e) {
                  }
                }
              });
        } else {
          ReqHelper.getInstance().deleteShareList(data.getSite(), data.getNum_iid(), 1,
              new OnRespListener() {
                @Override
                public void onSuccess(Object o) {
                  // Only the delete path posts ShareListAddSucEvent, before it updates the label.
                  EventBus.getDefault().post(new ShareListAddSucEvent());

                  try {
                    shareView.setText("加入分享清单");
                  } catch (Exception e) {
                  }
                }
              });
        }
        // onShare fires as soon as the request is sent, without waiting for its response.
        if (listener != null) {
          listener.onShare();
        }
      }
    });
  }

  /**
   * Callbacks for the menu's three click targets.
   */
  public interface OnDeleteMenuListener {
    void onDelete();
    void onHide();
    void onShare();
  }
}
