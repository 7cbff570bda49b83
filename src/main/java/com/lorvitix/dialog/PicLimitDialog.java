/*
 * Builds a dialog in the XDialog style with an optional title, message or custom content, and
 * positive and negative buttons. Callers configure a Builder with setMessage and
 * setPositiveButton, then call create. create inflates the layout and hides the title and any
 * button whose text is empty. It wires button clicks to the stored listeners, passing the dialog
 * and a button constant, and sets the layout as content. By default the dialog can be cancelled
 * and closes when touched outside.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.R;

public class PicLimitDialog extends Dialog {

    public PicLimitDialog(Context context) {
        super(context);
    }

    /**
     * theme is a style resource id; the builder passes R.style.XDialog.
     */
    public PicLimitDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Builder for PicLimitDialog
     */
    public static class Builder {

        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveButtonText;
        private CharSequence negativeButtonText;
        private View contentView;
        /**
         * Called with the created dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE. The click
         * handlers do not dismiss the dialog themselves, so a listener must do that if needed.
         */
        private DialogInterface.OnClickListener positiveClickListener, negativeClickListener;
        /**
         * Both default to true and are applied to the dialog in create.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * A non-empty message takes priority over contentView in create.
         */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }


        public Builder setPositiveButton(int textId,
                                         DialogInterface.OnClickListener listener) {
            // Resolves the string resource at once through the builder's context, so the text is
            // fixed at this call.
            this.positiveButtonText = context.getText(textId);
            this.positiveClickListener = listener;
            return this;
        }

        public PicLimitDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Declared final so the click handlers created below can report this dialog.
            final PicLimitDialog dialog = new PicLimitDialog(context, R.style.XDialog);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            View layout = inflater.inflate(R.layout.pic_limit_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView titleText = (TextView) layout.findViewById(R.id.xdialog_title_text);
            Button positiveButton = (Button) layout
                    .findViewById(R.id.xdialog_positive_btn);
            Button negativeButton = (Button) layout
                    .findViewById(R.id.xdialog_negative_btn);

            // set the title
            if (TextUtils.isEmpty(title)) {
                // GONE rather than INVISIBLE, so the hidden title takes no space.
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setText(title);
                titleText.setVisibility(View.VISIBLE);
            }

            // set the positive button and related listener
            if (!TextUtils.isEmpty(positiveButtonText)) {
                positiveButton.setText(positiveButtonText);
                // Without a listener the button still shows its text, but clicks do nothing.
                if (positiveClickListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // if no positive button text is provided
                // let the button invisible
                positiveButton.setVisibility(View.GONE);
            }

            // set the negative button and related listener
            if (!TextUtils.isEmpty(negativeButtonText)) {
                negativeButton.setText(negativeButtonText);
                if (negativeClickListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                // if no negative button text is provided
                // let the button invisible
                negativeButton.setVisibility(View.GONE);
            }

            // set the content message
            if (!TextUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body

                ((LinearLayout) layout.findViewById(R.id.xdialog_content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.xdialog_content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // By now the body holds the message text, the contentView filling the content area, or
            // whatever the layout defines when neither is set.
            dialog.setContentView(layout);
            // Each create call builds a new dialog and layout from the builder's current fields.
            return dialog;
        }
    }

}
