/*
 * Plain stand-in for the Dropbox v1 Android SDK's DropboxAPI (a storage service that can't be had
 * here): putFile stores the upload in a local folder, "dropbox-standin/" under the linked app's
 * files folder, at the given path (an existing file there is replaced).
 */
package com.dropbox.client2;

import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DropboxAPI<SESS_T extends AndroidAuthSession> {

    public static class Entry {
        public String path;
    }

    private final SESS_T session;

    public DropboxAPI(SESS_T session) {
        this.session = session;
    }

    public SESS_T getSession() {
        return session;
    }

    public Entry putFile(String path, InputStream is, long length, String parentRev,
                         ProgressListener listener) throws DropboxException {
        if (!session.isLinked()) {
            throw new DropboxException("session not linked", null);
        }
        File target = new File(new File(session.linkedContext().getFilesDir(), "dropbox-standin"), path);
        try {
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                while (sent < length) {
                    int n = is.read(buffer, 0, (int) Math.min(buffer.length, length - sent));
                    if (n < 0) {
                        throw new IOException("stream ended after " + sent + " of " + length + " bytes");
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                }
            }
        } catch (IOException e) {
            target.delete();
            throw new DropboxException("upload failed", e);
        }
        Entry entry = new Entry();
        entry.path = path;
        return entry;
    }
}
