/*
 * Stand-in for the Firebase client (com.firebase.client): why a listener was cancelled. The
 * in-process store never cancels one.
 */
package com.firebase.client;

public class FirebaseError {
}
