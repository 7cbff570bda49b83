/*
 * Customer-contact details: a list of ContactDetailInfos entries plus a description string.
 */
package com.lorvitix.entity;

import java.util.List;

/**
 * 类名：ContactDetail
 * 描述：联系客服详情
 */
@lombok.Data
public class ContactDetail {
    private List<ContactDetailInfos> list;
    private String description;
}
