/*
 * Callback base class in which every method has an empty body, so a caller overrides only the
 * progress and success forms it needs. The four onDownloadSuccess overloads differ only in which
 * update fields they pass.
 */
package com.fenlatec.devtool.utils.file;

public class AppVerUpdateHelper$OnNewVersionDownloadListener {

    public void onDownloading(long total, long already, long speed) {
    }

    public void onDownloadSuccess(int statusCode, int versionCode, String updateInfo, boolean important, boolean foreUpdate) {
    }

    public void onDownloadSuccess(int statusCode, int versionCode, boolean importnat, boolean forceUpdate) {
    }

    public void onDownloadSuccess(int statusCode, int versionCode, String updateInfo, boolean important) {
    }

    public void onDownloadSuccess(int statusCode, int versionCode, boolean important) {
    }
}
