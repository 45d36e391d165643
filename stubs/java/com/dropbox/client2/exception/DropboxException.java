/*
 * Plain stand-in for the Dropbox v1 SDK's DropboxException (storage service that can't be had
 * here): an upload failed.
 */
package com.dropbox.client2.exception;

public class DropboxException extends Exception {
    public DropboxException(String message, Throwable cause) {
        super(message, cause);
    }
}
