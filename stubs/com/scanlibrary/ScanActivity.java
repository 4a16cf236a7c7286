// Stand-in for ScanActivity of the document scanner library (com.scanlibrary), which no registry
// serves: takes a picture (selectContent 4), picks one from the gallery (5) or takes the image it
// is given (6) and hands it back as it is, without edge detection or cropping, as "scannedResult".
package com.scanlibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ScanActivity extends Activity {

    private static final int CAMERA = 4;
    private static final int GALLERY = 5;
    private static final int IMAGE = 6;

    private File target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int selectContent = getIntent().getIntExtra("selectContent", 0);
        int counter = getIntent().getIntExtra("attachment_counter", 1);
        if (selectContent == IMAGE) {
            String image = getIntent().getStringExtra("image path uri");
            finishWith(image == null ? null : Uri.parse(image));
        } else if (selectContent == CAMERA) {
            target = new File(Utils.scanDir(this), "Scan " + counter + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", target);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(capture, CAMERA);
        } else if (selectContent == GALLERY) {
            target = new File(Utils.scanDir(this), "Scan " + counter + ".jpg");
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY);
        } else {
            finishWith(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishWith(null);
        } else if (requestCode == GALLERY && data != null && data.getData() != null) {
            // The picked image is copied, so the caller gets a file it can read and write next to.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                finishWith(Uri.fromFile(target));
            } catch (IOException | NullPointerException e) {
                finishWith(null);
            }
        } else {
            finishWith(target.exists() ? Uri.fromFile(target) : null);
        }
    }

    private void finishWith(Uri image) {
        if (image == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("scannedResult", image));
        }
        finish();
    }
}
