/*
 * Holds one shared list of gift groups that setGroups replaces as a whole. The four sex-based
 * getters all go through bySex with "2" or "1", and each call builds a new filtered list.
 * getGroups, by contrast, returns the live internal list itself.
 */
package com.lorvitix.helper;

import com.lorvitix.entity.GiftGroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼对象分组：首页接口的 select_group 存在这里；sex "2" 为女性分组，"1" 为男性分组。
 * isFill 为 true 时补 id 为 -1 的空项，使个数为 4 的倍数（一行 4 个）。
 */
public class GiftDataManager {
    private static volatile GiftDataManager instance;
    /**
     * Final and only cleared and refilled. setGroups copies the caller's elements, so later
     * changes to the caller's list do not reach it, and a null list leaves it empty.
     */
    private final List<GiftGroupInfo> groups = new ArrayList<>();

    public static GiftDataManager getInstance() {
        if (instance == null) {
            synchronized (GiftDataManager.class) {
                if (instance == null) {
                    instance = new GiftDataManager();
                }
            }
        }
        return instance;
    }

    public void setGroups(List<GiftGroupInfo> list) {
        groups.clear();
        if (list != null) {
            groups.addAll(list);
        }
    }

    public List<GiftGroupInfo> getGroups() {
        return groups;
    }

    public List<GiftGroupInfo> getWomanList(boolean isFill) {
        return bySex("2", isFill);
    }

    public List<GiftGroupInfo> getManList(boolean isFill) {
        return bySex("1", isFill);
    }

    public List<GiftGroupInfo> getWomanGroups(boolean isFill) {
        return getWomanList(isFill);
    }

    public List<GiftGroupInfo> getGroupsByType(boolean isFill) {
        // Returns the same list as getManList.
        return getManList(isFill);
    }

    private List<GiftGroupInfo> bySex(String sex, boolean isFill) {
        List<GiftGroupInfo> list = new ArrayList<>();
        for (GiftGroupInfo info : groups) {
            if (sex.equals(info.getSex())) {
                list.add(info);
            }
        }
        // Padding only tops up to the next multiple of 4. For example, 5 matching groups get 3
        // placeholders to make 8, and 0 matches stay an empty list because 0 % 4 is 0.
        while (isFill && list.size() % 4 != 0) {
            GiftGroupInfo empty = new GiftGroupInfo();
            empty.setId(-1);
            list.add(empty);
        }
        return list;
    }
}
