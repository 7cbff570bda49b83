/*
 * Single callback carrying a version check's status, version code, name and update text.
 */
package com.fenlatec.devtool.utils.file;

public interface AppVerUpdateHelper$OnVersionCheckListener {
    public void onChecked(int statusCode, int newVer, String versionName, String updateInfo);
}
