/*
 * Sends the phone's contacts to the server, keeps the filtered and sorted list it returns, and
 * searches that list locally. filterContacts must succeed before the other methods have anything
 * to work on. Until then, search finds nothing, showAllContacts shows an empty list, and
 * getDescription returns null.
 */
package com.lorvitix.presenter.impl;

import android.content.Context;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ContactDetailInfos;
import com.lorvitix.entity.ContactDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.presenter.ContactInvitePresenter;
import com.lorvitix.ui.view.IContactInviteView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 通讯录邀请：把通讯录交给服务端筛出可邀请的人，并取回邀请短信的内容；搜索在姓名、拼音、缩写和号码里查找。
 */
public class ContactInvitePresenterImpl implements ContactInvitePresenter {
    private final IContactInviteView<ContactDetailInfos> view;
    /**
     * Holds the last server-filtered contacts in sorted order. search and showAllContacts only
     * read it; filterContacts alone replaces it.
     */
    private final List<ContactDetailInfos> list = new ArrayList<>();
    /**
     * Null until a filter request succeeds with data.
     */
    private String description;

    public ContactInvitePresenterImpl(IContactInviteView<ContactDetailInfos> view) {
        this.view = view;
    }

    public void filterContacts(List<ContactDetailInfos> contacts) {
        view.showLoading();
        // Starts from the shared user parameters, and the whole contact list goes as one JSON
        // string field.
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("contacts", JsonUtil.toJson(contacts));
        // Sent in the INTERFACE AES mode instead of the plain POST used elsewhere.
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getInviteFilterContactsUrl(), map, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                // Loading is hidden before parsing, so the spinner stops on every success path,
                // bad data included.
                view.hideLoading();
                ContactDetails details = JsonUtil.fromJson(ContactDetails.class, result);
                if (details == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // An error code or a missing data object both show the server's message, and the
                // old list stays.
                if (details.getError_code() != 0 || details.getData() == null) {
                    ToastUtil.showToast(details.getError_message());
                    return;
                }
                description = details.getData().getDescription();
                // Cleared before filling, so a second filter replaces the list rather than adding
                // to it. A null list from the server leaves the view with an empty list.
                list.clear();
                if (details.getData().getList() != null) {
                    list.addAll(details.getData().getList());
                    // Sorts by the natural order of ContactDetailInfos, which must be Comparable.
                    Collections.sort(list);
                }
                view.updateData(list);
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                view.hideLoading();
                view.noNetwork();
            }
        }, AESEnum.INTERFACE);
    }

    /**
     * 搜索词清空后回到全部联系人
     */
    public void showAllContacts(Context context) {
        view.updateData(list);
    }

    /**
     * 邀请短信的内容
     */
    public String getDescription() {
        return description;
    }

    public void search(String keyword) {
        // keyword must not be null. Only the key and the name are lowercased; pinyin, abbreviation
        // and phone are matched as stored. An empty keyword matches every contact, because
        // contains("") is always true.
        String key = keyword.toLowerCase();
        List<ContactDetailInfos> found = new ArrayList<>();
        for (ContactDetailInfos info : list) {
            if (String.valueOf(info.getName()).toLowerCase().contains(key) || String.valueOf(info.getPinyin()).contains(key)
                    || String.valueOf(info.getSuoxie()).contains(key) || String.valueOf(info.getPhone()).contains(key)) {
                found.add(info);
            }
        }
        // An empty result goes to searchNoData rather than to searchData with an empty list.
        if (found.isEmpty()) {
            view.searchNoData();
        } else {
            view.searchData(found);
        }
    }
}
