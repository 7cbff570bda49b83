/*
 * A row with an optional leading icon and an edit field, set up from XML attributes. initView
 * reads the InputEditView attributes into local defaults. It then applies only the values that
 * differ from those defaults to leftImg and inputEdit. The binding class fills those two fields,
 * so they must be bound before initView runs. A length limit and a regex are combined into one
 * filter array. Digit-only entry replaces the key listener, and the password flag sets the input
 * type. Callers reach the edit field through getInputEdit.
 */
package com.base.widget;

import com.lorvitix.widget.BaseLayout;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.base.R;

import filter.RegexInputFilter;

/**
 *         <item name="input_edit_only_number">true|false</item>  //只能输入数字
 *         <item name="input_edit_hint_text">reference</item> //提示字符串
 *         <item name="input_edit_hint_color">reference</item> //提示字符串颜色
 *         <item name="input_edit_text_color">reference</item> //输入内容颜色
 *         <item name="input_edit_left_img">reference</item> //输入内容前的图标
 *         <item name="input_edit_text_left_margin">dimen</item> //输入内容左边距
 *         <item name="input_edit_max_length">integer</item> //最大输入长度
 *         <item name="input_edit_input_type_password">true|false</item>  //密码输入类型
 *         <item name="input_edit_filter_regex">string</item>  //正则过滤
 */
public class InputEditView extends BaseLayout {

    /**
     * Shows the icon from input_edit_left_img; initView changes its image only when a positive
     * resource id was given.
     */
    @BindView(R.id.input_edit_left_img)
    public ImageView leftImg;
    /**
     * Every attribute except the icon is applied to this field, which is also returned by
     * getInputEdit.
     */
    @BindView(R.id.input_edit)
    public EditText inputEdit;

    public InputEditView(Context context) {
        super(context);
    }

    public InputEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        String hintText = "";
        int imgId = 0;
        int hintColor = 0;
        int textColor = 0;
        int textLeftMargin = 0;
        int maxLength = 0;
        boolean onlyNumber = false;
        boolean isPwd = false;
        String filterRegex = "";
        if (attrs != null) {
            // The array is recycled right after the last attribute is read, and none of its values
            // are used after that.
            final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.InputEditView, 0, 0);
            // getString gives null when the attribute is absent, and the TextUtils.isEmpty check
            // below accepts null.
            hintText = array.getString(R.styleable.InputEditView_input_edit_hint_text);
            // Without an icon attribute, imgId stays 0 and the image view keeps what the layout
            // set.
            if (array.hasValue(R.styleable.InputEditView_input_edit_left_img)) {
                imgId = array.getResourceId(R.styleable.InputEditView_input_edit_left_img, 0);
            }
            hintColor = array.getColor(R.styleable.InputEditView_input_edit_hint_color, 0);
            textColor = array.getColor(R.styleable.InputEditView_input_edit_text_color, 0);
            textLeftMargin = array.getDimensionPixelSize(R.styleable.InputEditView_input_edit_text_left_margin, 0);
            maxLength = array.getInt(R.styleable.InputEditView_input_edit_max_length, 0);
            onlyNumber = array.getBoolean(R.styleable.InputEditView_input_edit_only_number, false);
            isPwd = array.getBoolean(R.styleable.InputEditView_input_edit_input_type_password, false);
            filterRegex = array.getString(R.styleable.InputEditView_input_edit_filter_regex);
            array.recycle();
        }
        if (imgId > 0) {
            leftImg.setImageResource(imgId);
        }
        if (!TextUtils.isEmpty(hintText)) inputEdit.setHint(hintText);
        // A color of 0 counts as unset, so a fully transparent hint or text color cannot be chosen
        // through these attributes.
        if (hintColor != 0) inputEdit.setHintTextColor(hintColor);
        if (textColor != 0) inputEdit.setTextColor(textColor);
        // Only a positive margin replaces the edit's layout params (width MATCH_PARENT); the
        // default of 0 keeps the layout's own params.
        if (textLeftMargin > 0) {//间隔
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(textLeftMargin, 0, 0, 0);
            inputEdit.setLayoutParams(params);
        }
        // The filters are counted first so the array has no null slots. With max length 20 plus a
        // regex there are 2 slots: LengthFilter at index 0 and the regex filter at index 1. A
        // regex alone gives 1 slot, at index 0.
        int length = 0;
        if (maxLength > 0) {
            length++;
        }
        if (!TextUtils.isEmpty(filterRegex)) {
            length++;
        }
        if (length > 0) {
            InputFilter[] inputFilters = new InputFilter[length];
            if (maxLength > 0) {
                inputFilters[0] = new InputFilter.LengthFilter(maxLength);
            }
            if (!TextUtils.isEmpty(filterRegex)) {
                // the regex filter always takes the last slot
                inputFilters[inputFilters.length - 1] = new RegexInputFilter(filterRegex);
            }
            // setFilters replaces the whole filter list, so filters declared on the edit in the
            // layout are dropped whenever at least one attribute filter applies.
            inputEdit.setFilters(inputFilters);
        }
        // DigitsKeyListener(false, true) accepts digits and a decimal point but no sign character.
        if (onlyNumber) inputEdit.setKeyListener(new DigitsKeyListener(false, true));
        // The password variation of the text class masks the typed characters.
        if (isPwd)
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void setData(Object data) {

    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_input_edit;
    }
}
