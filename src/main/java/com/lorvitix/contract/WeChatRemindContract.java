/*
 * The View can open the WeChat app and show a BoundWeiXinInfoDetail; the Presenter handles the
 * attention button, loads bound info, saves a QR code image and refreshes account info.
 */
package com.lorvitix.contract;

import com.lorvitix.entity.BoundWeiXinInfoDetail;
import com.lorvitix.ui.view.BaseView;

public interface WeChatRemindContract {
  interface View extends BaseView {
    void callWeChatApp();

    void updateBoundWeiXinInfo(BoundWeiXinInfoDetail detail);
  }

  interface Presenter {
    void attentionBtnClick();

    void loadBoundWeiXinInfo();

    void saveQRCodeImage();

    void refreshAccountInfo();
  }
}
