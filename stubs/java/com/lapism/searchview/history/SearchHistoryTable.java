/*
 * Stand-in for lapism's SearchView library (com.lapism.searchview), which no registry serves: the
 * search history, kept in SQLite, newest first, each text once.
 */
package com.lapism.searchview.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lapism.searchview.adapter.SearchItem;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryTable {
    private final SQLiteOpenHelper helper;

    public SearchHistoryTable(Context context) {
        helper = new SQLiteOpenHelper(context, "search_history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void addItem(SearchItem item) {
        String text = item.getText().toString();
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("history", "text = ?", new String[]{text});
        ContentValues values = new ContentValues();
        values.put("text", text);
        db.insert("history", null, values);
    }

    public List<SearchItem> getAllItems() {
        List<SearchItem> items = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query("history", new String[]{"text"}, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                items.add(new SearchItem(cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
