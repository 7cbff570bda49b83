/*
 * Page of HWSDetail items plus editor info; generated equals and hashCode compare only editorInfo,
 * ignoring inherited page fields.
 */
package com.lorvitix.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * function:热文main data内容介绍
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class HWSHomeDetail extends PageDetail<HWSDetail> {
    private HWSEditorDetail editorInfo;//编辑详情
}
