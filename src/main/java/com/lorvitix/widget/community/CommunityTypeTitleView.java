/*
 * Displays a community category header: a left spacer a quarter of the screen wide, a category
 * image and title, a clickable plate area, and a divider or spacer block beneath. init caches
 * sizes, inflates and binds the layout, sizes the spacer and wires the click, then adds the
 * layout. Each set method stores the CommunityTypeDetail that a click later hands to the
 * registered listener, so clicks before any set report null and clicks with no listener do
 * nothing.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.CommunityTypeDetail;
import com.lorvitix.helper.ImageLoaderHelper2;

public class CommunityTypeTitleView extends LinearLayout {
    @BindView(R.id.blank_view)
    public View blankView;
    @BindView(R.id.type_img)
    public ImageView typeImg;
    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.plate_layout)
    public LinearLayout plateLayout;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.block)
    public View block;
    /**
     * Pixel width computed once at construction; on a 1080-pixel-wide screen it is 1080 / 4 = 270.
     */
    private int blankWidth;
    private int postHeight;// 精选进入后的类别title高度
    private Context context;
    private CommunityTypeDetail detail;
    private OnCommunityTypeTitleClickListener onCommunityTypeTitleClickListener;// 自定义点击事件

    public CommunityTypeTitleView(Context context) {
        super(context);
        init(context);
    }

    public CommunityTypeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityTypeTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        blankWidth = CommonUtil.getScreenWidth() / 4;// 左侧空白为屏幕宽度的四分之一
        // Converted once from 50 dp; only setCommunityTypeTitlePost applies it.
        postHeight = DensityUtil.dipToPx(50.0F);
        // The layout comes back unattached and is added only after the spacer is sized and the
        // click is wired.
        View view = inflate(context, R.layout.view_communitytypetitle, null);
        ButterKnife.bind(this, view);
        initCommunityTypeTitle(view);
        addView(view);
    }

    private void initCommunityTypeTitle(View view) {
        LayoutParams params;
        // 空白块适配
        params = new LayoutParams(blankWidth, LayoutParams.MATCH_PARENT);
        blankView.setLayoutParams(params);
        // 跳转板块内部
        plateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommunityTypeTitleClickListener != null)
                    onCommunityTypeTitleClickListener.onCommunityTypeTitleClickListener(detail);
            }
        });
    }

    /**
     * @param detail
     * @param dividerBlock 0-填充 1-空
     */
    public void setCommunityTypeTitle(CommunityTypeDetail detail, int dividerBlock) {

        // detail must be non-null, since getPic and getTitle are called on it below.
        this.detail = detail;
        // dividerBlock values other than 0 and 1 leave block and divider as they were.
        if (dividerBlock == 0) {// 全填充
            block.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else if (dividerBlock == 1) {// 全空
            block.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(detail.getPic(), typeImg);
        titleTxt.setText(detail.getTitle());
    }

    /**
     * 进入精选类别界面title样式
     *
     * @param detail
     * @param dividerBlock
     */
    public void setCommunityTypeTitlePost(CommunityTypeDetail detail, int dividerBlock) {
        // Changes plateLayout's existing params in place; setCommunityTypeTitle never resets this
        // height, so it stays once applied to this view.
        plateLayout.getLayoutParams().height = postHeight;
        this.detail = detail;
        if (dividerBlock == 0) {// 全填充
            block.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else if (dividerBlock == 1) {// 全空
            block.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(detail.getPic(), typeImg);
        titleTxt.setText(detail.getTitle());
    }

    /**
     * A null listener turns clicks into no-ops.
     */
    public void setOnCommunityTypeTitleClickListener(OnCommunityTypeTitleClickListener onCommunityTypeTitleClickListener) {
        this.onCommunityTypeTitleClickListener = onCommunityTypeTitleClickListener;
    }

    /**
     * Receives the detail most recently passed to a set method, which may be null.
     */
    public interface OnCommunityTypeTitleClickListener {
        void onCommunityTypeTitleClickListener(CommunityTypeDetail detail);
    }

}
