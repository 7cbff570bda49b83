package com.lorvitix.common.download;

/**
 * Download progress callback; contentLength travels with every update call.
 */
public interface DownloadProgressListener {
    /**
     * @param bytesRead     当前读取字节数
     * @param contentLength 真实下载内容长度
     * @param done          是否读取完毕
     */
    void update(long bytesRead, long contentLength, boolean done);
}
