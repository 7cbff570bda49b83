package com.lorvitix.presenter;

/**
 * 邀请联系人的Presenter
 */
public interface ContactInvitePresenter {

}
