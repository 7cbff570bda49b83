/*
 * Holds the payload of an initialization response: MainInitBean adds nothing to BaseDetail beyond
 * fixing its type parameter to the nested MainInit. MainInit is a plain data holder whose
 * snake_case fields each carry one piece of start-up content or a setting. Lombok generates a
 * getter and setter per field, plus toString, equals and hashCode over all fields. No method
 * orders calls or shares state, and callers reach fields through accessors named after the raw
 * field names, so renaming a field changes its accessor.
 */
package com.lorvitix.entity;

import com.lorvitix.common.bean.MineTipInfo;
import com.lorvitix.common.bean.NotInstallTipData;
import com.lorvitix.common.bean.TabData;
import com.lorvitix.common.bean.TaobaoBindRidTipData;
import com.lorvitix.common.bean.TaskNewbieTipInfo;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 关于初始化
 */
public class MainInitBean extends BaseDetail<MainInitBean.MainInit> {

    /**
     * all_type : 全分类
     * all_sort : 全商家
     * new_sort : 新品
     * coupon_sort : 优惠券
     * screen_ad : 开屏广告
     * my_taobao : 我的淘宝
     */
    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class MainInit {
        //快速签到提示文案
        private SignInRemindDetails.SignInRemindDetail sign_switch;
        //全网分类
        private IndexTypeDetails.IndexTypeDetail all_type;
        //--金品类型
        private AllSortDetails.AllSortDetail all_sort;
        /**
         * Lombok keeps the underscore in generated names, so this field is read with getNew_sort()
         * and written with setNew_sort(); all_sort, coupon_sort and the suffixed variants below
         * share the same AllSortDetail type.
         */
        private AllSortDetails.AllSortDetail new_sort;
        //--优惠券
        private AllSortDetails.AllSortDetail coupon_sort;
        //开屏广告
        private ADDetails.ADDetail screen_ad;
        /*--我的淘宝--*/
        private MyTaobaoDetails.MyTaobaoDetail my_taobao;
        //标题
        private SearchTipDetails.SearchTipDetail title_url;
        //--金玉汉--
        private JYHOrderDetail classify;
        //--发现组件--
        private SortDetail article_classify;
        //--返现组件--
        private SortDetail fxz_classify;
        //--金玉汉分类--
        private SortDetail jyh_classify;
        //--惠我生分类--
        private SortDetail hws_classify;
        //--淘宝捞首该次
        private TaoBaoOrderSnatchDetail taobao_need;
        //--淘宝捞回购
        private TaoBaoCartSnatchDetail taobao_cart_need;
        //控制开关
        private ControllSwitchDetail app_switch;
        //app最新前2条文章类型
        private List<SortDetailInfos> app_article_menu;
        //发现文章简介
        private String article_activity_desc;
        //每日任务
        private DailyTaskDescDetail daily_task_desc;


        /**
         * Unlike most fields here it carries no note, and RidTipInfo is used only for this field
         * in this class.
         */
        private RidTipInfo unbind_tb_tip;

        //京东爆单-闪电拼人
        private AllSortDetails.AllSortDetail new_sort_jd;
        /**
         * Each suffix pairs an AllSortDetail field with a SearchTipDetail title, mirroring the
         * unsuffixed new_sort and title_url.
         */
        private AllSortDetails.AllSortDetail new_sort_pdd;
        private SearchTipDetails.SearchTipDetail title_url_jd;
        private SearchTipDetails.SearchTipDetail title_url_pdd;

        //拼多多返现金额提示文案
        private String pdd_fanli_tip;

        //唯品会爆款-3件7折
        private AllSortDetails.AllSortDetail new_sort_vip;
        /**
         * Same pairing as the jd and pdd fields above, here under the vip suffix.
         */
        private SearchTipDetails.SearchTipDetail title_url_vip;

        //苏宁爆款
        private AllSortDetails.AllSortDetail new_sort_suning;
        /**
         * Completes the suning pair started by new_sort_suning.
         */
        private SearchTipDetails.SearchTipDetail title_url_suning;

        /**
         * Lombok exposes this as getFun() and setFun().
         */
        private MineTipInfo fun;
        /**
         * 新手任务提示信息
         */
        private TaskNewbieTipInfo task_tip;
        /**
         * 视频入口信息
         */
        private EntryVideoInfo video;
        /**
         * 天天集赞url
         */
        private String goodsfree_url;
        /**
         * 淘宝分享佣金死账号弹框
         */
        private TaobaoBindRidTipData taobao_share_pop;
        /**
         * 进我的页面的排名信息
         */
        private EntryRankInfo rank;
        /**
         * 添加好友提示
         */
        private EntryFriendInfo my_friend;
        /**
         * 关于我们提示
         */
        private String tips_desc;
        /**
         * 底部弹窗
         */
        private NotInstallTipData pop_tip_down;
        /**
         * Three more AllSortDetail fields, one per suffix tb, jd and pdd; since equals and
         * hashCode include every field, a difference in any of them makes two MainInit objects
         * unequal.
         */
        private AllSortDetails.AllSortDetail home_sort_tb;
        private AllSortDetails.AllSortDetail home_sort_jd;
        private AllSortDetails.AllSortDetail home_sort_pdd;

        /*特卖分类列表*/
        private TabData special_type;

        /*卸载提示弹框*/
        private UninstallToast uninstall_toast;
    }
}
