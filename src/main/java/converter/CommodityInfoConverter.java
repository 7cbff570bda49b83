/*
 * Copies a JYHDetail field by field into a new CommodityInfo, choosing one image and turning the
 * taobao flag into text.
 */
package converter;

import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.JYHDetail;

/**
 * 精选好货转成商品信息，用于按券链接打开商品
 */
public class CommodityInfoConverter {
    public static CommodityInfo fromJyhDetail(JYHDetail detail) {
        CommodityInfo info = new CommodityInfo();
        info.setNum_iid(detail.getNum_iid());
        info.setTitle(detail.getTitle());
        // Uses the first app picture, falling back to the small picture when the list is null or
        // empty.
        info.setPic(detail.getApp_pic() == null || detail.getApp_pic().isEmpty() ? detail.getSmall_pic() : detail.getApp_pic().get(0));
        info.setPro_url(detail.getLink());
        info.setUse_pro_url(detail.getUse_pro_url());
        info.setPrice(detail.getPrice_original());
        info.setPromotion_price(detail.getPrice_promotion());
        info.setPrice_after_coupon(detail.getPrice_after_coupon());
        // String.valueOf gives the text form of the flag for the string-typed setter.
        info.setIs_taobao(String.valueOf(detail.getIs_taobao()));
        return info;
    }
}
