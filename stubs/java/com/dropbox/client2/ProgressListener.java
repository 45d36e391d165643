/*
 * Plain stand-in for the Dropbox v1 SDK's ProgressListener (storage service that can't be had here):
 * told how many bytes of an upload are sent.
 */
package com.dropbox.client2;

public abstract class ProgressListener {
    public abstract void onProgress(long bytes, long total);
}
