/* Stand-in for Alibaba OpenIM (not served): kinds of conversation. */
package com.alibaba.mobileim.conversation;

public enum YWConversationType {
    P2P, Tribe, Custom, SHOP
}
