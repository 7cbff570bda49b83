/*
 * Shows one day's local log in a scrollable text view, with a date picker to switch days and a
 * search box that narrows the text to matching lines. Loading runs on a background AsyncTask
 * behind a progress dialog; when it finishes, the raw text is cached in mLogText, and every
 * display change goes through filterText, which re-filters that cached text instead of reading the
 * log again. initUI must run initView before initData, because initData already uses the button,
 * text views and dialog.
 */
package com.lorvitix.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.LogUtils;

import com.lorvitix.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class LogActivity extends ExtraBaseActivity implements View.OnClickListener {
    /**
     * Raw text of the loaded day; null until the first load finishes, which filterText treats as
     * nothing to show.
     */
    private String mLogText = null;
    private Button mCurrentDateBtn;
    /**
     * Day whose log is shown, read by the background load and by clearLog.
     */
    private Date mLogDate;
    private TextView mContentText;
    private EditText mSearchEdit;
    private ScrollView mScrollView;
    private ProgressDialog mProgressDialog;

    /**
     * 过滤日志内容
     */
    private void filterText() {
        // Typing before the first load completes lands here and leaves the view untouched.
        if (mLogText == null) {
            return;
        }

        mContentText.setText("");
        String keyword = mSearchEdit.getText().toString().trim();
        // A blank or whitespace-only keyword shows the whole log.
        if (keyword.equals("")) {
            mContentText.setText(mLogText);

        } else {
            BufferedReader reader = new BufferedReader(new StringReader(mLogText));
            StringBuilder filterText = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Case-sensitive substring match per line; for keyword ERR, lines "a ERR" and
                    // "b" give "a ERR" followed by a newline.
                    if (line.indexOf(keyword) >= 0) {
                        filterText.append(line).append("\n");
                    }
                }
                mContentText.setText(filterText.toString());

            } catch (IOException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw, true);
                e.printStackTrace(pw);
                mContentText.append("解析日志异常:\n");
                mContentText.append(sw.toString());
            }
        }

        // Posted so the scroll runs after the view has taken the new text, letting it reach the
        // new end.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mLogDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        mCurrentDateBtn.setText(sdf.format(mLogDate));
        showLogContent();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mCurrentDateBtn = (Button) findViewById(R.id.log_current_date_btn);
        mCurrentDateBtn.setOnClickListener(this);
        mContentText = (TextView) findViewById(R.id.log_content_text);
        mContentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        mScrollView = (ScrollView) findViewById(R.id.log_content_scroll_view);
        mSearchEdit = (EditText) findViewById(R.id.log_search_edit);
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                filterText();
            }
        });
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在加载中...");
    }

    /**
     * 显示日期选择对话框
     */
    private void showDatePickerDialog() {
        // The picker always opens on today's date, not on the day currently shown.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month arrives zero-based, as GregorianCalendar expects, so it passes
                // straight through; the time is set to midnight of that day.
                Calendar c = new GregorianCalendar(year, month, dayOfMonth, 0, 0, 0);
                mLogDate = c.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                mCurrentDateBtn.setText(sdf.format(mLogDate));
                showLogContent();
            }
        }, year, month, day);
        dpd.setTitle("请选择日期");
        dpd.show();
    }

    private void showLogContent() {
        // Each call starts a new task; the read happens off the main thread and onPostExecute runs
        // back on it, so filterText can touch views.
        new AsyncTask<String, Integer, String>() {
            @Override
            public String doInBackground(String... params) {
                return LogUtils.readLog(mLogDate);
            }

            @Override
            public void onPreExecute() {
                mProgressDialog.show();
            }

            @Override
            public void onPostExecute(String logText) {
                mLogText = logText;
                filterText();
                mProgressDialog.cancel();
            }
        }.execute();
    }

    /**
     * Deletes the shown day's log, then reloads so the view shows the cleared content; the View
     * argument is unused.
     */
    public void clearLog(View v) {
        LogUtils.clearLog(mLogDate);
        showLogContent();
    }

    @Override
    public void initUI() {
        setBarTitle("本地日志");
        initView();
        initData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_log;
    }

    @Override
    public void onClick(View v) {
        showDatePickerDialog();
    }

    public void refreshLog(View v) {
        showLogContent();
    }
}
