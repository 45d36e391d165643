/*
 * Stand-in for the Firebase client (com.firebase.client): told of the children of a query.
 */
package com.firebase.client;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildKey);

    void onChildRemoved(DataSnapshot snapshot);

    void onCancelled(FirebaseError error);
}
