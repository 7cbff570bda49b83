/*
 * Reads and writes a notification on/off setting through two requests, updateOpenState and
 * loadSetting, and reports each result to an ILoadData callback as a ReqFinishEnum value. Both
 * requests parse the response and store its message in the public errorMessage field through the
 * static setErrorMessage. They then branch on the response code: 0 continues, 2, 3, 5 and 6 clear
 * user data and report an expired account, and any other code reports SUC_TOAST. Only loadSetting
 * copies the server's open value into the public open field, so callers should read it after
 * SUC_UPDATE_DATA.
 */
package app.detail;

import app.util.JsonUtil;
import app.util.UserUtil;

import com.lorvitix.entity.NotificationSettingDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;

/**
 * 消息通知设置
 */

public class NotificationSettingModel {

    /**
     * Holds the message from whichever request parsed most recently, and stays null until one
     * does.
     */
    public String errorMessage;
    /**
     * Stays 0 until loadSetting succeeds; updateOpenState never writes it, even after a successful
     * change.
     */
    public int open;

    public String getErrorMessage(){
        return errorMessage;
    }

    /**
     * Sends paramDetail.getOpen() to the server; the caller re-reads the setting through
     * loadSetting if it needs the stored value.
     */
    public void updateOpenState(ParamDetail paramDetail, final ILoadData iLoadData){
        ApiHelper.setOpenStatus(paramDetail.getOpen(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable error, String content) {
                if(iLoadData != null){
                    iLoadData.loadFailure(ReqFinishEnum.FAI_NONETWORK);
                }
            }

            @Override
            public void onLoadSuccess(int status, String content) {
                ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
                if(responseStatus == null){

                    if(iLoadData != null){
                        iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    }

                    return;
                }

                // The message is recorded before the code is examined, so it is available for the
                // toast and expired-account cases too.
                setErrorMessage(NotificationSettingModel.this, responseStatus.getError_message());
                switch (responseStatus.getError_code()) {
                    // Code 0 leaves the switch and falls through to the final SUC_UPDATE_DATA
                    // callback.
                    case 0:
                        break;
                    // 账号失效，清除用户数据
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        // User data is cleared before the callback runs, so the listener already
                        // sees the logged-out state.
                        UserUtil.clearUserData();
                        if(iLoadData != null){
                            iLoadData.loadSuccess(ReqFinishEnum.SUC_EXPIRE_ACCOUNT);
                        }

                        return;
                    default:
                        if(iLoadData != null){
                            iLoadData.loadSuccess(ReqFinishEnum.SUC_TOAST);
                        }

                        return;
                }

                //正确返回
                if(iLoadData != null){
                    iLoadData.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                }

            }
        });
    }

    public void loadSetting(final ILoadData iLoadData){
        ApiHelper.getInterfaceConfig(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable error, String content) {
                if(iLoadData != null) {
                    iLoadData.loadFailure(ReqFinishEnum.FAI_NONETWORK);
                }
            }

            @Override
            public void onLoadSuccess(int status, String content) {

                // Parsing returns null on unusable content, which is reported as
                // SUC_EXCEPTION_DATA rather than as a failure.
                NotificationSettingDetails settingDetails = JsonUtil.parseObject(NotificationSettingDetails.class, content);
                if(settingDetails == null){

                    if(iLoadData != null){
                        iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    }

                    return;
                }

                setErrorMessage(NotificationSettingModel.this, settingDetails.getMsg());
                // Applies the same code mapping as updateOpenState, but this response carries its
                // code and message under getCode and getMsg.
                switch (settingDetails.getCode()) {
                    case 0:
                        break;
                    // 账号失效，清除用户数据
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        UserUtil.clearUserData();
                        if(iLoadData != null){
                            iLoadData.loadSuccess(ReqFinishEnum.SUC_EXPIRE_ACCOUNT);
                        }

                        return;
                    default:
                        if(iLoadData != null){
                            iLoadData.loadSuccess(ReqFinishEnum.SUC_TOAST);
                        }

                        return;
                }

                // The data object is checked only after code 0, because error responses are
                // handled by the switch above.
                NotificationSettingDetails.NotificationSettingDetail notificationSettingDetail = settingDetails.getData();
                if(notificationSettingDetail == null){
                    if(iLoadData != null){
                        iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    }

                    return;
                }

                //具体业务
                open = notificationSettingDetail.getOpen();

                if(iLoadData != null){
                    iLoadData.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                }

            }
        });
    }

    /**
     * Writes the errorMessage field of the given model; both listeners pass their enclosing
     * instance through NotificationSettingModel.this.
     */
    public static void setErrorMessage(NotificationSettingModel notificationSettingModel, String errorMessage) {
        notificationSettingModel.errorMessage = errorMessage;
    }
}
