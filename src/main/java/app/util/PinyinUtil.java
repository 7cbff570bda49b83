package app.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    public static String toPinyinInitials(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        char[] chars = str.toCharArray();
        String pinyinStr = "";
        // The formatter setup is kept exactly as given.
        x6.b_2 defaultFormat = new x6.b_2();
        defaultFormat.e(x6.a_2.b);
        defaultFormat.f(x6.c_2.c);
        for (int i = 0; i < chars.length; i++) {
            // Chars up to and including 128 are copied unchanged. For higher chars, the first char
            // of the first returned entry is used. A throw or a null result drops that char.
            if (chars[i] > 128) {
                try {
                    pinyinStr += w6.e_2.i(chars[i], defaultFormat)[0].charAt(0);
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

        // Configured differently from toPinyinInitials.
        x6.b_2 format = new x6.b_2();
        format.e(x6.a_2.c);
        format.f(x6.c_2.c);
        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {
                String[] result = null;
                try {
                    result = w6.e_2.i(input[i], format);
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
                // A null result or a caught exception drops the char rather than copying it
                // through.
                if (result != null) {
                    output.append(result[0].charAt(0));
                }
            } else {
                output.append(input[i]);
            }
        }
        // \W is ASCII-only here, so spaces, punctuation and any unconverted non-ASCII chars are
        // removed.
        return output.toString().replaceAll("\\W", "").trim();
    }

    public static String toPinyin(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }
        String pinyinStr = "";
        x6.b_2 format = new x6.b_2();
        format.e(x6.a_2.c);
        format.f(x6.c_2.c);
        format.g(x6.d_2.c);
        // The input is trimmed. Only chars in U+4E00–U+9FA5 are converted and the rest are copied.
        // The try wraps the whole loop, so one exception returns only the text built so far.
        char[] input = inputString.trim().toCharArray();
        try {
            for (char aInput : input) {
                if (Character.toString(aInput).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = w6.e_2.i(aInput, format);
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
}
