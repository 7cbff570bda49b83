package com.fenlatec.devtool.utils.file;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * 把下载、上传线程的进度和结果交给主线程：更新进度条，完成后关闭进度条并回调
 */
class MessageHandler extends Handler {
    static final int MSG_ERR = -1;
    static final int MSG_PROGRESS = 0;
    static final int MSG_DONE = 1;
    static final int MSG_DOWNLOAD_DONE = 2;
    static final int MSG_PROGRESS_UPLOAD = 3;

    private final FileUtil fileUtil;

    MessageHandler(FileUtil fileUtil) {
        super(Looper.getMainLooper());
        this.fileUtil = fileUtil;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PROGRESS:
            case MSG_PROGRESS_UPLOAD:
                if (fileUtil.progress != null) {
                    fileUtil.progress.setMax(fileUtil.size);
                    fileUtil.progress.setProgress(msg.arg1);
                }
                break;
            case MSG_DOWNLOAD_DONE:
                dismiss();
                if (fileUtil.mInterface != null) {
                    fileUtil.mInterface.downloadDone();
                }
                break;
            case MSG_DONE:
                dismiss();
                if (fileUtil.mInterface != null) {
                    fileUtil.mInterface.uploadDone((String) msg.obj);
                }
                break;
            case MSG_ERR:
                dismiss();
                Toast.makeText(fileUtil.context, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void dismiss() {
        if (fileUtil.progress != null && fileUtil.progress.isShowing()) {
            fileUtil.progress.dismiss();
        }
    }
}
