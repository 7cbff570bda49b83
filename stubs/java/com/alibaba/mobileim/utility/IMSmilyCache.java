/* Stand-in for Alibaba OpenIM (not served): the kit's emoticon cache. */
package com.alibaba.mobileim.utility;

public class IMSmilyCache {
}
