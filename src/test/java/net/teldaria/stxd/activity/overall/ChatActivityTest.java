/*
 * Tests ChatActivity with the Firebase client class whose static STORE map holds the chat, emptied
 * before each test. send types into edtMessage, clicks send and idles the main looper; pushOther
 * writes a message under "chat" with author "Other"; rows renders each adapter row as colour,
 * author and message on one line. The tests check order, colours, trimming, that empty or blank
 * input adds nothing, that messages reach a later screen, the 50-row limit and the main screen's
 * Chat entry.
 */
package net.teldaria.stxd.activity.overall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.firebase.client.Firebase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;

import net.teldaria.stxd.R;
import net.teldaria.stxd.activity.MainActivity;
import net.teldaria.stxd.models.Chat;
import net.teldaria.stxd.support.Constants;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void emptyTheStore() {
        // The stand-in's store is static, so it outlives each test's app in this JVM.
        ReflectionHelpers.<Map<?, ?>>getStaticField(Firebase.class, "STORE").clear();
    }

    private static void send(ChatActivity activity, String text) {
        activity.edtMessage.setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        // Idling runs the store write and the list update before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pushOther(String text) {
        // Writes to the same root and "chat" child, so the open screen sees the message as if
        // another user had sent it.
        new Firebase(Constants.BASE_ROOT_FIREBASE).child("chat").push().setValue(new Chat(text, "Other"));
    }

    /** The author and message texts of the rows, and the author colours. */
    private static String rows(ChatActivity activity) {
        ListAdapter adapter = activity.listChat.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, activity.listChat);
            TextView author = (TextView) row.findViewById(R.id.author);
            int colour = author.getCurrentTextColor();
            // Own messages must be red and others blue; any other colour prints "? " so a wrong
            // colour shows in the compared text.
            text.append(colour == Color.RED ? "red " : colour == Color.BLUE ? "blue " : "? ")
                    .append(author.getText()).append(((TextView) row.findViewById(R.id.message)).getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void sentAndOtherMessagesShowInOrderAndStayForALaterScreen() {
        String me;
        try (ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class).setup()) {
            ChatActivity activity = controller.get();
            send(activity, "Xin chào");
            pushOther("Chào bạn");
            send(activity, "  Dầm này đủ thép chưa?  ");
            // The own author label is read from the first row, the first message sent.
            me = ((TextView) activity.listChat.getAdapter().getView(0, null, activity.listChat)
                    .findViewById(R.id.author)).getText().toString();
            // The label is "User" followed by digits and ": ".
            assertEquals(true, me.matches("User\\d+: "));
            // The third message shows without its leading and trailing spaces; the other author's
            // label is "Other: ".
            String expected = "red " + me + "Xin chào\nblue Other: Chào bạn\nred " + me + "Dầm này đủ thép chưa?\n";
            assertEquals(expected, rows(activity));
            // The field is emptied after a message is sent.
            assertEquals("", activity.edtMessage.getText().toString());

            // An empty and an all-space message must add no row.
            send(activity, "");
            send(activity, "   ");
            assertEquals(expected, rows(activity));
        }
        // A new screen loads the same three rows from the store with the same own label and red
        // colour, so the user name holds across screens.
        try (ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class).setup()) {
            assertEquals("red " + me + "Xin chào\nblue Other: Chào bạn\nred " + me + "Dầm này đủ thép chưa?\n",
                    rows(controller.get()));
        }
    }

    @Test
    public void onlyTheLastFiftyShow() {
        // Thirty messages before the screen opens and 25 after make 55; the last 50 run from tin 6
        // to tin 55, since 55 - 50 + 1 = 6.
        for (int i = 1; i <= 30; i++) {
            pushOther("tin " + i);
        }
        try (ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class).setup()) {
            ChatActivity activity = controller.get();
            for (int i = 31; i <= 55; i++) {
                pushOther("tin " + i);
            }
            ListAdapter adapter = activity.listChat.getAdapter();
            ArrayList<String> messages = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                messages.add(((Chat) adapter.getItem(i)).getMessage());
            }
            assertEquals(50, messages.size());
            assertEquals("tin 6", messages.get(0));
            assertEquals("tin 55", messages.get(49));
        }
    }

    @Test
    public void theMainScreensChatItemOpensTheChat() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, "Chat", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
            found.get(0).performClick();
            assertEquals(ChatActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
