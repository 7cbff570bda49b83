/*
 * A full-screen search filter panel that edits, for one slot, a type choice plus a start text and
 * an end text. It saves them in JumpInfoStore and posts a SearchFilterConfirmEvent. setData loads
 * the slot's trio from JumpInfoStore into the fields and widgets. The click and key handlers then
 * let the user change them, and the confirm click writes the trio back through the matching
 * setters. position chooses the slot and stays 0 until setData sets it.
 */
package com.lorvitix.goods.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.event.SearchFilterConfirmEvent;

import app.calreria.JumpInfoStore;

import app.util2.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索过滤弹框
 */
public class SearchFilterView extends BaseLayout<Integer> {

    @BindView(R.id.search_filter_layout)
    public LinearLayout searchFilterLayout;
    @BindView(R.id.search_filter_empty_view)
    public View searchFilterEmptyView;
    @BindView(R.id.search_filter_type_layout)
    public LinearLayout searchFilterTypeLayout;
    @BindView(R.id.search_filter_btn_type_all_view)
    public SearchFilterBtnView searchFilterBtnTypeAllView;
    @BindView(R.id.search_filter_btn_type_tmall_view)
    public SearchFilterBtnView searchFilterBtnTypeTmallView;
    @BindView(R.id.search_filter_btn_price_all_view)
    public SearchFilterBtnView searchFilterBtnPriceAllView;
    @BindView(R.id.search_filter_price_start_edit)
    public EditText searchFilterPriceStartEdit;
    @BindView(R.id.search_filter_price_end_edit)
    public EditText searchFilterPriceEndEdit;
    @BindView(R.id.search_filter_confirm_btn)
    public Button searchFilterConfirmBtn;

    /**
     * Slot chosen by setData. It picks which JumpInfoStore trio is read and written, and it is the
     * value posted in the confirm event.
     */
    private int position = 0;
    /**
     * 0 for all, 1 for the second type button; updateType styles the two buttons from it.
     */
    private int searchFilterType = 0;
    /**
     * Holds the texts last loaded from JumpInfoStore or taken from the boxes. Confirm overwrites
     * them with the box contents even when the range check then rejects the pair.
     */
    private String searchFilterStartPrice = "";
    private String searchFilterEndPrice = "";

    public SearchFilterView(Context context) {
        super(context);
    }

