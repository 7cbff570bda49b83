/*
 * Renders each shortcut as an icon, a label, an optional tip badge and an optional corner image
 * loaded from a URL, reusing cells through holders kept in view tags. Each bind installs a click
 * handler. For the share-list entry it counts taps in preferences and hides the tip after enough
 * of them, then forwards the tap to the listener set by the hosting view.
 */
package com.lorvitix.main.mine;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.adapter.BaseListAdapter;
import com.lorvitix.common.bean.MineShortCutInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

/**
 * 我的快捷入口适配器
 */
public class MineShortCutAdapter extends BaseListAdapter<MineShortCutInfo> {

  public MineShortCutAdapter(List<MineShortCutInfo> list) {
    super(list);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    final ViewHolder holder;
    // A recycled cell already carries its holder in its tag, so only new cells are inflated and
    // bound.
    if (convertView == null) {
         convertView = getItemView(R.layout.item_mine_short_cut, parent);

      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    setData(holder, position, getItem(position));

    return convertView;
  }


  private void setData(final ViewHolder holder, final int position, final MineShortCutInfo info){
    // A resource id of 0 means the icon is loaded from the logo URL with a default circle
    // placeholder; any other id is shown directly.
    if(info.getIcon_res_id()==0)
      ImageLoaderHelper2.getInstance().displayFull(info.getLogo(),holder.imgView,0,R.drawable.default_circle_bg,null,true);
    else{
      holder.imgView.setImageResource(info.getIcon_res_id());
    }

    holder.txtName.setText(info.getTitle());

    //判断tip图片的位置偏移
    final int itemWidth = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(30.0F)) / 4;

    if(info.getIcon_tip_res_id() >0){
      holder.tipImg.setVisibility(View.VISIBLE);
      holder.tipImg.setImageResource(info.getIcon_tip_res_id());
      // Custom tip size and position are applied only when both sizes are set. With a 247px cell
      // and 44dp = 132px, the left margin is (247 - 132) / 2 + 30 = 87px.
      if(info.getIcon_tip_width() !=0 && info.getIcon_tip_height() != 0) {
        int icon_width = DensityUtil.dp2px(info.getIcon_tip_width());
        int icon_height = DensityUtil.dp2px(info.getIcon_tip_height());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(icon_width, icon_height);
        int left_margin = (itemWidth - DensityUtil.dp2px(44.0F)) / 2;
        lp.setMargins(left_margin + DensityUtil.dp2px(10.0F), 0, 0, 0);
        holder.tipImg.setLayoutParams(lp);
      }

    }else{
      holder.tipImg.setVisibility(View.GONE);
    }

    //当角标为空时，隐藏角标
    if(TextUtils.isEmpty(info.getCorner())){
      holder.cornerImg.setVisibility(View.GONE);
    }else{
      holder.cornerImg.setVisibility(View.VISIBLE);

      // The corner view is made visible before loading, and its size is worked out from the bitmap
      // when loading completes.
      ImageLoaderHelper2.getInstance().displayFull(info.getCorner(), holder.cornerImg, 0, 0, new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
          //标签高度固定为17
          try {
            LogUtils.debug(TAG, "imageUri:" + imageUri + " width:" + loadedImage.getWidth() + ",height:" + loadedImage.getHeight());
            holder.cornerImg.setVisibility(View.VISIBLE);
            holder.cornerImg.setScaleType(ImageView.ScaleType.FIT_CENTER);

            int radio = DensityUtil.dp2px(17.0F);
            // Width keeps the bitmap's aspect ratio at a 17dp height. For example, a 60x20 bitmap
            // at density 3 gives 60 * 51 / 20 = 153px. Any exception here, including division by
            // zero for a zero-height bitmap, is caught, and the corner keeps its previous layout.
            int width = loadedImage.getWidth() * radio / loadedImage.getHeight();
            LogUtils.debug(TAG, "finish:" + imageUri + " width:" + width + ",height:" + radio);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, radio);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The corner starts 19dp left of the cell's centre; the right margin takes up the rest
            // of the half-width after the image.
            lp.setMargins(itemWidth / 2 - DensityUtil.dp2px(19.0F), DensityUtil.dp2px(2.0F), itemWidth / 2 - width + DensityUtil.dp2px(19.0F), 0);
            holder.cornerImg.setLayoutParams(lp);

          }catch (Exception e){

          }
        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
      }
      ,true);
    }

    // The handler is replaced on every bind, so a recycled cell always acts on its current
    // position and info.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // 分享清单,用偏好记录点击次数
        if("37".equals(info.getOther_url())){
          // Taps 1, 2 and 3 store counts 1, 2 and 3. From the fourth tap on, the count reads 3,
          // the tip is hidden, and the stored value no longer changes.
          int count = PreferenceStore.getInt("cache_share_goods_click_count",0);
          if(count>2){
            holder.tipImg.setVisibility(View.GONE);
          }else{
            PreferenceStore.putInt("cache_share_goods_click_count",++count);
          }
        }

        // With no listener set, a tap only updates the share-list count.
        if(onShortCutItemListener!=null)
          onShortCutItemListener.OnShortCutItemListener(position,info);
      }
    });

    // Repeated on every bind so the hidden tip stays hidden in recycled cells and after restarts;
    // otherwise the visibility set above applies.
    if("37".equals(info.getOther_url())) {
      int count = PreferenceStore.getInt("cache_share_goods_click_count", 0);
      if (count > 2) {
        holder.tipImg.setVisibility(View.GONE);
      }
    }

  }

  /**
   * Its fields are filled by the generated binding for this class when the holder is constructed.
   */
  public class ViewHolder extends BaseViewHolder {
    @BindView(R.id.mine_short_cut_img)
    public ImageView imgView;//图标
    @BindView(R.id.mine_short_cut_txt)
    public TextView txtName;
    @BindView(R.id.mine_short_cut_tip_img)
    public ImageView tipImg;
    @BindView(R.id.mine_short_cut_corner_img)
    public ImageView cornerImg;

    public ViewHolder(View view) {
      super(view);
    }
  }


  /**
   * 快捷入口item点击监听回调
   */
  private OnShortCutItemListener onShortCutItemListener;

  /**
   * Only one listener is kept; setting a new one replaces the old one.
   */
  public void setOnShortCutItemListener(OnShortCutItemListener listener) {
    this.onShortCutItemListener = listener;
  }

  public interface OnShortCutItemListener {
    void OnShortCutItemListener(int position,MineShortCutInfo info);
  }
}
