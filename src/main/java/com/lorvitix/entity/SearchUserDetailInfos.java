/*
 * An int status, a LabelInfo tag list and a nested user object.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class SearchUserDetailInfos {
    private int status;
    private List<LabelInfo> tag;
    private SearchUserDetailInfo user;
}
