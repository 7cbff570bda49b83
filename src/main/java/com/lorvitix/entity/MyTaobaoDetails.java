/*
 * Stand-alone result for the "my Taobao" list that extends neither BaseBean nor BaseDetail, so it
 * declares its own error_code and error_message next to the my_taobao payload, whose two lists
 * share one entry type.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 我的淘宝列表
 */
@Data
public class MyTaobaoDetails  {

    private int error_code;
    private String error_message;
    private MyTaobaoDetail my_taobao;

    @Data
    public class MyTaobaoDetail{
        private List<MyTaobaoDetailInfos> tb_h5;
        private List<MyTaobaoDetailInfos> baichuan;
    }

    @Data
    public class MyTaobaoDetailInfos{
        private String column_name;
        private String column_url;
        private String logo_url;
        private String match_name;
        private String you_meng;
    }
}
