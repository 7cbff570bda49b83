/*
 * Small string helpers used across the app. escapeHtml underlies highlightKeyword, which wraps
 * each keyword match in a red font tag. getQueryParam backs getCode, getAccessToken and getState,
 * while getGoodId does its own narrower scan. The rest cover null-to-empty handling, host
 * trimming, file size text, simple predicates, digest normalising and picking a site logo.
 */
package app.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringUtil {
    public static final String TAG = "StringUtil";
    public static String nullToEmpty(String content) {
        // Both null and "" give "", so callers always get a non-null string.
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public static String escapeHtml(String content) {
        // "&" is replaced first so that the ampersands of entities added later are not escaped
        // again. A space becomes &nbsp;.
        return content.replace("&","&amp;")
                .replace("<","&lt;")
                .replace(">","&gt;")
                .replace(" ","&nbsp;")
                .replace("\"","&quot;")
                .replace("'","&#39;");
    }

    public static boolean isAsciiLetter(char ch) {
        // Only ASCII letters count; accented letters or other alphabets give false.
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    public static String formatFileSize(long fileSize) {
        // Each tier divides to at least 1 and prints two decimals: 1536 gives "1.50KB" and 1048576
        // gives "1.00MB". Below 1024 the raw count is printed with "bytes", and 1 TB or more gives
        // "error".
        DecimalFormat df = new DecimalFormat("###.00");
        String fileSizeString = "";
        if (fileSize < 1024) {
            fileSizeString = "" + fileSize + "bytes";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((float) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((float) fileSize / 1024 / 1024) + "MB";
        } else if (fileSize < 1099511627776L) {
            fileSizeString = df.format((float) fileSize / 1024 / 1024 / 1024) + "GB";
        } else {
            fileSizeString = "error";
        }
        return fileSizeString;
    }

    public static String getHostUrl(String url) {
        String schemeStr = "";
        int index = url.indexOf("://");
        if (index != -1) {
            index = index + 3;
            schemeStr = url.substring(0, index);
            url = url.substring(index);
        }
        index = url.indexOf("/");
        if(index != -1){
            index = index + 1;
            url = url.substring(0, index);
        }
        return schemeStr+url;
    }

    /**
     * 查询字符串中的参数
     * @param queryParamName example:"code="
     */
    public static String getQueryParam(String query, String queryParamName) {
        // Takes the text after the first occurrence of the name that starts a parameter up to the
        // next '&': for "a=1&code=xy&b=2" and "code=" the result is "xy".
        if (TextUtils.isEmpty(query)) {
            return "";
        }

        if (!query.contains(queryParamName)) {
            return "";
        }
        int index = query.indexOf(queryParamName);
        // A hit counts only at index 0 or right after &, ? or #. In "xcode=1&code=2" the first hit
        // follows 'x', so the search moves on and finds "2". With no later hit, indexOf gives -1
        // and the loop stops.
        while (index > 0 && "&?#".indexOf(query.charAt(index - 1)) == -1) {
            index = query.indexOf(queryParamName, index + 1);
        }
        if (index == -1) {
            return "";
        }
        return query.substring(index + queryParamName.length()).split("&")[0];
    }

    public static String getCode(String query) {
        return getQueryParam(query, "code=");
    }

    public static String getAccessToken(String query) {
        return getQueryParam(query, "access_token=");
    }

    public static String getState(String query) {
        return getQueryParam(query, "state=");
    }

    public static String getGoodId(String query) {
        // The marker includes its leading &, nine chars in all. So "a=1&good_id=42&b=2" gives
        // "42", while "good_id=42" with nothing before it gives "".
        if (query.isEmpty()) {
            return "";
        }

        if (!query.contains("&good_id=")) {
            return "";
        }
        String good_id = query.substring(query.indexOf("&good_id=") + 9);
        String ret = good_id;
        if (good_id.contains("&")) {
            ret = good_id.substring(0, good_id.indexOf("&"));
        }

        return ret;
    }

    public static boolean isSingleLetter(String content) {
        // True only for a one-character string holding an ASCII letter.
        if (TextUtils.isEmpty(content) || content.length() > 1) {
            return false;
        } else {
            return isAsciiLetter(content.charAt(0));
        }
    }

    public static String highlightKeyword(String content, String keyword) {
        // The keyword is matched in the raw content and every piece is escaped separately, so it
        // never matches inside an entity; every occurrence is wrapped, and the span is added only
        // when there was a match.
        if (content == null) {
            return null;
        }
        // A null content returns null. Without a match, the escaped content is returned unwrapped.
        String ret = StringUtil.escapeHtml(content);
        String escapedKeyword = StringUtil.escapeHtml(keyword);
        if (!keyword.isEmpty() && content.contains(keyword)) {
            StringBuilder highlighted = new StringBuilder();
            int start = 0;
            int index;
            // For content "a<b a" and keyword "a", the plain pieces are "", "<b " and "". The
            // result is <span>, the first font-wrapped a, "&lt;b&nbsp;", the second font-wrapped
            // a, then </span>.
            while ((index = content.indexOf(keyword, start)) != -1) {
                highlighted.append(StringUtil.escapeHtml(content.substring(start, index)))
                        .append("<font color=#FF0000>").append(escapedKeyword).append("</font>");
                start = index + keyword.length();
            }
            highlighted.append(StringUtil.escapeHtml(content.substring(start)));
            LogUtils.log(TAG,"content:"+ret+",ret:"+highlighted);
            ret = "<span>" + highlighted + "</span>";
        }

        return ret;
    }

    public static boolean isGiftUrl(String url) {
        return !TextUtils.isEmpty(url) && url.matches("gift://index=[0-9]+&id=[0-9]+");
    }

    public static boolean isNotEmpty(String content) {
        return !TextUtils.isEmpty(content);
    }

    /**
     * 是否为大于0的数字
     */
    public static boolean isPositiveNumber(String content) {
        try {
            // Null, non-numeric text and "NaN" all give false, while "Infinity" and "1e3" count as
            // positive.
            return Double.parseDouble(content) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 按商城显示购买按钮的图标，没有对应图标时用默认图
     */
    public static void setSiteLogo(android.widget.ImageView imageView, android.graphics.drawable.Drawable defaultLogo, String site) {
        // Only the site is passed to the icon lookup, and a null result falls back to the default
        // drawable.
        android.graphics.drawable.Drawable logo = CommodityUtil.getPlatformIcon(site, "", "", "", 0, 0, 0);
        imageView.setImageDrawable(logo != null ? logo : defaultLogo);
    }

    /**
     * 签名摘要转成比较用的形式：去掉空白和冒号，转大写
     */
    public static String convert(String digest) {
        if (digest == null) {
            return "";
        }
        // "ab:cd ef" becomes "ABCDEF", and null gives "" instead of throwing.
        return digest.replace(":", "").replaceAll("\\s", "").toUpperCase();
    }
}
