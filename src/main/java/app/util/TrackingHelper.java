/*
 * Turns UI actions into analytics events through the StatisticsHelper singleton. Share channels,
 * H5 share codes, search platforms, hot-search slots, sort labels and product categories each map
 * to fixed event names. Methods that take a Context report through trackEvent, and the
 * search-platform and per-platform hot-search methods use onEvent without one. Inputs outside the
 * handled cases send nothing. Only the two share methods catch exceptions. The label methods test
 * keywords with contains in a fixed order, so the first keyword found decides the event.
 */
package app.util;

import android.content.Context;

import com.lorvitix.R;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.StatisticsHelper;

public class TrackingHelper {

    /**
     * Each channel sends one event, and WECHAT and QQ send a second one when type is 2001. For
     * example, QQ with 2001 sends qqfriend_share and then hws_qqfx, while QQ with 1001 sends only
     * qqfriend_share.
     */
    public static void trackShare(Context context, ShareOption.ShareType shareType, int type) {
        // Every exception is swallowed here, including the NullPointerException a null shareType
        // raises in the switch, so a tracking failure never reaches the share flow.
        try {
            switch (shareType) {
                case WECHAT:
                    StatisticsHelper.getInstance().trackEvent(context, "wxfriend_share");
                    if (type == 2001) {
                        StatisticsHelper.getInstance().trackEvent(context, "hws_wxfx");
                    }
                    break;
                case WECHAT_CIRCLE:
                    StatisticsHelper.getInstance().trackEvent(context, "wxquan_share");
                    break;
                case QQ:
                    StatisticsHelper.getInstance().trackEvent(context, "qqfriend_share");
                    if (type == 2001) {
                        StatisticsHelper.getInstance().trackEvent(context, "hws_qqfx");
                    }
                    break;
                case QZONE:
                    StatisticsHelper.getInstance().trackEvent(context, "qqzone_share");
                    break;
                case SINA:
                    StatisticsHelper.getInstance().trackEvent(context, "weibo_share");
                    break;
                // Share types not listed send no event.
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Codes 1 to 5 map to the h5-prefixed forms of the five channel events. Any other code sends
     * nothing, and the extra 2001 events of trackShare do not apply here.
     */
    public static void trackH5Share(Context context, int type) {
        // Exceptions are swallowed as in trackShare.
        try {
            switch (type) {
                case 1:
                    StatisticsHelper.getInstance().trackEvent(context, "h5wxfriend_share");
                    break;
                case 2:
                    StatisticsHelper.getInstance().trackEvent(context, "h5wxquan_share");
                    break;
                case 3:
                    StatisticsHelper.getInstance().trackEvent(context, "h5qqfriend_share");
                    break;
                case 4:
                    StatisticsHelper.getInstance().trackEvent(context, "h5qqzone_share");
                    break;
                case 5:
                    StatisticsHelper.getInstance().trackEvent(context, "h5weibo_share");
                    break;
            }
        } catch (Exception e) {
        }
    }

    public static void trackShareDefault(Context context, ShareOption.ShareType shareType) {
        // 1001 is not 2001, so trackShare sends only the per-channel event and skips the extra
        // WECHAT and QQ events.
        trackShare(context, shareType, 1001);
    }

    /**
     * Channels 0 to 4 each map to one platform event, and any other value sends nothing. There is
     * no try block here, so a failure in StatisticsHelper reaches the caller.
     */
    public static void trackSearchPlatform(int channel) {
        switch (channel) {
            case 0:
                StatisticsHelper.getInstance().onEvent("search_tb");
                break;
            case 1:
                StatisticsHelper.getInstance().onEvent("search_jd");
                break;
            case 2:
                StatisticsHelper.getInstance().onEvent("search_pdd");
                break;
            case 3:
                StatisticsHelper.getInstance().onEvent("search_vip");
                break;
            case 4:
                StatisticsHelper.getInstance().onEvent("search_suning");
                break;
        }
    }

    /**
     * The slot index is zero-based and the event suffix one-based: type 0 sends rmsearch_1 and
     * type 2 sends rmsearch_3. Other values send nothing.
     */
    public static void trackHotSearch(Context context, int type) {
        switch (type) {
            case 0:
                StatisticsHelper.getInstance().trackEvent(context, "rmsearch_1");
                break;
            case 1:
                StatisticsHelper.getInstance().trackEvent(context, "rmsearch_2");
                break;
            case 2:
                StatisticsHelper.getInstance().trackEvent(context, "rmsearch_3");
                break;
        }
    }

    /**
     * Same zero-to-one-based slot mapping as trackHotSearch with a platform tag in the name,
     * reported through onEvent with no Context.
     */
    public static void trackHotSearchTb(int type) {
        switch (type) {
            case 0:
                StatisticsHelper.getInstance().onEvent("rmsearch_tb_1");
                break;
            case 1:
                StatisticsHelper.getInstance().onEvent("rmsearch_tb_2");
                break;
            case 2:
                StatisticsHelper.getInstance().onEvent("rmsearch_tb_3");
                break;
        }
    }

    /**
     * Same slot mapping as trackHotSearchTb, with the jd tag.
     */
    public static void trackHotSearchJd(int type) {
        switch (type) {
            case 0:
                StatisticsHelper.getInstance().onEvent("rmsearch_jd_1");
                break;
            case 1:
                StatisticsHelper.getInstance().onEvent("rmsearch_jd_2");
                break;
            case 2:
                StatisticsHelper.getInstance().onEvent("rmsearch_jd_3");
                break;
        }
    }

    /**
     * Same slot mapping as trackHotSearchTb, with the pdd tag.
     */
    public static void trackHotSearchPdd(int type) {
        switch (type) {
            case 0:
                StatisticsHelper.getInstance().onEvent("rmsearch_pdd_1");
                break;
            case 1:
                StatisticsHelper.getInstance().onEvent("rmsearch_pdd_2");
                break;
            case 2:
                StatisticsHelper.getInstance().onEvent("rmsearch_pdd_3");
                break;
        }
    }

    /**
     * Same slot mapping as trackHotSearchTb, with the vip tag.
     */
    public static void trackHotSearchVip(int type) {
        switch (type) {
            case 0:
                StatisticsHelper.getInstance().onEvent("rmsearch_vip_1");
                break;
            case 1:
                StatisticsHelper.getInstance().onEvent("rmsearch_vip_2");
                break;
            case 2:
                StatisticsHelper.getInstance().onEvent("rmsearch_vip_3");
                break;
        }
    }

    /**
     * Same slot mapping as trackHotSearchTb, with the suning tag.
     */
    public static void trackHotSearchSuning(int type) {
        switch (type) {
            case 0:
                StatisticsHelper.getInstance().onEvent("rmsearch_suning_1");
                break;
            case 1:
                StatisticsHelper.getInstance().onEvent("rmsearch_suning_2");
                break;
            case 2:
                StatisticsHelper.getInstance().onEvent("rmsearch_suning_3");
                break;
        }
    }

    /**
     * The keywords are tried in this order and only the first match sends an event. A label
     * containing both 推荐 and 价格 sends scre_mor only, and a label with no keyword sends nothing. A
     * null sort throws because nothing is caught.
     */
    public static void trackSortScreen(Context context, String sort) {
        if (sort.contains("推荐")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_mor");
        } else if (sort.contains("销量")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_xiaol");
        } else if (sort.contains("价格")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_jiag");
        } else if (sort.contains("折扣")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_zhek");
        } else if (sort.contains("浏览量")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_liulanl");
        } else if (sort.contains("时间")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_shij");
        } else if (sort.contains("最新")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_new");
        }
    }

    /**
     * Same chain as trackSortScreen, except that 推荐 counts only when recommend is true. With
     * recommend false, a 推荐 label goes on to the later keywords and sends nothing if none match.
     */
    public static void trackSortScreenRecommend(Context context, String sort, boolean recommend) {
        if (sort.contains("推荐") && recommend) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_mor");
        } else if (sort.contains("销量")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_xiaol");
        } else if (sort.contains("价格")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_jiag");
        } else if (sort.contains("折扣")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_zhek");
        } else if (sort.contains("浏览量")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_liulanl");
        } else if (sort.contains("时间")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_shij");
        } else if (sort.contains("最新")) {
            StatisticsHelper.getInstance().trackEvent(context, "scre_new");
        }
    }

    /**
     * A category equal to "4" selects the category_9_9 resource set, and any other value selects
     * the category_19_9 set. The event name is the string resource resolved through context, not a
     * fixed literal. A null category throws at equals, and so does a null type at contains.
     */
    public static void trackCategoryByType(Context context, String type, String category) {
        if (category.equals("4")) {
            // Keyword order matters: a type like 中老年女装 matches 女装 first and is reported as
            // womandress, never as middleaged.
            if (type.contains("全部")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_all));
            } else if (type.contains("女装")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_womandress));
            } else if (type.contains("美食")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_cate));
            } else if (type.contains("母婴")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_infantmon));
            } else if (type.contains("鞋包")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_shoesbag));
            } else if (type.contains("美妆")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_beauty));
            } else if (type.contains("家居")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_househome));
            } else if (type.contains("数码")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_digital));
            } else if (type.contains("配饰")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_acc));
            } else if (type.contains("文体")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_style));
            } else if (type.contains("男装")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_manwear));
            } else if (type.contains("中老年")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_9_9_middleaged));
            }
        } else {
            // This branch uses the same keyword order as the "4" branch, so the two sets stay
            // aligned keyword for keyword.
            if (type.contains("全部")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_all));
            } else if (type.contains("女装")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_womandress));
            } else if (type.contains("美食")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_cate));
            } else if (type.contains("母婴")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_infantmon));
            } else if (type.contains("鞋包")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_shoesbag));
            } else if (type.contains("美妆")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_beauty));
            } else if (type.contains("家居")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_househome));
            } else if (type.contains("数码")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_digital));
            } else if (type.contains("配饰")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_acc));
            } else if (type.contains("文体")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_style));
            } else if (type.contains("男装")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_manwear));
            } else if (type.contains("中老年")) {
                StatisticsHelper.getInstance().trackEvent(context, context.getString(R.string.category_19_9_middleaged));
            }
        }
    }

    /**
     * Same keyword order as trackCategoryByType, but with fixed fenlei_ event names and no split
     * by category value. A label matching no keyword sends nothing.
     */
    public static void trackCategory(Context context, String category) {
        if (category.contains("全部")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_quanbu");
        } else if (category.contains("女装")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_nvzhuang");
        } else if (category.contains("美食")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_meishi");
        } else if (category.contains("母婴")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_muying");
        } else if (category.contains("鞋包")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_xiebao");
        } else if (category.contains("美妆")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_meizhuang");
        } else if (category.contains("家居")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_jiaju");
        } else if (category.contains("数码")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_shuma");
        } else if (category.contains("配饰")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_peishi");
        } else if (category.contains("文体")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_wenti");
        } else if (category.contains("男装")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_nanzhuang");
        } else if (category.contains("中老年")) {
            StatisticsHelper.getInstance().trackEvent(context, "fenlei_zhonglaonian");
        }
    }

    /**
     * This two-argument overload goes through trackShareDefault, so it sends exactly what
     * trackShare sends for type 1001.
     */
    public static void trackShare(Context context, ShareOption.ShareType shareType) {
        trackShareDefault(context, shareType);
    }
}
