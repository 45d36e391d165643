/*
 * Stand-in for the Firebase client (com.firebase.client): a location's children, optionally only
 * the last few, in the in-process store of Firebase.java.
 */
package com.firebase.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Query {
    final String url;
    final int limit;
    private final List<ChildEventListener> listeners = new ArrayList<>();
    private final List<String> window = new ArrayList<>();

    Query(String url, int limit) {
        this.url = url;
        this.limit = limit;
    }

    public Query limitToLast(int count) {
        return new Query(url, count);
    }

    /** The listener first hears of the children already there, then of each one added. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        List<String> keys;
        synchronized (Firebase.STORE) {
            if (listeners.isEmpty()) {
                Firebase.LISTENING.add(this);
                window.clear();
                LinkedHashMap<String, String> children = Firebase.STORE.get(url);
                if (children != null) {
                    window.addAll(children.keySet());
                }
                while (limit > 0 && window.size() > limit) {
                    window.remove(0);
                }
            }
            listeners.add(listener);
            keys = new ArrayList<>(window);
        }
        // The listener is called on the calling thread before this method returns, where Firebase
        // delivers the initial children asynchronously on the main thread.
        String previous = null;
        for (String key : keys) {
            listener.onChildAdded(snapshot(key), previous);
            previous = key;
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (Firebase.STORE) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                Firebase.LISTENING.remove(this);
            }
        }
    }

    void childAdded(String key) {
        String previous;
        String dropped = null;
        List<ChildEventListener> targets;
        synchronized (Firebase.STORE) {
            previous = window.isEmpty() ? null : window.get(window.size() - 1);
            // A key that is already in the window is added again and reported as a new child,
            // where Firebase reports a changed child.
            window.add(key);
            if (limit > 0 && window.size() > limit) {
                dropped = window.remove(0);
            }
            targets = new ArrayList<>(listeners);
        }
        for (ChildEventListener listener : targets) {
            if (dropped != null) {
                listener.onChildRemoved(snapshot(dropped));
            }
            listener.onChildAdded(snapshot(key), previous);
        }
    }

    private DataSnapshot snapshot(String key) {
        synchronized (Firebase.STORE) {
            return new DataSnapshot(key, Firebase.STORE.get(url).get(key));
        }
    }
}
