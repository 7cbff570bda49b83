/*
 * Builds a styled dialog that shows two price strings, optional title, message or custom content,
 * and up to two buttons. Builder collects values through chained setters, and create inflates the
 * layout, fills each view from those values and hides what is left empty. Button clicks only
 * forward to the supplied listener with the dialog and a button constant. Closing the dialog is up
 * to that listener.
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

public class HintBCModeDialog extends Dialog {

    public HintBCModeDialog(Context context) {
        super(context);
    }

    public HintBCModeDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Holds the dialog's settings until create; each setter returns the builder so calls can be
     * chained.
     */
    public static class Builder {
        private Context context;
        /**
         * Both default to true, so back and outside touches close the dialog unless changed.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private CharSequence message;
        private CharSequence title;
        private View contentView;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        /**
         * Shown as-is when create runs; null or empty values leave the layout's own text in place.
         */
        private String promotionPrice = "0.0";
        private String specialPrice = "0.0";

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
            return this;
        }


        public Builder setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
            return this;
        }


        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }


        /**
         * Takes a string resource id and resolves it right away with the builder's context.
         */
        public Builder setNegativeButton(int stringId, DialogInterface.OnClickListener listener) {
            this.negativeText = this.context.getText(stringId);
            this.negativeListener = listener;
            return this;
        }

        public HintBCModeDialog create() {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the XDialog style instead of the default dialog theme.
            HintBCModeDialog dialog = new HintBCModeDialog(this.context, R.style.XDialog);
            dialog.setCancelable(this.cancelable);
            dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
            View layout = layoutInflater.inflate(R.layout.hint_bc_mode_dialog_layout, null);
            // Attaches the inflated layout now so its views exist; setContentView later reattaches
            // the same layout.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView txt_title = (TextView) layout.findViewById(R.id.xdialog_title_text);
            TextView promotionPriceTextHandler = (TextView) layout.findViewById(R.id.hint_bc_mode_promotion_price_text);
            TextView specialPriceTextHandler = (TextView) layout.findViewById(R.id.hint_bc_mode_special_price_text);
            Button btn_positive = (Button) layout.findViewById(R.id.xdialog_positive_btn);
            Button btn_negative = (Button) layout.findViewById(R.id.xdialog_negative_btn);


            if (!TextUtils.isEmpty(this.promotionPrice)) {
                promotionPriceTextHandler.setText(this.promotionPrice);
            }

            if (!TextUtils.isEmpty(this.specialPrice)) {
                specialPriceTextHandler.setText(this.specialPrice);
            }

            // A null or empty title hides the title view so it takes no space.
            if (TextUtils.isEmpty(this.title)) {
                txt_title.setVisibility(View.GONE);
            } else {
                txt_title.setText(this.title);
                txt_title.setVisibility(View.VISIBLE);
            }
            // With no text the button is hidden; with text but no listener it shows but does
            // nothing on click.
            if (!TextUtils.isEmpty(this.positiveText)) {
                btn_positive.setText(this.positiveText);
                if (this.positiveListener != null) {
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Forwards the click with the dialog as the interface and
                            // BUTTON_POSITIVE as the which value.
                            Builder.this.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                btn_positive.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(this.negativeText)) {
                btn_negative.setText(this.negativeText);
                if (this.negativeListener != null) {
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Builder.this.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                btn_negative.setVisibility(View.GONE);
            }
            // A non-empty message takes precedence, and contentView replaces the content area only
            // when there is no message.
            if (!TextUtils.isEmpty(this.message)) {
                ((TextView) layout.findViewById(R.id.message)).setText(this.message);
            } else if (this.contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.xdialog_content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.xdialog_content)).addView(this.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
