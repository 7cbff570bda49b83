/*
 * Strips trailing zeros, then a leftover dot, from decimal text, so 1.0500 becomes 1.05 and 2.0
 * becomes 2. Only strings with a dot after the first character are changed, so 100 stays 100.
 */
package app.util;

/**
 * 数字格式化工具类
 */

public class NumberFormatUtil {

    /**
     * 去除小数末尾多余的0  1.0500 -> 1.05
     */
    public static String trimTrailingZeros(String str){
        if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;
    }
}
