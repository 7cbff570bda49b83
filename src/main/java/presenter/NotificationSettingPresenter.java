/*
 * Reads and saves a WeChat reminder on/off setting through a NotificationSettingModel. Each
 * request is wrapped in showLoading and hideLoading on the view. Toast results show the model's
 * error message, and exception data shows the server-empty message.
 */
package presenter;

import app.detail.NotificationSettingModel;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.BasePresenterImpl;
import com.lorvitix.ui.view.INotificationSettingView;

/**
 * 推送设置P层
 */
public class NotificationSettingPresenter
    extends BasePresenterImpl<INotificationSettingView> {
    private final NotificationSettingModel model = new NotificationSettingModel();

    public NotificationSettingPresenter(INotificationSettingView view) {
        super(view);
    }

    /**
     * 保存微信提醒设置
     */
    public void saveSettings(ParamDetail paramDetail) {
        view.showLoading();
        model.updateOpenState(paramDetail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                view.hideLoading();
                // No SUC_UPDATE_DATA case exists here, so a successful save shows nothing and does
                // not touch the view. The switch state on screen is left as the user set it.
                switch (reqFinishEnum) {
                    case SUC_TOAST:
                    case SUC_EXPIRE_ACCOUNT:
                        ToastUtil.showToast(model.getErrorMessage());
                        break;
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideLoading();
                // A failed save only shows a toast; the view is not told to revert the setting.
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    public void loadWxRemind() {
        view.showLoading();
        model.loadSetting(new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                view.hideLoading();
                switch (reqFinishEnum) {
                    case SUC_UPDATE_DATA:
                        // Only an open value of exactly 1 counts as on; any other value, including
                        // 0, sets the reminder off.
                        view.updateWxRemind(model.open == 1);
                        break;
                    case SUC_TOAST:
                    case SUC_EXPIRE_ACCOUNT:
                        ToastUtil.showToast(model.getErrorMessage());
                        break;
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideLoading();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }
}
