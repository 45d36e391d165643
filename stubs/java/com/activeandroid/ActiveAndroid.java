/*
 * Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: opens the SQLite
 * database named by the manifest's AA_DB_NAME / AA_DB_VERSION meta-data and runs the asset scripts
 * migrations/<n>.sql when the database is made (all n up to the version) or upgraded (the new n).
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ActiveAndroid {
    private static SQLiteOpenHelper helper;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(final Context context) {
        Bundle meta;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String name = meta != null && meta.getString("AA_DB_NAME") != null ? meta.getString("AA_DB_NAME") : "Application.db";
        final int version = meta != null ? meta.getInt("AA_DB_VERSION", 1) : 1;
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only the migration scripts run on creation here. ActiveAndroid itself first
                // creates a table for each registered model class, and this stub does not.
                migrate(context, db, 0, version);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(context, db, oldVersion, newVersion);
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        return helper.getWritableDatabase();
    }

    private static void migrate(Context context, SQLiteDatabase db, int from, int to) {
        for (int n = from + 1; n <= to; n++) {
            String script;
            try {
                script = read(context.getAssets().open("migrations/" + n + ".sql"));
            } catch (IOException missing) {
                continue;
            }
            for (String statement : script.split(";")) {
                StringBuilder sql = new StringBuilder();
                for (String line : statement.split("\n")) {
                    if (!line.trim().startsWith("--")) {
                        sql.append(line).append('\n');
                    }
                }
                if (!sql.toString().trim().isEmpty()) {
                    db.execSQL(sql.toString());
                }
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
