/*
 * Carries the latest message as a nested MsgShowInfo object, together with two int values, unread
 * and sec, each with a getter and setter.
 */
package com.lorvitix.common.bean;

public class MsgShowData {

    /**
     * last_one : {"content":"恭喜您获得0.20元现金红包","is_read":1}
     * unread : 0
     * sec : 6
     */

    private MsgShowInfo last_one;
    private int unread;
    private int sec;

    /**
     * Returns null when last_one was never set.
     */
    public MsgShowInfo getLast_one() {
        return last_one;
    }

    public int getSec() {
        return sec;
    }

    public int getUnread() {
        return unread;
    }

    public void setLast_one(MsgShowInfo last_one) {
        this.last_one = last_one;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
