/*
 * Groups voucher entries into four per-platform lists that have getters and no setters. Any list
 * the data leaves out reads null, so each one needs a null check before iteration.
 */
package com.lorvitix.common.bean;

import java.util.List;

/**
 * 文件描述：JYH优惠券Data
 *
 */
public class JYHVoucherData {

    private List<JYHVoucherInfo> jd;//是	优惠券所在板块
    private List<JYHVoucherInfo> pdd;//是	优惠券所在板块
    private List<JYHVoucherInfo> taobao;//是	优惠券所在板块
    private List<JYHVoucherInfo> vop;//是	优惠券所在板块

    public List<JYHVoucherInfo> getJd() {
        return jd;
    }

    public List<JYHVoucherInfo> getPdd() {
        return pdd;
    }

    public List<JYHVoucherInfo> getTaobao() {
        return taobao;
    }

    public List<JYHVoucherInfo> getVop() {
        return vop;
    }
}
