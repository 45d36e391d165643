/*
 * Stand-in for the Firebase client (com.firebase.client): one child's key and value.
 */
package com.firebase.client;

public class DataSnapshot {
    private final String key;
    private final String json;

    DataSnapshot(String key, String json) {
        this.key = key;
        this.json = json;
    }

    public String getKey() {
        return key;
    }

    public <T> T getValue(Class<T> type) {
        return Firebase.GSON.fromJson(json, type);
    }
}
