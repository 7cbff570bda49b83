/*
 * Shows, hides and queries the soft keyboard through InputMethodManager. Hiding needs a window
 * token, taken either from a given EditText or from the Activity's focused view. Many methods are
 * aliases that forward to one of these two hide paths, to showKeyboard, or to the isActive query.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    /**
     * 隐藏软键盘（包括输入法）
     *
     * @param context 上下文
     */
    public static void hideKeyboardFromActivity(Context context)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            // The context must really be an Activity; any other Context makes this cast throw
            // ClassCastException.
            Activity activity = (Activity) context;
            // With no focused view there is no window token to hide against, so the call does
            // nothing.
            if (activity.getCurrentFocus() != null)
            {
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void hideSoftInput(Context mContext, EditText mEditText) {
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public static boolean isInputActive(Context mContext, EditText mEditText)
    {
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive reports whether this view is the input method's current target, which is not
        // the same as the keyboard being visible; isSoftInputShown and isKeyboardShown both return
        // this value.
        return imm.isActive(mEditText);
    }

    public static void showSoftInput2(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager)
                mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText,0);
    }

    public static void toggleSoftInput(Context mContext) {
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard: it is shown if hidden and hidden if shown, so the result depends
        // on the current state.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideSoftInput(EditText mEditText) {
        // Uses the EditText's own context to look up the input method service.
        hideSoftInput(mEditText.getContext(), mEditText);
    }

    public static void hideKeyboard(Context context) {
        hideKeyboardFromActivity(context);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        hideSoftInput(context, editText);
    }

    public static void hideKeyboardFrom(Context context, EditText editText) {
        hideSoftInput(context, editText);
    }

    public static void closeKeyboard(Context context, EditText editText) {
        hideSoftInput(context, editText);
    }

    public static void hide(Context context) {
        hideKeyboardFromActivity(context);
    }

    public static void showKeyboard(EditText editText) {
        // Focus is requested first because showSoftInput acts on the view that currently holds
        // focus.
        editText.requestFocus();
        showSoftInput2(editText);
    }

    public static void showSoftInput(EditText editText) {
        showKeyboard(editText);
    }

    public static boolean isSoftInputShown(Context context, EditText editText) {
        return isInputActive(context, editText);
    }

    public static boolean isKeyboardShown(Context context, EditText editText) {
        return isInputActive(context, editText);
    }

    public static void hideSoftInput(Context context) {
        hideKeyboardFromActivity(context);
    }
}
