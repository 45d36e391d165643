/*
 * Connects ChatActivity to its layout. bind fills the message list and input field by id and gives
 * the send button a click listener that calls sendMessage. unbind nulls the two fields and leaves
 * the button's listener in place.
 */
package net.teldaria.stxd.activity.overall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.teldaria.stxd.R;

public class ChatActivity$$ViewBinder<T extends net.teldaria.stxd.activity.overall.ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_chat, "field 'listChat'");
    target.listChat = finder.castView(view, R.id.list_chat, "field 'listChat'");
    view = finder.findRequiredView(source, R.id.edt_message, "field 'edtMessage'");
    target.edtMessage = finder.castView(view, R.id.edt_message, "field 'edtMessage'");
    view = finder.findRequiredView(source, R.id.btn_send, "method 'sendMessage'");
    // Butter Knife's debouncing listener filters out back-to-back clicks, so a quick double tap on
    // send calls sendMessage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listChat = null;
    target.edtMessage = null;
  }
}
