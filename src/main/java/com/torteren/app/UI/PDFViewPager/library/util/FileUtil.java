/*
 * Static file helpers: one streams a bundled asset into a file, and one takes the last path
 * segment of a URL.
 */
package com.torteren.app.UI.PDFViewPager.library.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    public static boolean copyAsset(Context context, String path, String destination) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
        in = context.getAssets().open(path);

        File outFile = new File(destination);

        // Its boolean result is ignored. An existing file is left for the stream below to
        // truncate.
        outFile.createNewFile();

        out = new FileOutputStream(new File(destination));
        byte[] buffer = new byte[1024];
        int read;
        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();


        out.close();
        return true;
        } finally {
            // The nested finally still closes the output stream if closing the input throws.
            try {
                if (in != null) {
                    in.close();
                }
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    public static String extractFileNameFromURL(String remoteFile) {
        // Keeps the text after the last slash, so "docs/a.pdf" gives "a.pdf". With no slash,
        // lastIndexOf gives -1, +1 gives 0, and the whole string comes back.
        return remoteFile.substring(remoteFile.lastIndexOf('/') + 1);
    }
}
