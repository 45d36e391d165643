/*
 * Stand-in for MaterialList's Card (com.dexafree:materiallist 3.x API), which no registry serves:
 * a card is the provider that configured it.
 */
package com.dexafree.materialList.card;

import android.content.Context;

public class Card {
    private final CardProvider provider;

    private Card(CardProvider provider) {
        this.provider = provider;
    }

    public CardProvider getProvider() {
        return provider;
    }

    public static class Builder {
        private final Context context;
        private CardProvider provider;

        public Builder(Context context) {
            this.context = context;
        }

        public <T extends CardProvider> T withProvider(T provider) {
            this.provider = provider;
            provider.setBuilder(this, context);
            return provider;
        }

        public Card build() {
            return new Card(provider);
        }
    }
}
