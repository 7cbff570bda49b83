/*
 * Mutable record for one version entry. Every field is a String that is set and read through plain
 * accessors with no parsing or checks, so values such as version, important and force stay as text
 * until a caller converts them. The constructor only stores the owning VersionInfos it is given.
 */
package com.fenlatec.devtool.utils.file;

public class AppVerUpdateHelper$VersionInfos$VersionInfo {

    private String	important;
    private String	updateInfo;
    private String	version;
    private String	url;
    private String	force;
    /**
     * Fixed at construction and never reassigned; it is null if the caller passes null.
     */
    final AppVerUpdateHelper$VersionInfos infos;

    public AppVerUpdateHelper$VersionInfos$VersionInfo(AppVerUpdateHelper$VersionInfos infos) {
        this.infos = infos;
    }

    public String getForce() {
        return force;
    }

    public String getImportant() {
        return important;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
