/*
 * Seminar page callbacks: list data, a CommunitySeminarDetailInfos header, no network, and no more
 * items.
 */
package com.lorvitix.ui.view;

import com.lorvitix.entity.CommunitySeminarDetailInfos;

import java.util.List;

public interface ISeminarView extends BaseView{

    void updateData(List list);

    void updateHeadData(CommunitySeminarDetailInfos communitySeminarDetailInfos);

    void noNetwork();

    void noMore();
}
