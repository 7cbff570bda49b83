/* Stand-in for JIGUANG JVerification (not served): result of fetching the phone number ahead. */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, JSONObject operatorReturn);
}
