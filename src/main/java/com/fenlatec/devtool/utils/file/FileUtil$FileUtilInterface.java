/*
 * Completion callbacks: one after a download, one after an upload with a url.
 */
package com.fenlatec.devtool.utils.file;

public interface FileUtil$FileUtilInterface {
	/**
	 * FileUtil下载文件完成接口
	 */
	public void downloadDone();

	/**
	 * FileUtil上传文件完成接口
	 */
	public void uploadDone(String url);
}
