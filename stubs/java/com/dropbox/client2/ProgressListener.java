/*
 * Plain stand-in for the Dropbox v1 SDK's ProgressListener (storage service that can't be had here):
 * the type of putFile's progress argument; the app passes none.
 */
package com.dropbox.client2;

public abstract class ProgressListener {
}
