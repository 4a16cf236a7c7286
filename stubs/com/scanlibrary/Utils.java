// Stand-in for com.scanlibrary.Utils of the document scanner library, which no registry serves:
// writes a bitmap to a numbered image file and gives its Uri.
package com.scanlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    /** Saves the bitmap as "Image <counter>.<extension>" (PNG for "png", else JPEG). */
    public static Uri getUri(Context context, Bitmap bitmap, String extension, int counter) {
        File file = new File(scanDir(context), "Image " + counter + "." + extension);
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(extension)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    static File scanDir(Context context) {
        File dir = new File(context.getCacheDir(), "scans");
        dir.mkdirs();
        return dir;
    }
}
