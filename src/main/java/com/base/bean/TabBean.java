package com.base.bean;

/**
 * TabView 的数据（TabView 由布局属性配置，不带数据）
 */
public class TabBean {
}
