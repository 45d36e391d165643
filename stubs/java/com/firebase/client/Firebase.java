/*
 * Stand-in for the Firebase client (com.firebase.client): the cloud database can't be had here, so
 * this is one in-process store keyed by URL. Values are kept as JSON (Gson) under push keys that
 * sort in the order they were made; listeners of a location hear of children added there.
 */
package com.firebase.client;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Firebase extends Query {
    static final Gson GSON = new Gson();
    /** Location URL -> its children (key -> JSON), in insertion order. */
    static final Map<String, LinkedHashMap<String, String>> STORE = new HashMap<>();
    static final List<Query> LISTENING = new ArrayList<>();
    private static long pushCount;

    public Firebase(String url) {
        super(url.endsWith("/") ? url.substring(0, url.length() - 1) : url, 0);
    }

    public Firebase child(String path) {
        return new Firebase(url + "/" + path);
    }

    public Firebase push() {
        synchronized (STORE) {
            return child(String.format("-K%012d", ++pushCount));
        }
    }

    /** Stores the value at this location and tells the parent's listeners of the new child. */
    public void setValue(Object value) {
        int slash = url.lastIndexOf('/');
        String parent = url.substring(0, slash);
        String key = url.substring(slash + 1);
        List<Query> listening;
        synchronized (STORE) {
            LinkedHashMap<String, String> children = STORE.get(parent);
            if (children == null) {
                children = new LinkedHashMap<>();
                STORE.put(parent, children);
            }
            children.put(key, GSON.toJson(value));
            listening = new ArrayList<>(LISTENING);
        }
        for (Query query : listening) {
            if (query.url.equals(parent)) {
                query.childAdded(key);
            }
        }
    }
}
