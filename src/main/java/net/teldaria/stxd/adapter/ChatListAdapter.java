package net.teldaria.stxd.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.firebase.client.Query;
import com.firebase.ui.FirebaseListAdapter;

import net.teldaria.stxd.R;
import net.teldaria.stxd.models.Chat;

/**
 * Fills each row of the given layout from one Chat in the Firebase query. Rows are coloured by
 * whether the author matches mUsername.
 */
public class ChatListAdapter extends FirebaseListAdapter<Chat> {
    // The mUsername for this client. We use this to indicate which messages originated from this user
    private String mUsername;

    public ChatListAdapter(Query ref, Activity activity, int layout, String mUsername) {
        super(activity, Chat.class, layout, ref);
        this.mUsername = mUsername;
    }

    @Override
    protected void populateView(View view, Chat chat, int position) {
        // A null author still shows as "null: " because concatenation converts it. The null check
        // below then colours it blue.
        String author = chat.getAuthor();
        TextView authorText = (TextView) view.findViewById(R.id.author);
        authorText.setText(author + ": ");
        // If the message was sent by this user, color it differently
        if (author != null && author.equals(mUsername)) {
            authorText.setTextColor(Color.RED);
        } else {
            authorText.setTextColor(Color.BLUE);
        }
        ((TextView) view.findViewById(R.id.message)).setText(chat.getMessage());
    }
}
