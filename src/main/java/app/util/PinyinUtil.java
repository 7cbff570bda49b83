/*
 * Converts Chinese text to pinyin through pinyin4j, either as the first letter of each character's
 * first reading or as full syllables without tones, and builds a sort key from the full form. Most
 * other characters are kept as they are, and null or empty input gives an empty string.
 */
package app.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    public static String toPinyinInitials(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        char[] chars = str.toCharArray();
        String pinyinStr = "";
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            // Every char above 128 is treated as convertible. When pinyin4j has no reading it
            // returns null, the resulting exception is caught, and that char is left out. Readings
            // are uppercase here.
            if (chars[i] > 128) {
                try {
                    pinyinStr += PinyinHelper.toHanyuPinyinStringArray(chars[i], defaultFormat)[0].charAt(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinStr += chars[i];
            }
        }
        return pinyinStr;
    }

    public static String toPinyinHeadLetters(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }
        StringBuffer output = new StringBuffer();
        char[] input = inputString.toCharArray();

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {
                String[] result = null;
                try {
                    result = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
                // Chars above 128 that have no reading are skipped by this null check.
                if (result != null) {
                    output.append(result[0].charAt(0));
                }
            } else {
                output.append(input[i]);
            }
        }
        // \W strips every char except letters, digits and underscore, so spaces and punctuation
        // go; for example "ab c!" becomes "abc".
        return output.toString().replaceAll("\\W", "").trim();
    }

    public static String toPinyin(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }
        String pinyinStr = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] input = inputString.trim().toCharArray();
        try {
            for (char aInput : input) {
                // Only chars from U+4E00 to U+9FA5 are converted, to their first reading in
                // lowercase with ü written as v. Any exception ends the loop, and the partial
                // string built so far is returned.
                if (Character.toString(aInput).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(aInput, format);
                    if (temp != null) {
                        pinyinStr += temp[0];
                    }
                } else {
                    pinyinStr += Character.toString(aInput);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pinyinStr;

    }
    public static String getPinyin(String inputString) {
        return toPinyin(inputString);
    }

    /**
     * 排序用的字符串：全拼小写，非字母开头的排在字母后面
     */
    public static String getSortString(String inputString) {
        String pinyin = toPinyin(inputString).toLowerCase();
        if (pinyin.length() > 0 && (pinyin.charAt(0) < 'a' || pinyin.charAt(0) > 'z')) {
            // '~' comes after 'z' in character order, so keys that start with a digit or symbol
            // sort after all letter keys; "9x" gives "~9x". Empty input stays empty.
            return "~" + pinyin;
        }
        return pinyin;
    }
}
