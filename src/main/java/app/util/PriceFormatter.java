package app.util;

import android.text.TextUtils;

/**
 * {@code @ClassName}: PriceFormatter
 * {@code @Description}: Price string formatting helpers.
 */
public class PriceFormatter {

    /**
     * Parses the three input strings as integers and returns their sum.
     * Silently swallows parse errors.
     */
    public static int sumParsedInts(String a, String b, String c) {
        // Parsing stops at the first bad value but keeps the sum so far. For example, ("5", "x",
        // "7") returns 5, and a null first argument returns 0.
        int ret = 0;
        try {
            ret += Integer.parseInt(a);
            ret += Integer.parseInt(b);
            ret += Integer.parseInt(c);
        } catch (Exception ignored) {
        }
        return ret;
    }

    /**
     * Formats a fen-based price string into yuan decimal form ("12345" → "123.45").
     */
    public static String formatPrice(String priceFen) {
        if (TextUtils.isEmpty(priceFen)) {
            return "0.00";
        }
        // The last two digits become the decimals, with no rounding: "5" → "0.05", "42" → "0.42",
        // "12345" → "123.45". Input is expected to be digits only.
        switch (priceFen.length()) {
            case 0:
                return "0.00";
            case 1:
                return "0.0" + priceFen;
            case 2:
                return "0." + priceFen;
            default:
                return priceFen.substring(0, priceFen.length() - 2) + "." + priceFen.substring(priceFen.length() - 2);
        }
    }

    public static String formatPriceYuan(String priceFen) {
        return formatPrice(priceFen) + "元";
    }

    public static String formatPriceWithParens(String priceFen) {
        return "(" + formatPrice(priceFen) + "元)";
    }

    /**
     * The same string appears as the coin count and as the fen-derived yuan amount. For example,
     * "250" → "250Z币=2.50元".
     */
    public static String formatCoinPrice(String value) {
        return value + "Z币=" + formatPrice(value) + "元";
    }
}
