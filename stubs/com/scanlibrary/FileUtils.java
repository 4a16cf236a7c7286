// Stand-in for com.scanlibrary.FileUtils of the document scanner library, which no registry
// serves: file name, file path and Uri of a picked or scanned file.
package com.scanlibrary;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** The display name of a content Uri, else the last path segment. */
    public static String getFileName(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * A file Uri's path. Content is copied into the cache (under its display name) and that copy's
     * path is given, since a content Uri need not have a file behind it.
     */
    public static String getPath(Context context, Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(Utils.scanDir(context), getFileName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | NullPointerException e) {
            return null;
        }
        return copy.getPath();
    }

    public static Uri getUri(File file) {
        return Uri.fromFile(file);
    }
}
