package com.lorvitix.entity;

import lombok.Data;

public class MessageUnreadDetails extends BaseDetail<MessageUnreadDetails.MessageUnreadDetail> {

    /**
     * This is a non-static inner class, so every instance needs and keeps a reference to an
     * enclosing MessageUnreadDetails.
     */
    @Data
    public class MessageUnreadDetail {
        private int c0;
        private int c1;
        private int c2;
        private int c3;
        private int c4;
        private int c5;
        private int c6;
        private int c7;
        private int c8;
        private int c9;
        private int mc1;
        private int agent;
        private int c10;
    }
}
