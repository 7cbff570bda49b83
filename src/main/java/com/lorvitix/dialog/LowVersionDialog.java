/*
 * Builds a blocking dialog that tells the user the app version is too old. Back, outside taps and
 * other cancel gestures are disabled. One button ends the app's process, and the other opens a
 * fixed download address with an ACTION_VIEW intent.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvitix.R;

public class LowVersionDialog extends Dialog {

    public LowVersionDialog(Context context) {
        super(context);
    }

    public LowVersionDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds only the context. Each create call inflates a new layout and returns a new, unshown
     * dialog.
     */
    public static class LowVersionDialogBuilder {
        public final Context context;

        public LowVersionDialogBuilder(Context context) {
            this.context = context;
        }

        public LowVersionDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final LowVersionDialog dialog = new LowVersionDialog(context, R.style.XDialog);
            // With both cancel paths off, the user can leave only through one of the two buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.dialog_low_version, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // the left button closes the app
            layout.findViewById(R.id.xdialog_left_btn).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The process is killed right after the dismiss, so nothing after it
                            // is expected to run; System.exit is a second way out if it does.
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    });

            // set the update button
            layout.findViewById(R.id.xdialog_right_btn).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri uri = Uri
                                    .parse("https://download.example/upload/app/android/app_release_2.4.6.apk");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // The update button does not dismiss the dialog, so it is still on
                            // screen when the user comes back.
                            context.startActivity(intent);
                        }
                    });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
