package com.lorvitix.entity;

import lombok.Data;

/**
 * 物流信息
 */
@Data
public class OrderDetails {
    /**
     * Lombok derives accessors from these snake_case names, such as getExpress_status, so renaming
     * a field renames them.
     */
    @Data
    public class OrderDetail {
        private int express_status;  //物流状态，0未审核 1已审核 2拒绝兑换
        private String express_name; //物流名称
        private String express_number; //物流单号
        private String status_string;  //物流状态，未审核 审核通过 订单取消
        private String refuse_reason;  //拒绝原因
        private String ic_card_remark;  //人名币说明
        private String ic_card_num;   //IC卡操作号
        private String ic_card_psd;    //IC卡密码
        private String qq;    //实卡QQ
        private String password;    //实卡密码
        private String info;    //实卡信息
    }

    private String error_code;
    private String status;
    private String error_message;
    /**
     * A single record here, whereas PrizeDetails holds a list.
     */
    private OrderDetail data;

}
