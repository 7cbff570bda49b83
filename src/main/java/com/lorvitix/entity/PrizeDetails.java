package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 晒单信息
 */
@Data
public class PrizeDetails {
    @Data
    public class PrizeDetail {
        private String id;  //主键id
        private String pid; //物品对于的ID
        private String refuse_reason; //拒绝原因
        /**
         * Held as a string, unlike the int in OrderDetails, so compare with "0", "1" or "2".
         */
        private String express_status; //物流状态，0未审核 1已审核 2拒绝兑换
        private String prize_type; //物流类型，0实物 1代金券 2虚拟产品
        private String pic; //产品图片
        private String title; //产品标题
        private String ex_integral; //需要消耗积分
        /**
         * Cent amounts arrive as strings; "150" means 1.50 and needs parsing before arithmetic.
         */
        private String ex_cent; //需要消耗的现金(分为单位)
        private String ex_new_cent; //需要消耗的新人现金(分为单位)
        private String money_value; //物品对应的金额（分为单位）
        private String exchange_time; //兑换时间

    }

    private int error_code;
    private String status;
    private String error_message;
    private List<PrizeDetail> data;

}
