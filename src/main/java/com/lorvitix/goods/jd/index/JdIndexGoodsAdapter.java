/*
 * List adapter for CommodityInfo items, each row inflated from item_jd_index.
 */
package com.lorvitix.goods.jd.index;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;

import java.util.List;

public class JdIndexGoodsAdapter extends BaseAdapter<CommodityInfo, BaseAdapterHolder> {

  public JdIndexGoodsAdapter(@Nullable List<CommodityInfo> data) {
    super(R.layout.item_jd_index, data);
  }

  @Override
  public void convert(BaseAdapterHolder helper, CommodityInfo item) {
  }
}
