package com.lorvitix.entity;

import lombok.Data;

/**
 * 正确的绑定到微信的具体步骤内容
 */
@Data
public class BoundWeiXinInfoDetail {
    /**
     * Starts at 0, so an unset value reads as not bound.
     */
    private int bind_wechat;        //是否绑定微信返利(0未绑定，1绑定)
    private String nickname;        //昵称
    private String step1_info;      //提示信息说明
    private String step1_pic;       //提示图片文案
    private String step2_info;      //提示信息说明
    private String step2_pic;       //提示图片文案
    private String step3_info;      //提示信息说明
    private String step3_pic;       //提示图片文案
}
