/*
 * Lets the user pick images from the device's MediaStore or take one with the camera. Chosen paths
 * go into the shared StringListManager singleton instead of being returned as an activity result.
 * A loader fills the grid adapter with all images or one folder's images, and on the first
 * non-empty load it groups images by parent directory for the folder list. Grid taps go through
 * selectImageFromGrid, which applies the extension check, the GIF size check and the count limit.
 * Finishing posts the string "event_select_pic_finish" on EventBus and closes the activity.
 * Options arrive as intent extras written by start and read in init, and the camera temp file is
 * kept in the saved-instance bundle.
 */
package com.lorvitix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtil;
import util.FileNameUtil;
import app.util.FileUtil2;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.ImageFolderAdapter;
import com.lorvitix.adapter.ImageGridAdapter;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.ImageFile;
import com.lorvitix.entity.ImageFolder;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.StringListManager;
import com.lorvitix.interfaces.OnGrantedPermissionListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PicSelectorActivity extends ExtraBase2Activity {

    /**
     * Extra keys shared by start and init. Both sides must use the same constant, or init silently
     * falls back to its defaults.
     */
    private static final String EXTRA_IS_CAMERA_MODE = "is_camera_mode";
    private static final String EXTRA_IS_EQUAL_MODE = "is_equal_mode";
    private static final String EXTRA_IS_MULTI_MODE = "is_multi_mode";
    private static final String EXTRA_MAX_COUNT = "max_count";
    private static final String EXTRA_ONLY_REQUEST_CAMERA = "only_request_camera";
    private static final String KEY_TEMP_FILE = "key_temp_file";
    /**
     * Loader ids handled in onCreateLoader: LOADER_ALL queries every image of four MIME types, and
     * LOADER_CATEGORY queries by a path substring taken from the args bundle.
     */
    private static final int LOADER_ALL = 0x0000;
    private static final int LOADER_CATEGORY = 0x0001;
    /**
     * Request code matched in onActivityResult to recognise the camera's reply.
     */
    private static final int REQUEST_CAMERA = 100;

    // 已选择图片数量
    @BindView(R.id.pic_selector_selected_count_text)
    public TextView mSelectedCountText;
    // 分类
    @BindView(R.id.category_btn)
    public TextView mCategoryText;
    @BindView(R.id.pic_selector_footer_preview_btn)
    public Button mPreviewBtn;
    @BindView(R.id.pic_selector_gridview)
    public GridView mGridView;
    @BindView(R.id.pic_selector_folder_listview)
    public ListView mListView;
    @BindView(R.id.pic_selector_folder_view)
    public View mFolderView;

    private ImageGridAdapter mImageAdapter;
    private ImageFolderAdapter mFolderAdapter;
    // 最大选图数量
    private int mMaxCount = 6;

    /**
     * Camera output file. It is created before the camera is launched, added to the selection on
     * RESULT_OK and deleted on any other result. It is saved in onSaveInstanceState so the path
     * survives if the activity is recreated while the camera is in front.
     */
    private File mTmpFile;

    /**
     * Folders in order of first appearance. Because the query sorts by DATE_ADDED descending, the
     * folder holding the newest image comes first.
     */
    private final ArrayList<ImageFolder> mResultFolder = new ArrayList<>();

    /**
     * Set after the first non-empty load, so later restartLoader calls refill the grid but never
     * rebuild mResultFolder.
     */
    private boolean hasFolderGened = false;

    // 是否显示拍照按钮
    private boolean mIsShowCamera = true;
    // 选择图片数量是否一样,一样的情况只能点击完成按钮结束
    private boolean mIsEqual = false;
    // 是否多选
    private boolean mMultiSelectMode = true;
    /**
     * Flipped by the category button and reset to false by a folder pick or a tap on the backdrop.
     */
    private boolean isShowFolderView = false;

    private final LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        // The selections and onLoadFinished index this array by position: 0 path, 1 display name,
        // 2 date added, 3 MIME type, 4 size. Reordering it changes every query.
        public final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID};

        // Filters out MediaStore rows whose file is no longer on disk, which would otherwise show
        // as broken tiles.
        public final boolean isFileExists(String path) {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            File file = new File(path);
            return file.exists();
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            if (id == LOADER_ALL) {
                // Builds "size>0 AND (mime=? OR mime=? OR mime=? OR mime=?)" with the four
                // arguments below, so zero-size rows and other image types are excluded.
                String selection = columns[4] + ">0 AND (" + columns[3] + "=? OR " + columns[3] + "=? OR " + columns[3] + "=? OR " + columns[3] + "=?) ";
                String[] selectionArgs = {"image/jpeg", "image/png", "image/jpg", "image/gif"};
                String sortOrder = columns[2] + " DESC";
                return new CursorLoader(PicSelectorActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, sortOrder);
            } else if (id == LOADER_CATEGORY) {
                // LIKE with "%path%" matches any DATA value that contains the folder path,
                // subfolders included. The args bundle must carry a "path" string.
                String selection = columns[4] + ">0 AND " + columns[0] + " like ?";
                String[] selectionArgs = {"%" + args.getString("path") + "%"};
                String sortOrder = columns[2] + " DESC";
                return new CursorLoader(PicSelectorActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, sortOrder);
            }

            // Any other id gets no loader.
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor data) {
            // A null or empty cursor leaves the adapter untouched, so the previous grid stays and
            // the folders stay unbuilt.
            if (data != null && data.getCount() > 0) {
                List<ImageFile> result = new ArrayList<>();
                data.moveToFirst();
                // Counts only rows whose file exists. Once 1000 are kept, the remaining rows are
                // still iterated but skipped, so the grid holds the 1000 newest existing images.
                int imageSize = 0;
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(columns[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(columns[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(columns[2]));

                    ImageFile file = null;
                    if (imageSize < 1000) {
                        if (isFileExists(path)) {
                            imageSize++;
                            file = new ImageFile(path, name, dateTime);
                            result.add(file);
                        }

                        // 生成文件夹
                        if (!hasFolderGened && file != null) {
                            // Folders are built only during the first non-empty load. Rows whose
                            // path is missing on disk leave file null and are skipped here.
                            File folderFile = new File(path).getParentFile();
                            // Skips images whose parent is null or no longer exists, so they
                            // appear in the grid but in no folder.
                            if (folderFile != null && folderFile.exists()) {
                                String fp = folderFile.getAbsolutePath();
                                // Linear search by absolute path; the first image seen in a new
                                // directory creates its folder.
                                ImageFolder f = getFolderByPath(fp);
                                if (f == null) {
                                    ImageFolder folder = new ImageFolder();
                                    folder.name = folderFile.getName();
                                    folder.path = fp;
                                    // The cover is the first image seen in that folder, which is
                                    // its newest given the DESC sort.
                                    folder.cover = file;
                                    List<ImageFile> imageFiles = new ArrayList<>();
                                    imageFiles.add(file);
                                    folder.images = imageFiles;
                                    mResultFolder.add(folder);
                                } else {
                                    f.images.add(file);
                                }
                            }
                        }
                    }

                } while (data.moveToNext());
                mImageAdapter.setData(result);
                // Re-applies the shared selection so checked tiles stay checked after a reload.
                if (!StringListManager.getInstance().isEmpty()) {
                    mImageAdapter.setDefaultSelected(StringListManager.getInstance().getItems());
                }
                if (!hasFolderGened) {
                    // 设置文件夹数据
                    mFolderAdapter.setData(mResultFolder);
                    hasFolderGened = true;
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * Handles a folder-list tap. Position 0 re-runs the all-images query and shows the camera tile
     * again. Any other position shows that folder's in-memory image list without querying, so
     * images added since the first scan are missing there.
     */
    private void folderListOnItemClick(final int position, final AdapterView<?> adapterView) {
        mFolderAdapter.setSelectIndex(position);

        // Delay action, so we can see click animation
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isShowFolderView = false;
                showFolderView(isShowFolderView);
                if (position == 0) {
                    getSupportLoaderManager().restartLoader(LOADER_ALL, null, mLoaderCallback);
                    mCategoryText.setText(R.string.folder_all);
                    mImageAdapter.setShowCamera(mIsShowCamera);
                } else {
                    ImageFolder folder = (ImageFolder) adapterView.getAdapter().getItem(position);
                    if (folder != null) {
                        mImageAdapter.setData(folder.images);
                        mCategoryText.setText(folder.name);
                        if (!StringListManager.getInstance().isEmpty()) {
                            mImageAdapter.setDefaultSelected(StringListManager.getInstance().getItems());
                        }
                    }
                    // With the camera tile hidden, grid position 0 maps to an image in the grid
                    // click handler.
                    mImageAdapter.setShowCamera(false);
                }

                // 滑动顶部
                mGridView.smoothScrollToPosition(0);
            }
        }, 100);
    }

    /**
     * Returns the first folder whose path equals the argument, or null when none matches.
     */
    private ImageFolder getFolderByPath(String path) {
        if (mResultFolder != null) {
            for (ImageFolder folder : mResultFolder) {
                if (TextUtils.equals(folder.path, path)) {
                    return folder;
                }
            }
        }
        return null;
    }

    /**
     * The count text and the preview button follow the shared manager, so selections made from
     * other screens are reflected too.
     */
    private void refreshPreviewSubmitBtn() {
        if (StringListManager.getInstance().isEmpty()) {
            mSelectedCountText.setText("0");
            mPreviewBtn.setEnabled(false);
        } else {
            mSelectedCountText.setText("" + StringListManager.getInstance().size());
            mPreviewBtn.setEnabled(true);
        }
    }

    /**
     * A null image, or a path with no extension, only shows a toast and changes nothing.
     */
    private void selectImageFromGrid(ImageFile image) {
        if (image != null) {
            // 判断扩展名
            String ext = FileNameUtil.getExtension(image.path);
            if (TextUtils.isEmpty(ext)) {
                ToastUtil.showToast("无法识别该图片");
                return;
            }
            // 如果是动态图大于2M时拒绝上传
            if (ext.toLowerCase().equals("gif") && FileUtil2.getFileSize(new File(image.path)) / (1024 * 1024) >= 2) {
                ToastUtil.showToast("动态图不能大于2M哦~");
                return;
            }

            // 多选
            if (mMultiSelectMode) {
                // 判断选中与取消选中
                if (StringListManager.getInstance().contains(image.path)) {
                    StringListManager.getInstance().remove(image.path);
                    refreshPreviewSubmitBtn();
                } else {
                    // 判断选择数量问题
                    if (mMaxCount == StringListManager.getInstance().size()) {
                        ConfirmDialog dialog = new ConfirmDialog();
                        dialog.setMessage("您最多只能选择" + mMaxCount + "张图片");
                        dialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                            @Override
                            public void onClicked() {

                            }
                        });
                        dialog.show(getSupportFragmentManager(), TAG);
                        return;
                    }
                    StringListManager.getInstance().add(image.path);
                    refreshPreviewSubmitBtn();
                }

                // The adapter toggles the tile only after the manager has been updated; blocked
                // additions returned earlier.
                mImageAdapter.select(image);
            } else {
                // In single-select mode the path is appended and the picker closes at once.
                // Entries already in the manager are not cleared here.
                StringListManager.getInstance().add(image.path);
                EventBus.getDefault().post("event_select_pic_finish");
                finish();
            }
        } else {
            ToastUtil.showToast("无法识别该图片");
        }
    }

    private void showCameraAction() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles ACTION_IMAGE_CAPTURE, only a toast is shown.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            try {
                // If creation throws, the existence check below decides whether the camera is
                // launched.
                mTmpFile = FileUtil2.createImageFile(PicSelectorActivity.this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {
                // The camera writes the photo to this file Uri, which onActivityResult later reads
                // back through mTmpFile.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                startActivityForResult(cameraIntent, REQUEST_CAMERA);
            } else {
                ToastUtil.showToast("图片错误");
            }
        } else {
            ToastUtil.showToastRes(R.string.msg_no_camera);
        }
    }

    @OnClick(R.id.category_btn)
    public void categoryBtnClick() {
        isShowFolderView = !isShowFolderView;
        showFolderView(isShowFolderView);
    }

    /**
     * Showing slides the list down from three quarters of the screen height above its place and
     * fades the backdrop in. Hiding slides it up by a full screen height and fades the backdrop
     * out. Both animations run for 500 ms.
     */
    private void showFolderView(boolean showFolder) {
        int[] location = new int[2];
        mListView.getLocationOnScreen(location);

        TranslateAnimation translateAnimation;
        AlphaAnimation alphaAnimation;
        if (showFolder) {
            translateAnimation = new TranslateAnimation(0, 0, -(CommonUtil.getScreenHeight() * 3 / 4), location[0]);
            alphaAnimation = new AlphaAnimation(0, 1);
            mListView.setVisibility(View.VISIBLE);
            mFolderView.setVisibility(View.VISIBLE);
        } else {
            translateAnimation = new TranslateAnimation(0, 0, location[0], -CommonUtil.getScreenHeight());
            alphaAnimation = new AlphaAnimation(1, 0);
            mListView.setVisibility(View.GONE);
            mFolderView.setVisibility(View.GONE);
        }
        translateAnimation.setDuration(500);
        mListView.startAnimation(translateAnimation);

        alphaAnimation.setDuration(500);
        mFolderView.startAnimation(alphaAnimation);
    }

    /**
     * Shorthand that shows the camera tile and turns the exact-count rule off.
     */
    public static void start(Context context, boolean onlyRequestCamera, boolean isMultiMode, int maxCount) {
        start(context, onlyRequestCamera, isMultiMode, maxCount, true, false);
    }

    /**
     * Starts the picker without a result request; callers learn the outcome from StringListManager
     * and the EventBus event. A maxCount of zero or less keeps the default limit in init.
     */
    public static void start(Context context, boolean onlyRequestCamera, boolean isMultiMode, int maxCount, boolean isCameraMode, boolean isEqualMode) {
        Intent intent = new Intent(context, PicSelectorActivity.class);
        intent.putExtra(EXTRA_ONLY_REQUEST_CAMERA, onlyRequestCamera);
        intent.putExtra(EXTRA_IS_MULTI_MODE, isMultiMode);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(EXTRA_IS_CAMERA_MODE, isCameraMode);
        intent.putExtra(EXTRA_IS_EQUAL_MODE, isEqualMode);
        context.startActivity(intent);
    }

    @OnClick(R.id.pic_selector_footer_preview_btn)
    public void previewBtnClick() {
        PicPreviewActivity.start(this, 0, "post_type");
    }

    @OnClick(R.id.pic_selector_back_btn)
    public void backBtnClick() {
        finish();
    }

    /**
     * A tap on the dimmed backdrop closes the folder list.
     */
    @OnClick(R.id.pic_selector_folder_view)
    public void folderClick() {
        isShowFolderView = false;
        showFolderView(isShowFolderView);
    }

    /**
     * In equal mode the count must match exactly. For example, with a limit of 3 and 2 chosen, the
     * dialog is shown and the picker stays open. Otherwise it finishes even with nothing selected.
     */
    @OnClick(R.id.pic_selector_finish_view)
    public void finishBtnClick() {
        if (mIsEqual && StringListManager.getInstance().getItems().size() != mMaxCount) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setMessage("您必须选择" + mMaxCount + "张图片");
            dialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                @Override
                public void onClicked() {

                }
            });
            dialog.show(getSupportFragmentManager(), TAG);
            return;
        }
        EventBus.getDefault().post("event_select_pic_finish");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_image;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mMultiSelectMode = getIntent().getBooleanExtra(EXTRA_IS_MULTI_MODE, true);
        mIsShowCamera = getIntent().getBooleanExtra(EXTRA_IS_CAMERA_MODE, true);
        mIsEqual = getIntent().getBooleanExtra(EXTRA_IS_EQUAL_MODE, false);
        // Only a positive extra replaces the field's default, so a missing or zero value keeps the
        // limit at 6.
        int mMaxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 0);
        boolean onlyRequestCamera = getIntent().getBooleanExtra(EXTRA_ONLY_REQUEST_CAMERA, false);

        if (mMaxCount > 0) {
            this.mMaxCount = mMaxCount;
        }

        // The camera opens immediately, but setup continues below, so the grid still loads behind
        // it.
        if (onlyRequestCamera) {
            showCameraAction();
        }

        LogUtils.log(TAG, "mIsEqual:" + mIsEqual + ",mIsShowCamera:" + mIsShowCamera + ",mMaxCount:" + this.mMaxCount + ",mMultiSelectMode:" + mMultiSelectMode);

        // 初始化图片
        mImageAdapter = new ImageGridAdapter(this, mIsShowCamera);
        mImageAdapter.showSelectIndicator(mMultiSelectMode);

        // initLoader reuses an existing loader for LOADER_ALL on recreation instead of querying
        // again.
        getSupportLoaderManager().initLoader(LOADER_ALL, null, mLoaderCallback);

        mFolderAdapter = new ImageFolderAdapter(this);
        mListView.setAdapter(mFolderAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                folderListOnItemClick(position, parent);
            }
        });
        // Scrolls to one row before the selected folder, so index 3 gives 2, while index 0 stays
        // at 0.
        int selectIndex = mFolderAdapter.getSelectIndex();
        // 记住滚动位置
        int scrolledPosition = selectIndex != 0 ? selectIndex - 1 : selectIndex;
        mListView.setSelection(scrolledPosition);
        mCategoryText.setText(R.string.folder_all);
        if (StringListManager.getInstance().isEmpty()) {
            mPreviewBtn.setEnabled(false);
        }
        mGridView.setAdapter(mImageAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 判断是否显示摄像头
                if (mImageAdapter.isShowCamera()) {
                    // Position 0 is the camera tile only while the adapter shows it; otherwise
                    // every position is an image.
                    if (position == 0) {
                        PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.CAMERA, new OnGrantedPermissionListener() {
                            @Override
                            public void onGrantedPermissionListener() {
                                // The camera is blocked at the limit because a captured photo is
                                // added to the selection directly.
                                if (PicSelectorActivity.this.mMaxCount == StringListManager.getInstance().size()) {
                                    ConfirmDialog dialog = new ConfirmDialog();
                                    dialog.setMessage("您最多只能选择" + PicSelectorActivity.this.mMaxCount + "张图片");
                                    dialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                                        @Override
                                        public void onClicked() {

                                        }
                                    });
                                    dialog.show(getSupportFragmentManager(), TAG);
                                    return;
                                }
                                showCameraAction();
                            }
                        });

                    } else {
                        ImageFile imageFile = (ImageFile) parent.getAdapter().getItem(position);
                        selectImageFromGrid(imageFile);
                    }
                } else {
                    ImageFile imageFile = (ImageFile) parent.getAdapter().getItem(position);
                    selectImageFromGrid(imageFile);
                }
            }
        });
        refreshPreviewSubmitBtn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相机结果
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // Asks the media scanner to index the new photo, adds its path to the selection
                // and closes the picker, skipping the finish call below.
                if (mTmpFile != null && mTmpFile != null) {
                    // notify system gallery
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mTmpFile)));

                    StringListManager.getInstance().add(mTmpFile.getAbsolutePath());
                    EventBus.getDefault().post("event_select_pic_finish");
                    finish();
                    return;
                }
            } else {
                // A cancelled or failed capture deletes the temp file, repeating the delete until
                // it succeeds or the file is gone.
                while (mTmpFile != null && mTmpFile.exists()) {
                    // 如果删除成功，则跳出循环
                    if (mTmpFile.delete()) {
                        mTmpFile = null;
                    }
                }
            }
            // Any camera result other than a successful capture also closes the picker, including
            // in camera-only mode.
            finish();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the temp file path so a result arriving after recreation can still find the
            // photo.
            mTmpFile = (File) savedInstanceState.getSerializable(KEY_TEMP_FILE);
        }
    }

    @Override
    public void onResume() {
        // Re-syncs tiles and the counter with the shared selection, which another screen such as
        // the preview may have changed. Skipped while the adapter has not been created yet.
        super.onResume();
        if (mImageAdapter != null) {
            mImageAdapter.setDefaultSelected(StringListManager.getInstance().getItems());
            refreshPreviewSubmitBtn();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_TEMP_FILE, mTmpFile);
    }
}
