/*
 * Holds version records in two places, a single result and a list, alongside a code and codetext
 * pair. Each VersionInfo has five string fields with plain accessors. Nothing here chooses between
 * result and list or checks one against the other.
 */
package com.lorvitix.entity;

import java.util.List;

public class VersionInfos {
    /**
     * result and list start null and are set independently, so either, both or neither may be
     * present.
     */
    private VersionInfo result;
    private List<VersionInfo> list;
    /**
     * code and codetext start as empty strings, so they read "" rather than null when never set.
     */
    private String code = "";
    private String codetext = "";

    public String getCode() {
        return code;
    }

    public String getCodetext() {
        return codetext;
    }

    public List<VersionInfo> getList() {
        return list;
    }

    public VersionInfo getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodetext(String codetext) {
        this.codetext = codetext;
    }

    public void setList(List<VersionInfo> list) {
        this.list = list;
    }

    public void setResult(VersionInfo result) {
        this.result = result;
    }

    /**
     * Inner, not static, so each VersionInfo needs an enclosing VersionInfos instance.
     */
    public class VersionInfo {
        /**
         * force and important are strings, not booleans, so any decision on them compares text and
         * must allow for null.
         */
        private String force;
        private String important;
        private String updateInfo;
        private String url;
        private String version;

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

}
