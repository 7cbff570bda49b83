/*
 * Holds a version-check reply: a status code and its text, a list of VersionInfo records, and one
 * chosen result, all as plain fields behind getters and setters. code and codetext start as empty
 * strings, so reading them before any set returns "" rather than null. list and result stay null
 * until they are set. The helper reference is fixed at construction.
 */
package com.fenlatec.devtool.utils.file;

import java.util.List;

public class AppVerUpdateHelper$VersionInfos {
    final AppVerUpdateHelper	    helper;
    private String		    code;
    private String		    codetext;
    private List<AppVerUpdateHelper$VersionInfos$VersionInfo>	    list;
    private AppVerUpdateHelper$VersionInfos$VersionInfo		    result;

    public AppVerUpdateHelper$VersionInfos(AppVerUpdateHelper helper) {
        this.helper = helper;
        code = "";
        codetext = "";
    }

    public String getCode() {
        return code;
    }

    public String getCodetext() {
        return codetext;
    }

    public List<AppVerUpdateHelper$VersionInfos$VersionInfo> getList() {
        return list;
    }

    public AppVerUpdateHelper$VersionInfos$VersionInfo getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodetext(String codetext) {
        this.codetext = codetext;
    }

    public void setList(List<AppVerUpdateHelper$VersionInfos$VersionInfo> list) {
        this.list = list;
    }

    public void setResult(AppVerUpdateHelper$VersionInfos$VersionInfo result) {
        this.result = result;
    }

}
