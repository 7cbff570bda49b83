/*
 * Reads and writes plain text on the system clipboard through ClipboardManager. Reads return the
 * first clip item's text and fall back to an empty string when there is nothing to read. Each copy
 * is also recorded with CopyTipHelper before the clip is set, and the short copy and getText
 * methods only forward to the two main methods.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.lorvitix.helper.CopyTipHelper;

/**
 * 剪贴板工具类
 */
public class ClipboardUtil
{
    /**
     * 粘贴
     *
     * @param context 上下文
     * @return 剪切板中的文字
     */
    public static CharSequence getClipboardText(Context context)
    {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // 检查剪贴板是否有内容
        if (!clipboard.hasPrimaryClip())
        {
            // Returns "" rather than null so callers can pass the result straight to text checks.
            return "";
        }

        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null)
        {
            return "";
        }

        // 从数据集中获取（粘贴）第一条文本数据
        ClipData.Item item = clip.getItemAt(0);
        if (item == null)
        {
            return "";
        }

        // Can still be null when the first item holds a URI or intent rather than text.
        return item.getText();
    }

    /**
     * 复制
     *
     * @param context 上下文
     * @param txt     要被复制的文字
     */
    public static void copyText(Context context, CharSequence txt)
    {
        // A null text is ignored entirely, so neither the tip history nor the clipboard changes.
        if (txt == null)
        {
            return;
        }

        // Any exception, whether from recording the tip or from setting the clip, is swallowed, so
        // the caller gets no signal that the copy failed.
        try
        {
            String copyTip = txt.toString();
            // Skips recording when the text equals the latest recorded tip, so copying the same
            // text twice in a row stores it once.
            if (!CopyTipHelper.getInstance().isSameAsLatestCopyTip(copyTip))
            {
                CopyTipHelper.getInstance().addCopyTip(copyTip);
            }
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, txt);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
        } catch (Exception e)
        {
            // do nothing
        }
    }

    /**
     * 剪切板内是否无文字
     *
     * @return 无内容返回true
     */
    public static boolean isClipboardEmpty(Context context)
    {
        // True for no clip, a null item text, or an empty string.
        return TextUtils.isEmpty(getClipboardText(context));
    }

    public static void copy(Context context, CharSequence txt) {
        copyText(context, txt);
    }

    public static void copy(Context context, int resId) {
        // Resolves the string resource first, so an unknown id fails here before anything is
        // recorded or copied.
        copyText(context, context.getString(resId));
    }

    public static CharSequence getText(Context context) {
        return getClipboardText(context);
    }
}
