/*
 * Stand-in for lapism's SearchView library (com.lapism.searchview), which no registry serves: one
 * suggestion or history entry.
 */
package com.lapism.searchview.adapter;

public class SearchItem {
    private final CharSequence text;

    public SearchItem(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
