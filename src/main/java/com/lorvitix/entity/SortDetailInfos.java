/*
 * Holds one sort category and exposes it as a tab entry through CustomTabEntity, with Lombok
 * supplying accessors and toString. The label comes from the first non-empty of title, cname or
 * name, and no icons are supplied.
 */
package com.lorvitix.entity;

import android.text.TextUtils;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SortDetailInfos implements CustomTabEntity, Serializable {

    private int index;
    private String id;
    private String title;
    private String cname;
    private String name;
    private String sort;

    @Override
    public String getTabTitle() {
        String tabTitle = "";
        if (!TextUtils.isEmpty(title)) {
            tabTitle = title;
        } else if (!TextUtils.isEmpty(cname)) {
            tabTitle = cname;
        } else {
            tabTitle = name;
        }
        // If title and cname are both empty, name is used as is, and appending "" turns a null
        // name into the text "null".
        return tabTitle + "";
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
