/*
 * Chat screen backed by the Firebase child "chat" under the app's root. onCreate settles on an
 * author name, gives a ChatListAdapter a query for the newest children, and sets it on the list.
 * The send button pushes a new Chat child. The adapter is given the author name, and onDestroy
 * runs the adapter's cleanup.
 */
package net.teldaria.stxd.activity.overall;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firebase.client.Firebase;

import java.util.Random;

import net.teldaria.stxd.R;
import net.teldaria.stxd.adapter.ChatListAdapter;
import net.teldaria.stxd.models.Chat;
import net.teldaria.stxd.support.Boss;
import net.teldaria.stxd.support.Constants;

/**
 * Chat: the last 50 messages under "chat" and a field to send one. The author name is made once
 * and kept in the preferences.
 */
public class ChatActivity extends AppCompatActivity {
    private static final String PREF_AUTHOR = "chat_author";
    @Bind(R.id.list_chat)
    ListView listChat;
    @Bind(R.id.edt_message)
    EditText edtMessage;
    private Firebase ref;
    private ChatListAdapter adapter;
    private String author;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        author = prefs.getString(PREF_AUTHOR, null);
        // Only on the first launch: a name is drawn and saved, so later launches reuse it. For
        // example, nextInt returning 4217 gives "User4217", and the range is User0 to User99999.
        if (author == null) {
            author = "User" + new Random().nextInt(100000);
            prefs.edit().putString(PREF_AUTHOR, author).apply();
        }
        ref = new Firebase(Constants.BASE_ROOT_FIREBASE).child("chat");
        adapter = new ChatListAdapter(ref.limitToLast(50), this, R.layout.item_chat, author);
        listChat.setAdapter(adapter);
    }

    @OnClick(R.id.btn_send)
    void sendMessage() {
        // Returns early when Boss.isEmptyEditText reports the field as empty, so no blank message
        // is pushed.
        if (Boss.isEmptyEditText(this, new EditText[]{edtMessage})) {
            return;
        }
        // push() makes a child with a generated, time-ordered key, so messages keep their send
        // order under "chat". The text is trimmed before it is stored.
        ref.push().setValue(new Chat(edtMessage.getText().toString().trim(), author));
        edtMessage.setText("");
    }

    @Override
    protected void onDestroy() {
        // Runs before super so the adapter's cleanup happens while the activity is still alive.
        adapter.cleanup();
        super.onDestroy();
    }
}
