/*
 * Holds a subject number and a subject title as two strings. They are read and written only
 * through plain getters and setters, with no checks.
 */
package com.lorvitix.common.bean;

public class AdvertInfo {

    /**
     * 专题类型
     */
    private String subject_num;
    private String subject_title;

    public String getSubject_num() {
        return subject_num;
    }

    public String getSubject_title() {
        return subject_title;
    }

    public void setSubject_num(String subject_num) {
        this.subject_num = subject_num;
    }

    public void setSubject_title(String subject_title) {
        this.subject_title = subject_title;
    }
}