    public SearchFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        StatusBarHelper.fitStatusBar(searchFilterLayout);
        // 重置
        searchFilterBtnTypeAllView.setData("全部");
        // Every button starts selected. setData later fixes the type buttons through updateType
        // when the stored type is 0 or 1, and fixes the price button from the stored texts.
        searchFilterBtnTypeAllView.setSelected(true);
        searchFilterBtnTypeTmallView.setData("只看天猫");
        searchFilterBtnTypeTmallView.setSelected(true);
        searchFilterBtnPriceAllView.setData("全部");
        searchFilterBtnPriceAllView.setSelected(true);
        // Focusing a price box deselects the all-prices button, since a typed range takes its
        // place. Losing focus does not reselect it.
        searchFilterPriceStartEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchFilterBtnPriceAllView.setSelected(false);
                }
            }
        });
        // Enter on key-down hides the keyboard and consumes the event. Key-up and all other keys
        // return false, so the EditText still handles them.
        searchFilterPriceStartEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.debug(TAG, "keyCode:" + keyCode);
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    KeyboardUtil.hideKeyboardFrom(getContext(),
                            searchFilterPriceStartEdit);
                    return true;
                }
                return false;
            }
        });
        // Same focus and Enter handling as the start box, for the end box.
        searchFilterPriceEndEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchFilterBtnPriceAllView.setSelected(false);
                }
            }
        });
        searchFilterPriceEndEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.debug(TAG, "keyCode:" + keyCode);
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    KeyboardUtil.hideKeyboardFrom(getContext(),
                            searchFilterPriceEndEdit);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_filter;
    }

    @OnClick({R.id.search_filter_empty_view, R.id.search_filter_btn_type_all_view
            , R.id.search_filter_btn_type_tmall_view, R.id.search_filter_btn_price_all_view
            , R.id.search_filter_price_start_edit, R.id.search_filter_price_end_edit
            , R.id.search_filter_confirm_btn, R.id.search_filter_layout})
    public void onViewClicked(View view) {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_selected);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
        switch (view.getId()) {
            // Tapping the empty view hides the panel without saving anything.
            case R.id.search_filter_empty_view:
                setVisibility(GONE);
                break;
            // The type buttons only change searchFilterType and restyle; nothing is stored until
            // confirm.
            case R.id.search_filter_btn_type_all_view:
                searchFilterType = 0;
                updateType();
                break;
            case R.id.search_filter_btn_type_tmall_view:
                searchFilterType = 1;
                updateType();
                break;
            case R.id.search_filter_btn_price_all_view:
                // With both boxes cleared, confirm stores empty texts, and setData later reads
                // these as all prices.
                searchFilterPriceStartEdit.setText("");
                searchFilterPriceEndEdit.setText("");
                // 隐藏键盘
                KeyboardUtil.hideKeyboard(getContext());
                searchFilterBtnPriceAllView.setSelected(true);
                break;
            // A click on a box also deselects all-prices. This covers a box that already has focus
            // and so gets no focus change.
            case R.id.search_filter_price_start_edit:
            case R.id.search_filter_price_end_edit:
                searchFilterBtnPriceAllView.setSelected(false);
                break;
            case R.id.search_filter_confirm_btn:
                // 确定
                searchFilterStartPrice = searchFilterPriceStartEdit.getText().toString();
                searchFilterEndPrice = searchFilterPriceEndEdit.getText().toString();
                LogUtils.debug(TAG, "searchFilterType:" + searchFilterType
                        + ",searchFilterStartPrice:" + searchFilterStartPrice
                        + ",searchFilterEndPrice:" + searchFilterEndPrice);
                // Only a pair that both parse as ints is checked: start 50 with end 20, or 50 with
                // 50, shows the toast and keeps the panel open. An empty or non-numeric box, or a
                // number outside int range, throws NumberFormatException. That exception is
                // ignored, and the texts are saved as typed.
                try {
                    int startPrice = Integer.valueOf(searchFilterStartPrice);
                    int endPrice = Integer.valueOf(searchFilterEndPrice);
                    if (startPrice >= endPrice) {
                        ToastUtil.showToast("最低价不能高于最高价哦~");
                        return;
                    }
                } catch (Exception e) {
                }
                // The panel hides before the store write and the event post, for each accepted
                // confirm.
                setVisibility(GONE);
                // Each position writes the start text, end text and type to its own trio of
                // setters, mirroring the getters setData reads. A position outside 0 to 4 stores
                // nothing but still posts the event.
                switch (position) {
                    case 0:
                        JumpInfoStore.getInstance().setShopName(searchFilterStartPrice);
                        JumpInfoStore.getInstance().setLinkUrl(searchFilterEndPrice);
                        JumpInfoStore.getInstance().setLinkType(searchFilterType);
                        break;
                    case 1:
                        JumpInfoStore.getInstance().setAppScheme(searchFilterStartPrice);
                        JumpInfoStore.getInstance().setMiniPath(searchFilterEndPrice);
                        JumpInfoStore.getInstance().setMiniType(searchFilterType);
                        break;
                    case 2:
                        JumpInfoStore.getInstance().setWebUrl(searchFilterStartPrice);
                        JumpInfoStore.getInstance().setWebTitle(searchFilterEndPrice);
                        JumpInfoStore.getInstance().setWebType(searchFilterType);
                        break;
                    case 3:
                        JumpInfoStore.getInstance().setTipText(searchFilterStartPrice);
                        JumpInfoStore.getInstance().setTipUrl(searchFilterEndPrice);
                        JumpInfoStore.getInstance().setTipType(searchFilterType);
                        break;
                    case 4:
                        JumpInfoStore.getInstance().setExtraText(searchFilterStartPrice);
                        JumpInfoStore.getInstance().setExtraUrl(searchFilterEndPrice);
                        JumpInfoStore.getInstance().setExtraType(searchFilterType);
                        break;
                    default:
                        break;
                }
                // The event carries the slot that was just written.
                EventBus.getDefault().post(new SearchFilterConfirmEvent(position));
                break;
            default:
                break;
        }
    }

    /**
     * Puts the type back to 0 and styles its buttons. The price texts, position and JumpInfoStore
     * are left as they are.
     */
    public void reset(int jumpType) {
        searchFilterType = 0;
        searchFilterBtnTypeAllView.setSelected(true);
        searchFilterBtnTypeTmallView.setSelected(false);
    }

    /**
     * Only types 0 and 1 change the buttons; any other stored value leaves both as they were.
     */
    private void updateType() {
        // 0 全部，1 只看天猫或自营
        if (searchFilterType == 0) {
            searchFilterBtnTypeAllView.setSelected(true);
            searchFilterBtnTypeTmallView.setSelected(false);
        } else if (searchFilterType == 1) {
            searchFilterBtnTypeAllView.setSelected(false);
            searchFilterBtnTypeTmallView.setSelected(true);
        }
    }

    /**
     * Loads the slot for position from JumpInfoStore into the fields, then mirrors them in the
     * widgets. Positions 0, 1 and 4 show the type row and relabel the second type button, while 2
     * and 3 hide the row. A position outside 0 to 4 keeps the previous type and texts.
     */
    @Override
    public void setData(Integer position) {
        super.setData(position);
        // Assigning to the int field unboxes position, so it must not be null.
        this.position = position;
        switch (position) {
            case 0:
                searchFilterTypeLayout.setVisibility(VISIBLE);
                searchFilterBtnTypeTmallView.setData("只看天猫");
                searchFilterBtnTypeTmallView.setVisibility(View.VISIBLE);
                searchFilterType = JumpInfoStore.getInstance().getLinkType();
                searchFilterStartPrice = JumpInfoStore.getInstance().getShopName();
                searchFilterEndPrice = JumpInfoStore.getInstance().getLinkUrl();
                break;
            case 1:
                searchFilterTypeLayout.setVisibility(VISIBLE);
                searchFilterBtnTypeTmallView.setData("只看自营");
                searchFilterBtnTypeTmallView.setVisibility(View.VISIBLE);
                searchFilterType = JumpInfoStore.getInstance().getMiniType();
                searchFilterStartPrice = JumpInfoStore.getInstance().getAppScheme();
                searchFilterEndPrice = JumpInfoStore.getInstance().getMiniPath();
                break;
            case 2:
                searchFilterTypeLayout.setVisibility(GONE);
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                searchFilterBtnTypeTmallView.setVisibility(View.INVISIBLE);
                searchFilterType = JumpInfoStore.getInstance().getWebType();
                searchFilterStartPrice = JumpInfoStore.getInstance().getWebUrl();
                searchFilterEndPrice = JumpInfoStore.getInstance().getWebTitle();
                break;
            case 3:
                searchFilterTypeLayout.setVisibility(GONE);
                searchFilterBtnTypeTmallView.setVisibility(View.INVISIBLE);
                searchFilterType = JumpInfoStore.getInstance().getTipType();
                searchFilterStartPrice = JumpInfoStore.getInstance().getTipText();
                searchFilterEndPrice = JumpInfoStore.getInstance().getTipUrl();
                break;
            case 4:
                searchFilterTypeLayout.setVisibility(VISIBLE);
                searchFilterBtnTypeTmallView.setData("只看自营");
                searchFilterBtnTypeTmallView.setVisibility(View.VISIBLE);
                searchFilterType = JumpInfoStore.getInstance().getExtraType();
                searchFilterStartPrice = JumpInfoStore.getInstance().getExtraText();
                searchFilterEndPrice = JumpInfoStore.getInstance().getExtraUrl();
                break;
            default:
                break;
        }
        updateType();
        // All-prices is selected only when both stored texts are empty or null; for example, start
        // "" with end "100" leaves it unselected.
        searchFilterBtnPriceAllView.setSelected(TextUtils.isEmpty(searchFilterStartPrice) && TextUtils.isEmpty(searchFilterEndPrice));
        // Setting the text does not move focus, so the focus listeners do not undo the all-prices
        // state set just above.
        searchFilterPriceStartEdit.setText(searchFilterStartPrice);
        searchFilterPriceEndEdit.setText(searchFilterEndPrice);
    }
}
