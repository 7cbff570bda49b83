/*
 * Pages through images in a ViewPager in one of two modes, chosen by the "type" extra. With
 * "detail_type" it shows the passed URL list with only a page indicator, and the save button
 * downloads the current image into DCIM and registers it with the gallery. With any other type,
 * pages come from StringListManager. The user toggles a check per image in mTmpList, and the
 * finish button writes that selection back to the manager. A String event "event_touch_img" either
 * closes detail mode or toggles the header, footer and full-screen flags.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.TouchImageAdapter;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.StringListManager;
import com.lorvitix.interfaces.OnGrantedPermissionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

public class PicPreviewActivity extends ExtraBase2Activity {
    private static final String TAG = "PicPreviewActivity" ;


    private int mInitPosition = 0;
    private TouchImageAdapter mTouchImageAdapter;

    /**
     * URLs shown as pages, in page order; the same list is handed to the adapter, so page index
     * and list index match.
     */
    private final ArrayList<String> resultList = new ArrayList<>();
    /**
     * Working selection. It starts as a copy of resultList and reaches StringListManager only
     * through the finish button.
     */
    private final ArrayList<String> mTmpList = new ArrayList<>();
    /**
     * Whether the header and footer are currently shown; only onEvent flips it.
     */
    private boolean isShowTopBottm = true;
    @BindView(R.id.pic_preview_head_view)
    public View mHeadView;
    @BindView(R.id.pic_preview_footer_view)
    public View mFooterView;
    @BindView(R.id.pic_preview_title_text)
    public TextView mTitleText;
    @BindView(R.id.pic_preview_selected_count_text)
    public TextView mCountText;
    @BindView(R.id.pic_preview_check_img)
    public ImageView mCheckImg;
    @BindView(R.id.pic_preview_viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.pic_preview_indicator_text)
    public TextView mIndicatorText;
    @BindView(R.id.pic_preview_save_text)
    public TextView mSaveText;
    /**
     * Mode string read from the intent; "detail_type" selects view-and-save mode.
     */
    private String mType;

    /**
     * @param context  上下文
     * @param position 默认选中图片索引
     * @param picType  需要预览的图片类型 待确认 和 已经确认的 list----集合内容
     */
    public static void start(Context context, int position, String picType) {
        // The list extra is left empty here; for any type other than "detail_type", init reads the
        // pages from StringListManager instead.
        Intent intent = new Intent(context, PicPreviewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", picType);
        intent.putStringArrayListExtra("pic_list", new ArrayList<>());
        // If an instance is already in the task, FLAG_ACTIVITY_CLEAR_TOP clears the activities
        // above it rather than stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens detail mode on the given URLs, starting at position.
     */
    public static void start(Context context, int position, ArrayList<String> picList) {
        Intent intent = new Intent(context, PicPreviewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", "detail_type");
        intent.putStringArrayListExtra("pic_list", picList);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both lists are fields, so they are cleared first to keep a repeated init from appending
        // the same URLs twice.
        mTmpList.clear();
        resultList.clear();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            ToastUtil.showToast("参数异常，请检查");
            finish();
            return;
        }
        // A missing "position" extra reads as 0, the first page.
        mInitPosition = bundle.getInt("position");

        mType = bundle.getString("type");
        if (mType.equals("detail_type")) {
            // 只看大图
            resultList.addAll(bundle.getStringArrayList("pic_list"));
            mSaveText.setVisibility(View.VISIBLE);
            mSaveText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The download runs only after the PIC_SHARE permission is granted. The grant
                    // callback clears the helper's listener first, then saves whichever page is
                    // current at that moment, and any exception there is dropped silently.
                    PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                        @Override
                        public void onGrantedPermissionListener() {
                            PermissionHelper.getInstance().setListener(null);
                            try {
                                int position = mViewPager.getCurrentItem();
                                final String url = resultList.get(position);
                                new DownloadImageTask(url).execute();
                            }catch (Exception e){}

                        }
                    });
                }

            });
        } else {
            // Selection mode previews the manager's current items.
            resultList.addAll(StringListManager.getInstance().getItems());
        }
        // Every image starts selected, so with 3 images the count shows 3 until one is unchecked.
        mTmpList.addAll(resultList);
        // Toggling matches by URL value, not by page. Unchecking page 2 of 3 removes its URL and
        // the count drops to 2; checking it again appends it to the end of mTmpList.
        mCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = mViewPager.getCurrentItem();
                String url = resultList.get(position);
                if (mTmpList.contains(url)) {
                    mCheckImg.setImageResource(R.drawable.btn_unselected);
                    mTmpList.remove(url);
                } else {
                    mCheckImg.setImageResource(R.drawable.btn_selected);
                    mTmpList.add(url);
                }

                //更新数量
                mCountText.setText(mTmpList.size() + "");
            }
        });
        findViewById(R.id.pic_preview_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.pic_preview_finish_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button commits the selection; the back button leaves StringListManager
                // unchanged.
                StringListManager.getInstance().replaceAll(mTmpList);
                finish();
            }
        });
        if (mType.equals("detail_type")) {
            mHeadView.setVisibility(View.GONE);
            mFooterView.setVisibility(View.GONE);
            mIndicatorText.setVisibility(View.VISIBLE);
        } else {
            mHeadView.setVisibility(View.VISIBLE);
            mFooterView.setVisibility(View.VISIBLE);
            mIndicatorText.setVisibility(View.GONE);
        }
        mTouchImageAdapter = new TouchImageAdapter(this, mType, resultList);
        mViewPager.setAdapter(mTouchImageAdapter);
        // Labels start at "1/N" whatever mInitPosition is; the page-change listener rewrites them
        // when setCurrentItem moves the pager below.
        mTitleText.setText((1) + "/" + resultList.size());
        mIndicatorText.setText((1) + "/" + resultList.size());
        mCountText.setText(resultList.size() + "");
        // This runs after the mode switch above, so in detail mode a single image still hides the
        // indicator.
        if (resultList.size() < 2) {
            mIndicatorText.setVisibility(View.GONE);

        } else {
            mIndicatorText.setVisibility(View.VISIBLE);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String url = resultList.get(position);
                if (mTmpList.contains(url)) {
                    mCheckImg.setImageResource(R.drawable.btn_selected);
                } else {
                    mCheckImg.setImageResource(R.drawable.btn_unselected);
                }
                mTitleText.setText((position + 1) + "/" + resultList.size());
                mIndicatorText.setText((position + 1) + "/" + resultList.size());
                mCountText.setText("" + mTmpList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Position 0 is already current, so only a later page needs a move; that move fires
        // onPageSelected, which fixes the labels.
        if (mInitPosition > 0)
            mViewPager.setCurrentItem(mInitPosition);
    }


    /**
     * Any string other than "event_touch_img" is ignored.
     */
    @Subscribe
    public void onEvent(String exampleEvent) {
        if (exampleEvent.equals("event_touch_img")) {
            if (mType.equals("detail_type")) {
                // 直接退出
                mHeadView.setVisibility(View.GONE);
                mFooterView.setVisibility(View.GONE);
                finish();
            } else {
                isShowTopBottm = !isShowTopBottm;
                mHeadView.setVisibility(isShowTopBottm ? View.VISIBLE : View.GONE);
                mFooterView.setVisibility(isShowTopBottm ? View.VISIBLE : View.GONE);
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                if (isShowTopBottm) {
                    // Leaving full screen clears FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS
                    // together, matching the pair set when hiding.
                    attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(attr);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                } else {
                    attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(attr);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                }
            }
        }
    }


    /**
     * Inner (non-static) class, so it reaches the activity's self and getSuffixByUrl. It downloads
     * on a background thread and reports on the UI thread.
     */
    public class DownloadImageTask extends AsyncTask<Void, Void, File> {
        public String url;

        public DownloadImageTask(String url) {
            this.url = url;
        }

        @Override
        public void onPreExecute() {
            LogUtils.log(TAG,"开始下载......."+url);
        }

        @Override
        public File doInBackground(Void... params) {
            // The name is IMG_ plus the local time as yyyy_MM_dd_HH_mm_ss plus the URL's suffix. A
            // second save within the same second reuses the name, and FileOutputStream overwrites
            // that file.
            SimpleDateFormat sft = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
            long timestamp = System.currentTimeMillis();
            String tappTime = sft.format(timestamp);
            String urlSuffix = getSuffixByUrl(url);
            String imageName = "IMG_" + tappTime+"."+urlSuffix;
            InputStream is = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            // The target is the DCIM folder under the external storage root.
            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM", imageName);
            try {
                URL mUrl = new URL(url);
                conn = (HttpURLConnection) mUrl.openConnection();
                // The connect attempt is limited to 5000 ms; a timeout lands in the catch and
                // returns null.
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                // The file is written only on HTTP 200; the File is returned only when the download
                // completes, otherwise null.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                    fos = new FileOutputStream(file);
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Streams are closed before the connection is disconnected; a close failure is
                // only logged and does not change the return value.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return file;
        }

        @Override
        public void onPostExecute(File result) {
            // A null result means a non-200 reply or an exception, and it is reported as a failed
            // save.
            if (result == null) {
                ToastUtil.showToast("图片保存失败");
                return;
            }

            try {
                // If insertImage throws FileNotFoundException it is only logged, and the scan
                // broadcast and success toast still follow.
                MediaStore.Images.Media.insertImage(self.getContentResolver(), result.getAbsolutePath(), result.getName(), null);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //通知图库更新
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast points at the written file so the gallery picks up the file in
            // DCIM.
            Uri uri = Uri.fromFile(result);
            scannerIntent.setData(uri);
            self.sendBroadcast(scannerIntent);
            ToastUtil.showToast("已保存图片到手机相册");

        }
    }

    private String getSuffixByUrl(String url){
        // 使用正则表达式判断该url是否带有参数
        String regex = "\\S*[?]\\S*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(url);
        String[] split = url.split("/");
        String s = split[split.length - 1];
        if (m.find()) {
            // 包含参数 --- 需要去除后面参数,取结尾
            s = s.split("\\?")[0];
        }
        // A last path segment with no dot is saved as jpg.
        String[] parts = s.split("\\.");
        return parts.length > 1 ? parts[1] : "jpg";
    }
}
