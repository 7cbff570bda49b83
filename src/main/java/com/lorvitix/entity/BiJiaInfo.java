/*
 * Price-comparison button data: the rebate text and display time, with Lombok accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 比价按钮信息
 */
@Data
public class BiJiaInfo {
    private String rebate;              //返赚
    private int remain_time;            //显示时间
}
