/*
 * Lombok @Data generates accessors for both non-static inner classes, so creating either one with
 * new needs an enclosing ShareDomainDetails instance. Each of the four categories holds a UNWX
 * string list and a WX string list.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

public class ShareDomainDetails extends BaseDetail<ShareDomainDetails.ShareDomainDetail> {

    @Data
    public class ShareDomainDetail {

        private ShareDomainDetailInfos share_good; // 分5爱赚
        private ShareDomainDetailInfos invite; // 邀请奖励
        private ShareDomainDetailInfos sign_share; // 签到域名
        private ShareDomainDetailInfos share_pic; // 图文海报

    }

    @Data
    public class ShareDomainDetailInfos {

        private List<String> UNWX;
        private List<String> WX;

    }

}
