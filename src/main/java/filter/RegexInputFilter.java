/*
 * Tests each inserted character on its own against the whole pattern and keeps only those that
 * match.
 */
package filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 只接受匹配正则的输入字符，其余字符被去掉
 */
public class RegexInputFilter implements InputFilter {
    private final Pattern pattern;

    public RegexInputFilter(String regex) {
        pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            String c = String.valueOf(source.charAt(i));
            // matches requires the pattern to cover the single character, so with "[0-9]" typing
            // "a1b" inserts only "1".
            if (pattern.matcher(c).matches()) {
                sb.append(c);
            } else {
                changed = true;
            }
        }
        // Returning null tells the text field to accept the input unchanged with its spans; if any
        // character was dropped, a plain string replaces it.
        return changed ? sb.toString() : null;
    }
}
