package com.fenlatec.devtool.utils.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件到directory/fileName，进度通过FileUtil的handler发出
 */
class DownloadThread extends Thread {
    private final FileUtil fileUtil;
    private final String path;
    private final String directory;
    private final String flag;
    private final String fileName;

    DownloadThread(FileUtil fileUtil, String path, String directory, String flag, String fileName) {
        this.fileUtil = fileUtil;
        this.path = path;
        this.directory = directory;
        this.flag = flag;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setConnectTimeout(15000);
            fileUtil.size = conn.getContentLength();
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            int done = 0;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    fileUtil.handler.obtainMessage(MessageHandler.MSG_PROGRESS, done, 0).sendToTarget();
                }
            }
            fileUtil.handler.obtainMessage(MessageHandler.MSG_DOWNLOAD_DONE, flag).sendToTarget();
        } catch (Exception e) {
            fileUtil.handler.obtainMessage(MessageHandler.MSG_ERR, "下载失败").sendToTarget();
        }
    }
}
