/*
 * Plain payload object with getters and setters for four fields. is_times_left is kept as a
 * String, while status and waiting_seconds are ints, so unset numeric fields read as 0.
 */
package com.lorvitix.entity;

public class VideoVerifyData {

    private String is_times_left;
    private int status;
    private String tip;
    private int waiting_seconds;

    public String getIs_times_left() {
        return is_times_left;
    }

    public void setIs_times_left(String is_times_left) {
        this.is_times_left = is_times_left;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getWaiting_seconds() {
        return waiting_seconds;
    }

    public void setWaiting_seconds(int waiting_seconds) {
        this.waiting_seconds = waiting_seconds;
    }
}
