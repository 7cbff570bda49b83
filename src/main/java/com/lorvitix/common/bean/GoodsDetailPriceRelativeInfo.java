package com.lorvitix.common.bean;

/**
 * 文件描述：比价信息
 *
 */
public class GoodsDetailPriceRelativeInfo {
    /**
     * There are no setters, so every field is filled only by writing it directly.
     */
    private String rebate;//	是	string	返利
    private String rebate_max;//	是	string	返利比例最大值
    private int remain_time;//	是	int	剩余时间 单位是s
    private String share_rebate;//	是	String	返利金额
    private String tip1;//	是	string	比价赚几元
    private String tip2;//	是	string	平台大杀器
    private String url;//	是	String	可购买链接

    /**
     * 剩余时间格式化为 分:秒
     */
    public String getRemainTimeText() {
        // Seconds are zero-padded to two digits: 125 gives "2:05" and 60 gives "1:00".
        int minutes = remain_time / 60;
        int seconds = remain_time - minutes * 60;
        return minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    public String getRebate() {
        return rebate;
    }

    public String getRebate_max() {
        return rebate_max;
    }

    public int getRemain_time() {
        return remain_time;
    }

    public String getShare_rebate() {
        return share_rebate;
    }

    public String getTip1() {
        return tip1;
    }

    public String getTip2() {
        return tip2;
    }

    public String getUrl() {
        return url;
    }
}
