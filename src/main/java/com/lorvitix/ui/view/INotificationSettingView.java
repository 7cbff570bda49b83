/*
 * Loading-indicator contract plus one callback that pushes a reminder on/off status to the screen.
 */
package com.lorvitix.ui.view;

public interface INotificationSettingView extends IBaseView{

    void updateWxRemind(boolean status);
}
