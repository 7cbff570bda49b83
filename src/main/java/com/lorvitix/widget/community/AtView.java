/*
 * Shows mentioned users as one clickable line of text and reports which user was tapped. setData
 * builds a display string and a selectable string from the nicknames. It then installs a click
 * handler on the SpanTextView that maps the tapped text back to a user. The listener set through
 * setOnAtWhoClickListener receives that user's uid and nickname.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.AtUser;
import com.lorvitix.utils.ListUtils;
import com.lorvitix.widget.SpanTextView;

import java.util.List;

/**
 * Describe:@人
 */
public class AtView extends FrameLayout {

    @BindView(R.id.community_at_view_users_text)
    SpanTextView mUsersText;

    private OnAtWhoClickListener listener;

    public AtView(Context context) {
        super(context);
        init();
    }

    public AtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View v = inflate(getContext(), R.layout.view_at, this);
        ButterKnife.bind(this, v);
    }

    public void setData(final List<AtUser> users) {
        // A null or empty list returns early, so any text from an earlier call stays in place.
        if(ListUtils.isEmpty(users)) return;
        String allText = "";
        String hintText = "";
        for (int i = 0; i < users.size(); i++) {
            AtUser user = users.get(i);
            // Each nickname gets a trailing ';' in both strings. For example, users A and B give
            // the display text "A;  B;  " and the selectable text "A;,B;,".
            allText += (user.getNickname() + ";  ");
            hintText += (user.getNickname() + ";,");

        }
        mUsersText.setText(allText);
        mUsersText.setSelectedText(hintText);
        mUsersText.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                // Removes every ';' from the tapped text and compares the result with each
                // nickname. Each user whose nickname matches fires the listener, so a duplicated
                // nickname fires once per user.
                String account = text.replace(";", "");
                for (int i = 0; i < users.size(); i++) {
                    AtUser user = users.get(i);
                    if (account.equals(user.getNickname())) {
                        if (listener != null) {
                            // Concatenating with an empty string turns the uid into a String.
                            listener.onClicked(user.getUid() + "", user.getNickname());
                        }
                    }
                }
            }
        });
    }

    public void setOnAtWhoClickListener(OnAtWhoClickListener listener) {
        this.listener = listener;
    }

    public interface OnAtWhoClickListener {
        void onClicked(String accoutnId, String account);
    }
}
