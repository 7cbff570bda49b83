/*
 * T is the item type; nextpage is an int kept beside the list.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 分页列表：more 为 1 表示还有下一页
 */
@Data
public class PageDetail<T> {
    private List<T> list;
    private int more;
    private int nextpage;
}
