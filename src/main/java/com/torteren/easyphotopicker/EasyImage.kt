/*
 * Builds a camera-capture intent whose output is a timestamped JPEG in a folder of the app's
 * external files directory, or of internal files when external storage is absent. The target is
 * shared through a FileProvider content uri. It is recorded in lastCameraFile before the camera
 * starts, so it can be read after the camera returns. The builder's defaults apply to any option
 * that is not set.
 */
package com.torteren.easyphotopicker

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes pictures with the camera app into a file of the app's own folder. Set up with [Builder].
 */
class EasyImage private constructor(
    private val context: Context,
    private val chooserTitle: String,
    private val folderName: String,
    private val allowMultiple: Boolean,
    private val chooserType: ChooserType,
    private val copyImagesToPublicGalleryFolder: Boolean
) {

    /** The file the last camera capture writes to, null before the first one. */
    var lastCameraFile: MediaFile? = null
        private set

    /** Starts the camera for a picture written to a new file under the folder name. */
    fun openCameraForImage(caller: Fragment) {
        try {
            // getExternalFilesDir returns null when shared storage is unavailable, and internal
            // files are used then.
            val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, folderName)
            folder.mkdirs()
            // The name has one-second precision, so two captures within the same second get the
            // same name and the later one overwrites the earlier.
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val file = File(folder, "IMG_$stamp.jpg")
            // The authority must match a provider declared as the package name plus ".provider";
            // otherwise this throws, and the catch clears lastCameraFile.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            lastCameraFile = MediaFile(uri, file)
            // The flag below lets the camera app write to the content uri.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            caller.startActivityForResult(intent, RequestCodes.TAKE_PICTURE)
        } catch (e: Exception) {
            // Cleared so that no file is recorded for a capture that never started.
            lastCameraFile = null
            Timber.tag(EASYIMAGE_LOG_TAG).e(e, "camera not started")
        }
    }

    interface Callbacks {
        fun onImagePickerError(error: Throwable, source: MediaSource)
        fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
        fun onCanceled(source: MediaSource)
    }

    object RequestCodes {
        const val TAKE_PICTURE = 34964
    }

    class Builder(private val context: Context) {
        private var chooserTitle = ""
        private var folderName = "EasyImage"
        private var allowMultiple = false
        private var chooserType = ChooserType.CAMERA_AND_DOCUMENTS
        private var copyImagesToPublicGalleryFolder = false

        fun setChooserTitle(chooserTitle: String) = apply { this.chooserTitle = chooserTitle }
        fun setFolderName(folderName: String) = apply { this.folderName = folderName }
        fun allowMultiple(allowMultiple: Boolean) = apply { this.allowMultiple = allowMultiple }
        fun setChooserType(chooserType: ChooserType) = apply { this.chooserType = chooserType }
        fun setCopyImagesToPublicGalleryFolder(copy: Boolean) = apply { this.copyImagesToPublicGalleryFolder = copy }

        fun build(): EasyImage = EasyImage(
            context, chooserTitle, folderName, allowMultiple, chooserType, copyImagesToPublicGalleryFolder
        )
    }
}
