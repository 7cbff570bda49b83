/*
 * Keeps one shared set of gift groups and splits it by each group's sex value into a neutral list
 * and a gender list. setGroups replaces all three lists in one pass, and the entry titled "全部" is
 * kept only in allGroups. The two filtered getters return fresh copies, optionally padded to a
 * multiple of four with id -1 entries. getAllGroups hands out the live list itself.
 */
package com.lorvitix.helper;

import android.text.TextUtils;

import com.lorvitix.entity.GiftGroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品分组管理
 */
public class GiftGroupManager {
    /**
     * Built on the first getInstance call. The null check is repeated inside the class lock, so
     * threads that race past the first check still create only one instance.
     */
    public static volatile GiftGroupManager instance;
    public final List<GiftGroupInfo> allGroups = new ArrayList<>();
    public final List<GiftGroupInfo> neutralGroups = new ArrayList<>();
    public final List<GiftGroupInfo> genderGroups = new ArrayList<>();

    public static GiftGroupManager getInstance() {
        if (instance == null) {
            synchronized (GiftGroupManager.class) {
                if (instance == null) {
                    instance = new GiftGroupManager();
                }
            }
        }
        return instance;
    }

    public List<GiftGroupInfo> getGenderGroups(boolean isFill) {
        List<GiftGroupInfo> list = new ArrayList<>();
        list.addAll(genderGroups);

        if (isFill) {
            // Padding example: 6 groups give remainder 2, so two entries with id -1 are added,
            // making 8. An empty list or a multiple of 4 gets nothing added.
            int remainder = list.size() % 4;
            if (remainder != 0) {
                for (int j = 0; j < 4 - remainder; j++) {
                    GiftGroupInfo giftGroupInfo = new GiftGroupInfo();
                    giftGroupInfo.setId(-1);
                    list.add(giftGroupInfo);
                }
            }
        }

        return list;
    }

    public List<GiftGroupInfo> getNeutralGroups(boolean isFill) {
        List<GiftGroupInfo> list = new ArrayList<>();
        list.addAll(neutralGroups);

        if (isFill) {
            int remainder = list.size() % 4;
            if (remainder != 0) {
                for (int j = 0; j < 4 - remainder; j++) {
                    GiftGroupInfo giftGroupInfo = new GiftGroupInfo();
                    giftGroupInfo.setId(-1);
                    list.add(giftGroupInfo);
                }
            }
        }

        return list;
    }

    /**
     * This is the field itself, not a copy, so the next setGroups call clears and refills what the
     * caller holds.
     */
    public List<GiftGroupInfo> getAllGroups() {
        return allGroups;
    }

    /**
     * 过滤性别数据
     */
    public void setGroups(List<GiftGroupInfo> list) {
        allGroups.clear();
        allGroups.addAll(list);

        neutralGroups.clear();
        genderGroups.clear();

        for (int i = 0; i < allGroups.size(); i++) {
            GiftGroupInfo giftGroupInfo = allGroups.get(i);
            // 非"全部"
            if (!giftGroupInfo.getTitle().equals("全部")) {
                String sex = giftGroupInfo.getSex();
                // Only the exact value "-1" counts as neutral. A null sex, an empty sex or any
                // other value puts the group in the gender list.
                if (!TextUtils.isEmpty(sex) && sex.equals("-1")) {
                    neutralGroups.add(giftGroupInfo);
                } else {
                    genderGroups.add(giftGroupInfo);
                }
            }
        }
    }
}
