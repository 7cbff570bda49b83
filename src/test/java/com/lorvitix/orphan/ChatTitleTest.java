/*
 * Checks the title bar that ChattingPageUICustomView builds for a one-to-one chat, with no chat
 * kit running. A plain FragmentActivity and an empty fragment host it, and hand-made contact, body
 * and conversation objects feed it. The bar is attached to the activity so its views can be found
 * and tapped. The test then checks the title, the block-list label and the profile screen that a
 * tap on the title starts.
 */
package com.lorvitix.orphan;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.lorvitix.R;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.widget.im.ChattingPageUICustomView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 78: the chat page's own title bar names the other side, offers the block list, and opens their profile. */
@RunWith(RobolectricTestRunner.class)
public class ChatTitleTest {

    @Test
    public void oneToOneChatTitleNamesTheContactAndOpensTheirProfile() {
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        // commitNow attaches the fragment synchronously, so it is in place before it is handed to
        // getCustomTitleView.
        chat.getSupportFragmentManager().beginTransaction().add(page, "chat").commitNow();
        IYWContact contact = new IYWContact() {
            // The user id is what the profile launch must carry; the show name is what the title
            // must show.
            public String getUserId() { return "10002"; }
            public String getAppKey() { return "app"; }
            public String getShowName() { return "测试用户二"; }
            public String getAvatarPath() { return ""; }
        };
        // Written as a lambda, so YWP2PConversationBody has a single method to implement; here it
        // returns the contact.
        YWP2PConversationBody body = () -> contact;
        YWConversation conversation = new YWConversation() {
            public YWConversationType getConversationType() { return YWConversationType.P2P; }
            public YWP2PConversationBody getConversationBody() { return body; }
        };

        // The view is constructed with null; only getCustomTitleView is exercised.
        View bar = new ChattingPageUICustomView(null).getCustomTitleView(page, chat, chat.getLayoutInflater(), conversation);
        chat.addContentView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // the kit shows it atop its chatting page
        TextView title = bar.findViewById(R.id.title);
        assertEquals("测试用户二", title.getText().toString());
        assertEquals("加入黑名单", ((TextView) bar.findViewById(R.id.black_status)).getText().toString());
        tap(title);
        // The tap starts the next activity from the chat activity itself, so that activity's
        // shadow records the intent.
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // The extra must be the contact's getUserId value, not its show name.
        assertEquals("10002", next.getStringExtra("user_uid"));
    }
}
