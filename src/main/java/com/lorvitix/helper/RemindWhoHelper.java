/*
 * Keeps one shared pair of user lists for choosing whom to remind: a pending list edited while
 * choosing, and a selected list holding the confirmed choice. restorePending copies selected into
 * pending to start an edit, addPending and removePending change it, and confirmPending copies
 * pending back into selected. Listeners added with addListener receive the pending list after
 * pending changes, while the one listener set with setListener receives the selected list. Removal
 * and lookup match users by name, not by object identity.
 */
package com.lorvitix.helper;

import android.text.TextUtils;

import com.lorvitix.database.RemindWhoUser;
import com.lorvitix.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RemindWhoHelper {
    private final List<RemindWhoUser> pendingUsers = new ArrayList<>();// 待定列表
    private final List<RemindWhoUser> selectedUsers = new ArrayList<>();// 确定列表
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance; only
     * this creation is synchronized, not the list operations.
     */
    private static volatile RemindWhoHelper instance;
    private final List<OnSelectedListener> listeners = new ArrayList<>();
    /**
     * Distinct from listeners: this single slot is told about the selected list, whereas listeners
     * are told about the pending list.
     */
    private OnSelectedListener listener;

    private RemindWhoHelper() {
    }

    public static RemindWhoHelper getInstance() {
        if (null == instance) {
            synchronized (RemindWhoHelper.class) {
                if (null == instance) {
                    instance = new RemindWhoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化待定列表
     */
    public void restorePending() {
        // Pending starts as a copy of selected, so an edit that is never confirmed leaves selected
        // unchanged.
        pendingUsers.clear();
        pendingUsers.addAll(selectedUsers);
    }

    public String getSelectedNames() {
        String returnStr = "";
        if (!ListUtils.isEmpty(selectedUsers)) {
            RemindWhoUser attentionUser;
            for (int i = 0; i < selectedUsers.size(); i++) {
                attentionUser = selectedUsers.get(i);
                // Names are joined with ";", so selected users named A and B give "A;B"; an empty
                // selected list gives "".
                if (TextUtils.isEmpty(returnStr)) {
                    returnStr = attentionUser.getName();
                } else {
                    returnStr = returnStr + ";" + attentionUser.getName();
                }
            }
        }
        return returnStr;
    }

    /**
     * 添加人至待定列表
     */
    public void addPending(RemindWhoUser attentionUser) {
        if (null != attentionUser) {
            // Neither a duplicate name nor the 10-user limit of isPendingFull is checked here.
            pendingUsers.add(attentionUser);
            notifyPendingChanged();
        }
    }

    /**
     * 从待定列表中移除
     */
    public void removePending(RemindWhoUser attentionUser) {
        if (null != attentionUser) {
            for (RemindWhoUser attentionUser1 : pendingUsers) {
                // Only the first user with a matching name is removed; returning right after the
                // removal stops the for-each loop before it advances over the changed list.
                if (attentionUser1.getName().equals(attentionUser.getName())) {
                    pendingUsers.remove(attentionUser1);
                    notifyPendingChanged();
                    return;
                }
            }
        }
    }

    /**
     * 从确认列表中移除
     */
    public void removeSelected(RemindWhoUser attentionUser) {
        if (null != attentionUser) {
            for (RemindWhoUser attentionUser1 : selectedUsers) {
                if (attentionUser1.getName().equals(attentionUser.getName())) {
                    selectedUsers.remove(attentionUser1);
                    // Unlike pending removals, this reports to the single listener with the
                    // selected list, not to the listeners.
                    if (null != listener) listener.onSelected(selectedUsers);
                    return;
                }
            }
        }
    }

    /**
     * 是否待定列表
     */
    public boolean isPending(RemindWhoUser attentionUser) {
        boolean returnBool = false;
        if (null != attentionUser) {
            for (RemindWhoUser attentionUser1 : pendingUsers) {
                // Equality is by getName, so a different object with the same name counts as
                // pending.
                if (attentionUser1.getName().equals(attentionUser.getName())) {
                    returnBool = true;
                    break;
                }
            }
        }
        return returnBool;
    }

    /**
     * 确认列表是否为空
     */
    public boolean isSelectedEmpty() {
        return selectedUsers.size() == 0;
    }

    /**
     * 待定列表是否为空
     */
    public boolean isPendingEmpty() {
        return pendingUsers.size() == 0;
    }

    /**
     * 清空所有
     */
    public void clearAll() {
        pendingUsers.clear();
        selectedUsers.clear();
        // Listeners only hear the now empty pending list; the single listener is not told that
        // selected was cleared.
        notifyPendingChanged();
    }

    /**
     * 清空待定列表
     */
    public void clearPending() {
        pendingUsers.clear();
        notifyPendingChanged();
    }

    /**
     * 通知数据变化
     */
    public void notifyPendingChanged() {
        OnSelectedListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            listener = listeners.get(i);
            // Each listener receives the live pending list itself, so later changes show through
            // any reference it keeps.
            if (null != listener) listener.onSelected(pendingUsers);
        }
    }

    public void addListener(OnSelectedListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnSelectedListener listener) {
        listeners.remove(listener);
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(List<RemindWhoUser> attentionUserList);
    }

    /**
     * 待定队列是否满
     */
    public boolean isPendingFull() {
        // Full at 10 or more users, for example 10 pending users gives true.
        return pendingUsers.size() >= 10;
    }

    /**
     * 清空待定列表并通知
     */
    public void clearPendingAndNotify() {
        pendingUsers.clear();
        notifyPendingChanged();
    }

    /**
     * 确定待定列表
     */
    public void confirmPending() {
        selectedUsers.clear();
        // Selected is replaced, not merged: pending holding A and B leaves selected holding
        // exactly A and B.
        selectedUsers.addAll(pendingUsers);
        if (null != listener) listener.onSelected(selectedUsers);
    }

    public List<RemindWhoUser> getSelectedUsers() {
        // Returns the internal list, so changes made by the caller alter this helper's state
        // directly.
        return selectedUsers;
    }

    public void addSelectedUsers(List<RemindWhoUser> selectedAttentionList) {
        if (!ListUtils.isEmpty(selectedAttentionList)) {
            // Appends without replacing or removing names already selected; both the listeners
            // (with pending) and the single listener (with selected) are notified.
            selectedUsers.addAll(selectedAttentionList);
            notifyPendingChanged();
            if (null != listener) listener.onSelected(selectedUsers);
        }
    }


    /**
     * uid 以 "," 连接，供发帖的 at 参数。
     */
    public String getUserIds() {
        StringBuilder ids = new StringBuilder();
        for (RemindWhoUser user : selectedUsers) {
            // A comma goes before every uid but the first, so uids 7 and 9 give "7,9".
            if (ids.length() > 0) ids.append(",");
            ids.append(user.getUid());
        }
        return ids.toString();
    }
}
