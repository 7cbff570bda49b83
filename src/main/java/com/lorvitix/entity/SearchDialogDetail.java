/*
 * Holds title, tips and url strings, a CommodityInfo, an int hold_time, and two separately typed
 * fields, pdd_bijia and tb_bijia.
 */
package com.lorvitix.entity;

import com.lorvitix.common.bean.PddBiJiaData;

import lombok.Data;

@Data
public class SearchDialogDetail {
    private String title;
    private CommodityInfo info;
    private String tips;
    private String url;
    private int hold_time;
    private PddBiJiaData pdd_bijia;
    private BiJiaInfo tb_bijia;
}
