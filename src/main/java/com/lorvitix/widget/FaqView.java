/*
 * Question-and-answer block that inflates a title and a detail text view and renders the detail as
 * styled text. The showFaq overloads all funnel into the five-argument form. That form colors the
 * first occurrence of an optional link phrase and makes it clickable, makes the first occurrence
 * of the fixed qq string open a contact dialog, colors an optional highlighted phrase, and then
 * sets both texts. The construction context is kept so the qq click can open the dialog from it.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.LogUtils;
import app.util.QqHelper;

import com.lorvitix.R;

public class FaqView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();
    private Context context;
    private final String qq = "123456789";
    @BindView(R.id.faq_title)
    public TextView titleTxt;
    @BindView(R.id.faq_detail)
    public TextView detailTxt;

    public FaqView(Context context) {
        super(context);
        init(context);
    }

    public FaqView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FaqView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated without a parent, so the layout's root is added as a child in a separate step.
        View view = View.inflate(context, R.layout.faq, null);
        // Binding against the inflated view is needed because that view is not yet attached to
        // this layout when the ids are looked up.
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void showFaq(String title, String detail) {
        // Passing an empty link phrase and a null highlight skips both of those branches, leaving
        // only the qq check.
        showFaq(title, detail, "", null, null);
    }

    public void showFaq(String title, String detail, String coloredTxt) {
        showFaq(title, detail, "", null, coloredTxt);
    }

    public void showFaq(String title, String detail, String linkTxt, View.OnClickListener listener) {
        showFaq(title, detail, linkTxt, listener, null);
    }

    public void showFaq(String title, String detail, String linkTxt, View.OnClickListener listener, String coloredTxt) {
        LogUtils.log(TAG, "title:" + title + ",detail:" + detail);
        //链接部分
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(detail);
        // Only the first match is styled, because indexOf returns the earliest position, so later
        // repeats of the phrase stay plain. For detail "Tap here or here" and linkTxt "here", only
        // characters 4 to 8 get the span.
        if (!TextUtils.isEmpty(linkTxt) && detail.contains(linkTxt)) {
            ClickListenerSpan clickSpan = new ClickListenerSpan(listener);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from inheriting the span.
            spanBuilder.setSpan(clickSpan, detail.indexOf(linkTxt), detail.indexOf(linkTxt) + linkTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4396f3")), detail.indexOf(linkTxt), detail.indexOf(linkTxt) + linkTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //qq号
        LogUtils.log(TAG, "detail:" + detail);
        if (detail.contains(qq)) {
            // The click opens the dialog with the context given at construction, reached through
            // getFaqContext.
            ClickableSpan clickSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    QqHelper.showQqContactDialog(getFaqContext(FaqView.this), qq);
                }
            };
            spanBuilder.setSpan(clickSpan2, detail.indexOf(qq), detail.indexOf(qq) + qq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4396f3")), detail.indexOf(qq), detail.indexOf(qq) + qq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //标色部分
        if (!TextUtils.isEmpty(coloredTxt) && detail.contains(coloredTxt)) {
            // The highlight is added after the link and qq spans, so where it overlaps them both
            // foreground colors are attached to the same characters.
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#e3493d")), detail.indexOf(coloredTxt), detail.indexOf(coloredTxt) + coloredTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //显示组合
        detailTxt.setText(spanBuilder);
        // LinkMovementMethod routes touches on the text view to its ClickableSpans; without it the
        // link and qq spans would not respond.
        detailTxt.setMovementMethod(LinkMovementMethod.getInstance());
        titleTxt.setText(title);
    }

    /**
     * Wraps a View.OnClickListener as a clickable span and forwards the span's click together with
     * the widget that was tapped.
     */
    public class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
        public final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }
    }

    /**
     * Static accessor that the anonymous qq span uses to reach the stored context.
     */
    public static Context getFaqContext(FaqView faqView) {
        return faqView.context;
    }
}
