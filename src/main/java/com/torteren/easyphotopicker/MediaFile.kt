package com.torteren.easyphotopicker

import android.net.Uri
import java.io.File

/**
 * A picked or captured file: the uri it was handed over as and the local copy the app reads.
 */
class MediaFile(val uri: Uri, val file: File)
