/*
 * Stand-in for lapism's SearchView library (com.lapism.searchview), which no registry serves: a
 * search field over a list of suggestions. show() opens the suggestions, hide() closes them; the
 * keyboard's search action submits the text to the query listener.
 */
package com.lapism.searchview.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lapism.searchview.adapter.SearchAdapter;

public class SearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchMenuListener {
        void onMenuClick();
    }

    private final EditText editText;
    private final RecyclerView suggestions;
    private OnQueryTextListener queryListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (queryListener != null) {
                    queryListener.onQueryTextSubmit(v.getText().toString());
                }
                return true;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestions = new RecyclerView(context);
        suggestions.setLayoutManager(new LinearLayoutManager(context));
        suggestions.setVisibility(GONE);
        addView(suggestions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /** A tap on the field counts as a tap on the search view. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        editText.setOnClickListener(listener);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    /**
     * The listener is dropped and no menu icon is shown, so onMenuClick is never called; lapism's
     * SearchView calls it when its menu icon is tapped.
     */
    public void setOnSearchMenuListener(SearchMenuListener listener) {
    }

    public void setAdapter(SearchAdapter adapter) {
        suggestions.setAdapter(adapter);
    }

    /**
     * The animate flag is ignored here and the suggestions simply appear, where lapism's
     * SearchView can animate them open.
     */
    public void show(boolean animate) {
        suggestions.getAdapter().notifyDataSetChanged();
        suggestions.setVisibility(VISIBLE);
        editText.requestFocus();
    }

    public void hide(boolean animate) {
        suggestions.setVisibility(GONE);
        editText.clearFocus();
    }
}
