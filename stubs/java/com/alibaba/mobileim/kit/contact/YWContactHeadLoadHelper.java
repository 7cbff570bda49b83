/* Stand-in for Alibaba OpenIM (not served): loads contacts' avatars for a chat list. */
package com.alibaba.mobileim.kit.contact;

public class YWContactHeadLoadHelper {
}
