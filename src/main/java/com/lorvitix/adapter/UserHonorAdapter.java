/*
 * Shows a row of honor medal icons in a RecyclerView, loading each icon from the bean's icon
 * value. The large flag controls two things. It sets the icon size and padding that each
 * ViewHolder applies when it is created. It also decides whether tapping a row opens a MedalDialog
 * for that honor. Only small mode attaches a click listener.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.dialog.MedalDialog;
import com.lorvitix.entity.HonorBean;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

public class UserHonorAdapter extends RecyclerAdapter<HonorBean, UserHonorAdapter.ViewHolder> {
    /**
     * The inner ViewHolder reads this flag during construction, so changing it later affects only
     * holders created afterwards.
     */
    public boolean large;

    public UserHonorAdapter(Context context, List<HonorBean> dataList, boolean large) {
        super(context, dataList);
        this.large = large;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = getItemView(R.layout.honor_list_item, parent);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HonorBean honorBean = getItem(position);
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(honorBean.getIcon(), holder.logImg);
        // In large mode no listener is set here. A recycled holder that was never bound in small
        // mode therefore stays unclickable.
        if (!large) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MedalDialog md = new MedalDialog(getContext());
                    md.show(honorBean);
                }
            });
        }
    }

    /**
     * Holders are inner, non-static classes so that they can read the adapter's large flag.
     */
    public class ViewHolder extends BaseHolder {
        @BindView(R.id.honor_list_item_img)
        public ImageView logImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Large icons are 32dp square and small ones 16dp. DensityUtil converts these values
            // to pixels.
            float size = large ? 32f : 16f;
            int heightWidth = DensityUtil.dp2px(size);
            // logImg must already be bound when super(itemView) returns; otherwise this call would
            // hit a null reference.
            ViewGroup.LayoutParams params = logImg.getLayoutParams();
            params.height = heightWidth;
            params.width = heightWidth;
            logImg.setLayoutParams(params);

            // Horizontal padding is 2dp in large mode and 1dp otherwise, with no vertical padding.
            int padding = DensityUtil.dp2px(large ? 2f : 1f);
            itemView.setPadding(padding, 0, padding, 0);
        }
    }
}
