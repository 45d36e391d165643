/*
 * Stand-in for MaterialList's CardProvider (com.dexafree:materiallist 3.x API), which no registry
 * serves: holds a card's layout, texts, image and actions, and fills the card's views with them.
 */
package com.dexafree.materialList.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dexafree.materialList.R;
import com.dexafree.materialList.card.action.TextViewAction;

import java.util.LinkedHashMap;
import java.util.Map;

public class CardProvider {
    private Card.Builder builder;
    private Context context;
    private int layout;
    private String title;
    private Integer titleColor;
    private int titleGravity;
    private String description;
    private int descriptionGravity;
    private int drawable;
    private final Map<Integer, TextViewAction> actions = new LinkedHashMap<>();

    void setBuilder(Card.Builder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    public CardProvider setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    public int getLayout() {
        return layout;
    }

    public CardProvider setTitle(String title) {
        this.title = title;
        return this;
    }

    public CardProvider setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public CardProvider setTitleGravity(int gravity) {
        this.titleGravity = gravity;
        return this;
    }

    public CardProvider setDescription(String description) {
        this.description = description;
        return this;
    }

    public CardProvider setDescriptionGravity(int gravity) {
        this.descriptionGravity = gravity;
        return this;
    }

    public CardProvider setDrawable(int drawable) {
        this.drawable = drawable;
        return this;
    }

    public CardProvider addAction(int viewId, TextViewAction action) {
        actions.put(viewId, action);
        return this;
    }

    public Card.Builder endConfig() {
        return builder;
    }

    /** Fills a card view inflated from getLayout(). */
    public void render(View view, Card card) {
        // This render needs R.id.title, R.id.supportingText and every action's view in the layout,
        // and it throws a NullPointerException when one is missing; only the image may be absent.
        // MaterialList skips views the layout lacks.
        TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        titleView.setGravity(titleGravity);
        if (titleColor != null) {
            titleView.setTextColor(titleColor);
        }
        TextView descriptionView = (TextView) view.findViewById(R.id.supportingText);
        descriptionView.setText(description);
        descriptionView.setGravity(descriptionGravity);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        if (image != null && drawable != 0) {
            image.setImageResource(drawable);
        }
        for (Map.Entry<Integer, TextViewAction> action : actions.entrySet()) {
            action.getValue().bind((TextView) view.findViewById(action.getKey()), card);
        }
    }
}
