/*
 * Lets a signed-in user pick a sex and a birthday and save them to the server, keeping a copy in
 * PreferenceStore under basic_sex, basic_year, basic_month and basic_day. init wires the picker
 * callback and the focus listeners, then initData loads the stored values into the two text fields
 * and presets the date picker. The sex dialog and the date picker write into the shared fields
 * sex, mYear, mMonth and mDay. saveAction checks those fields against the hint texts and sends
 * them through ApiHelper.setBasicUserInfo. Only an error code of 0 writes the values back to
 * preferences and closes the screen.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.dialog.ChooseSexDialog;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.DatePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
public class BasicInfoActivity extends ExtraBase2Activity implements View.OnFocusChangeListener {

    /**
     * Holds "1" for the man choice or "2" for the woman choice; initData replaces it with the
     * stored value, which is empty when nothing has been saved.
     */
    private String sex = "1"; // 用户性别
    @BindView(R.id.basic_info_sex)
    public TextView mSexText;
    @BindView(R.id.basic_info_birthday)
    public TextView mBirthdayText;
    @BindView(R.id.custom_toolbar_right_btn)
    public Button saveBtn;
    @BindView(R.id.basic_info_date_picker_view)
    public DatePickerView mPickerView;

    /**
     * Birthday parts kept as unpadded decimal strings, e.g. "1990", "3", "7"; shared by initData,
     * the picker callback, birthdayClick and saveAction.
     */
    private String mYear, mMonth, mDay;

    private void initData() {
        sex = PreferenceStore.getString("basic_sex", "");
        // Any stored value other than "1" or "2", including the empty default, shows the hint text
        // in #888888; saveAction relies on that hint to detect a missing choice.
        switch (sex) {
            case "1":
                mSexText.setText(R.string.sex_man);
                mSexText.setTextColor(Color.parseColor("#666666"));
                break;
            case "2":
                mSexText.setText(R.string.sex_woman);
                mSexText.setTextColor(Color.parseColor("#666666"));
                break;
            default:
                mSexText.setText(R.string.select_sex_hint);
                mSexText.setTextColor(Color.parseColor("#888888"));
                break;
        }
        mYear = PreferenceStore.getString("basic_year", "");
        mMonth = PreferenceStore.getString("basic_month", "");
        mDay = PreferenceStore.getString("basic_day", "");
        // Only the year decides whether a birthday is shown; a stored month and day are displayed
        // as stored, without zero padding.
        if (TextUtils.isEmpty(mYear)) {
            mBirthdayText.setText(R.string.select_bridthday_hint);
            mBirthdayText.setTextColor(Color.parseColor("#888888"));
        } else {
            mBirthdayText.setText(mYear + "-" + mMonth + "-" + mDay);
            mBirthdayText.setTextColor(Color.parseColor("#666666"));
        }
        // Rebuilds a zero-padded yyyy-MM-dd string so the picker starts on the saved date: year
        // 1990, month 3, day 7 gives "1990-03-07". With nothing stored, parseInt("") throws
        // NumberFormatException, which is caught, so the picker keeps its own initial date.
        try {
            int y = Integer.parseInt(mYear);
            int m = Integer.parseInt(mMonth);
            int d = Integer.parseInt(mDay);
            String yyyyMMdd = y + "";
            if (m < 10) {
                yyyyMMdd += "-0"+ m;
            } else {
                yyyyMMdd += "-" + m;
            }
            yyyyMMdd += (d < 10) ? "-0" + d : "-" + d;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date parseDate = sdf.parse(yyyyMMdd);
            mPickerView.initDate(parseDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a stored token this opens LoginActivity with 2006 instead of this screen.
     */
    public static void start(Context context) {
        if (!UserUtil.hasToken()) {
            LoginActivity.start(context, 2006);
        } else {
            context.startActivity(new Intent(context, BasicInfoActivity.class));
        }
    }


    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_button_toolbar_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_info;
    }

    @Override
    public void init(Bundle bundle) {
        saveBtn.setText(R.string.save);
        // Gaining focus on either field opens the same chooser as a click does; see onFocusChange.
        mSexText.setOnFocusChangeListener(this);
        mBirthdayText.setOnFocusChangeListener(this);
        mPickerView.setOnDatePickerListener(new DatePickerView.OnDatePickerListener() {
            @Override
            public void onChooseResult(DatePickerView pickerView, Calendar calendar) {
                // Calendar months are zero-based, so March (2) is stored as "3"; the fields stay
                // unpadded here and are only padded when initData builds the picker date.
                mYear = "" + calendar.get(Calendar.YEAR);
                mMonth = "" + (calendar.get(Calendar.MONTH) + 1);
                mDay = "" + calendar.get(Calendar.DAY_OF_MONTH);
                mBirthdayText.setTextColor(Color.parseColor("#666666"));
                mBirthdayText.setText(mYear + "-" + mMonth + "-" + mDay);
            }
        });

        initData();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus opens a chooser; losing focus leaves the picker and the dialog as
        // they are.
        switch (v.getId()) {
            case R.id.basic_info_sex:
                if (hasFocus) {
                    showSexPopupWindow();
                }
                break;
            case R.id.basic_info_birthday:
                if (hasFocus) {
                    mPickerView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick(R.id.custom_toolbar_right_btn)
    public void saveAction() {
        // Hides the picker first, so it is closed whether or not validation passes.
        mPickerView.setVisibility(View.GONE);
        String bridthdayHint = getString(R.string.select_bridthday_hint);
        // A field still showing its hint text means nothing was chosen; the hint itself becomes
        // the toast message.
        if (mBirthdayText.getText().equals(bridthdayHint)) {
            ToastUtil.showToast(bridthdayHint);
            return;
        }
        String sexHint = getString(R.string.select_sex_hint);
        if (mSexText.getText().equals(sexHint)) {
            ToastUtil.showToast(sexHint);
            return;
        }
        String localSex = PreferenceStore.getString("basic_sex", "");
        // Once a sex of "1" or "2" has been saved, a different choice is refused: stored "1" with
        // the woman choice ("2") shows the warning and sends nothing.
        if (("1".equals(localSex) || "2".equals(localSex)) && !localSex.equals(sex)) {
            ToastUtil.showLongToastRes(R.string.warning_sex_hint);
            return;
        }
        // The progress bar is hidden again in both the success and the failure callback.
        showProgressBar();
        ApiHelper.setBasicUserInfo(sex, mYear, mMonth, mDay,
                new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int status, String content) {
                        hideProgressBar();
                        ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
                        if (responseStatus != null) {
                            // Codes 2, 3, 5 and 6 show the server message and clear stored user
                            // data; any other nonzero code only shows the message.
                            switch (responseStatus.getError_code()) {
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    ToastUtil.showToast(responseStatus.getError_message());
                                    UserUtil.clearUserData();
                                    break;
                                case 0: // 成功
                                    // Preferences are written only after the server accepts, so
                                    // initData reloads exactly what was last saved; this also arms
                                    // the sex check above for later saves.
                                    PreferenceStore.putString("basic_sex", sex);
                                    PreferenceStore.putString("basic_year", mYear);
                                    PreferenceStore.putString("basic_month", mMonth);
                                    PreferenceStore.putString("basic_day", mDay);
                                    ToastUtil.showToastRes(R.string.save_success);
                                    finish();
                                    break;

                                default:
                                    ToastUtil.showToast(responseStatus.getError_message());
                                    break;
                            }
                        } else {
                            ToastUtil.showToastRes(R.string.server_response_null);
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable throwable, String content) {
                        hideProgressBar();
                        ToastUtil.showToastRes(R.string.network_bad);
                    }
                });
    }

    @OnClick(R.id.basic_info_sex)
    public void showSexPopupWindow() {
        // Closes the date picker so only one chooser is visible at a time.
        mPickerView.setVisibility(View.GONE);
        ChooseSexDialog dialog = new ChooseSexDialog(self);
        dialog.setListener(new ChooseSexDialog.OnChooseSexListener() {
            @Override
            public void onChoose(boolean isMan) {
                // Updates only the in-memory choice and the label; nothing is stored until
                // saveAction succeeds.
                sex = isMan ? "1" : "2";
                mSexText.setText(isMan ? "男" : "女");
            }
        });
        dialog.show();

    }

    @OnClick(R.id.basic_info_birthday)
    public void birthdayClick() {
        mPickerView.setVisibility(View.VISIBLE);
        mBirthdayText.setTextColor(Color.parseColor("#666666"));
        // With no birthday chosen yet, today's date becomes the starting value, with its month
        // made one-based as in the picker callback.
        if (TextUtils.isEmpty(mYear)) {
            Calendar calendar = Calendar.getInstance();
            mYear = "" + calendar.get(Calendar.YEAR);
            mMonth = "" + (calendar.get(Calendar.MONTH) + 1);
            mDay = "" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        mBirthdayText.setText(mYear + "-" + mMonth + "-" + mDay);
    }
}
