/* Stand-in for JIGUANG JVerification (not served): result of a one-click sign-in or token request. */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
