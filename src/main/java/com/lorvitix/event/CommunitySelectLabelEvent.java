/*
 * Carries a list of LabelInfo; the reference is final, but the list is stored as passed, not
 * copied.
 */
package com.lorvitix.event;

import com.lorvitix.entity.LabelInfo;

import java.util.List;

/**
 * Describe : 社区选择标签事件
 */

public class CommunitySelectLabelEvent {

    private final List<LabelInfo> labels;

    public CommunitySelectLabelEvent(List<LabelInfo> labels) {

        this.labels = labels;
    }

    public List<LabelInfo> getLabels() {
        return labels;
    }
}
