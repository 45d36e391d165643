/*
 * Stand-in for MaterialList's TextViewAction (com.dexafree:materiallist 3.x API), which no
 * registry serves: a text button on a card.
 */
package com.dexafree.materialList.card.action;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.card.OnActionClickListener;

public class TextViewAction {
    private final Context context;
    private String text;
    private int textColorRes;
    private OnActionClickListener listener;

    public TextViewAction(Context context) {
        this.context = context;
    }

    public TextViewAction setText(String text) {
        this.text = text;
        return this;
    }

    public TextViewAction setTextResourceColor(int colorRes) {
        this.textColorRes = colorRes;
        return this;
    }

    public TextViewAction setListener(OnActionClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void bind(TextView view, final Card card) {
        view.setText(text);
        if (textColorRes != 0) {
            view.setTextColor(context.getResources().getColor(textColorRes));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClicked(v, card);
                }
            }
        });
    }
}
