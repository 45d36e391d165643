/*
 * Plain stand-in for the YouTube Android Player API's initialisation error reasons. The stand-in
 * player never fails to initialise, so no reason is ever given.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
