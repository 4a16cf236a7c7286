/*
 * A bottom sheet lets the user take a photo or pick one from the gallery, checks the file's size,
 * decodes it to a bitmap and passes it to the view model for base64 conversion. The host gets the
 * callback through the constructor or, after the system recreates the fragment, through onAttach;
 * start() is called before conversion and onResult() after a "success" message. Camera and gallery
 * taps check permission first; if it is missing, a request goes out whose grant reruns openCamera
 * or openGallery. The view model reports its state as plain strings, which setListeners turns into
 * a toast, a dismissal or an alert. The result launchers are registered in property initializers,
 * so they exist before the fragment is created, as the Activity Result API requires.
 */
package com.torteren.app.upload

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torteren.app.R
import com.torteren.app.Extra.Utility
import com.torteren.app.databinding.FragmentDialogBottomSheetBinding
import com.torteren.app.helpers.PermissionsHelper.Companion.INSTANCE as PermissionsHelper
import com.torteren.app.permission.PermissionConstant
import com.torteren.app.utils.Utils
import com.torteren.easyphotopicker.ChooserType
import com.torteren.easyphotopicker.EasyImage
import pub.devrel.easypermissions.AfterPermissionGranted
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class DialogBottomSheet() : BottomSheetDialogFragment(),
        ChooserListener {

    lateinit var callBack: ResultCallBackFragment

    /**
     * When the system recreates the fragment it uses the no-arg constructor; onAttach then takes
     * the host activity as callBack.
     */
    constructor(callBack: ResultCallBackFragment) : this() {
        this.callBack = callBack
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is used only when no callback came through the constructor, so an explicit
        // callback wins. The host must implement ResultCallBackFragment or pass one in, because
        // later steps read callBack.
        if (!this::callBack.isInitialized && context is ResultCallBackFragment) callBack = context
    }

    private val dialogBottomSheetViewModel: DialogBottomSheetViewModel by viewModels()
    private var easyImage: EasyImage? = null
    /**
     * Absolute path of the last file made by createImageFile, read for the size check after
     * capture.
     */
    lateinit var currentPath: String
    /**
     * Content URI of that same file, handed to the camera app and later decoded into the bitmap.
     */
    lateinit var currentPhotoPath: Uri

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val viewDataBinding = DataBindingUtil.inflate<FragmentDialogBottomSheetBinding>(
                inflater, R.layout.fragment_dialog_bottom_sheet, container, false)
        viewDataBinding.dialogBottomSheetViewModel = dialogBottomSheetViewModel
        viewDataBinding.chooserListener = this
        initEasyImage()
        setListeners()
        return viewDataBinding.root
    }

    private fun initEasyImage() {
        // requireArguments() throws if the fragment has no arguments; a missing "UserId" key gives
        // an empty string.
        dialogBottomSheetViewModel.userId = requireArguments().getString("UserId", "")

        easyImage = context?.let {
            EasyImage.Builder(it).setChooserTitle("Pick media").setCopyImagesToPublicGalleryFolder(false).setChooserType(ChooserType.CAMERA_AND_GALLERY).setFolderName("Phone_com").allowMultiple(false)
                    .build()
        }!!
    }

    private fun setListeners() {
        // "Exception" messages toast only the text between the first and second colon, so
        // "Exception:Timeout" shows "Timeout". "loading..." is ignored, and "success" notifies the
        // host, closes the sheet, then shows the alert.
        dialogBottomSheetViewModel.responseLiveData.observe(this, {
            if (it.startsWith("Exception")) {
                val error = it.split(":")[1]
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            } else if (it == "loading...") {
            } else if (it == "success") {
                callBack.onResult()
                dismiss()
                showAlert("uploaded successfully")
            } else if (it == "dismiss") {
                dismiss()
            } else if (it == "No internet") {
                return@observe showAlert(resources.getString(R.string.no_internet_connection))
            }
        })
    }

    private fun showAlert(message: String) {

        val builder = androidx.appcompat.app.AlertDialog.Builder(
                requireContext(), R.style.AlertDialogTheme
        )
        builder.setMessage(message)

        builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }

        val alert = builder.create()
        alert.show()
        alert.setOnDismissListener { }
    }

    override fun onCamera() {
        if (PermissionsHelper.checkPermission(requireContext(), Manifest.permission.CAMERA)) {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app. The resulting URI lets the camera app write into the file
            // created in the app-specific pictures folder.
            currentPhotoPath = FileProvider.getUriForFile(requireContext(),
                    context?.packageName.toString() + ".provider",
                    createImageFile())
            picFromCamera.launch(currentPhotoPath)
        } else
            PermissionsHelper.requestPermissions(this, PermissionConstant.RATIONAL_CAMERA,
                    PermissionConstant.CAMERA_CODE,
                    Manifest.permission.CAMERA)
    }


    override fun onGallery() {
        // Gallery access is gated on WRITE_EXTERNAL_STORAGE, the same permission that openGallery
        // checks after the grant.
        if (PermissionsHelper.checkPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            picFromGallery.launch("image/*")
        } else
            PermissionsHelper.requestPermissions(this, PermissionConstant.RATIONAL_STORAGE,
                    PermissionConstant.EXTERNAL_STORAGE_CODE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onCancel() {
        dismiss()
    }

    /**
     * Reruns after the grant for request code EXTERNAL_STORAGE_CODE, which must match the code
     * passed in onGallery().
     */
    @AfterPermissionGranted(PermissionConstant.EXTERNAL_STORAGE_CODE)
    private fun openGallery() {
        if (PermissionsHelper.checkPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            picFromGallery.launch("image/*")
        }
    }

    /**
     * Reruns after the grant for request code CAMERA_CODE, which must match the code passed in
     * onCamera().
     */
    @AfterPermissionGranted(PermissionConstant.CAMERA_CODE)
    private fun openCamera() {
        if (PermissionsHelper.checkPermission(requireContext(), Manifest.permission.CAMERA)) {
            currentPhotoPath = FileProvider.getUriForFile(requireContext(),
                    context?.packageName.toString() + ".provider",
                    createImageFile())
            picFromCamera.launch(currentPhotoPath)
        }
    }


    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir is app-specific storage. If the activity is gone, storageDir is null
        // and createTempFile falls back to the system temp directory.
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random characters between the prefix and ".jpg", so two captures in
        // the same second still get distinct files.
        val image = File.createTempFile(
                "JPEG_${timeStamp}_", ".jpg", storageDir
        ).apply {
            // Remember the file path for the size check after capture
            currentPath = absolutePath
        }

        return image
    }


    private fun uriToBitmap(selectedFileUri: Uri): Bitmap {
        // Decodes the whole image at full resolution through the content resolver.
        return MediaStore.Images.Media.getBitmap(context?.contentResolver, selectedFileUri)
    }

    val getContent = registerForActivityResult(ActivityResultContracts.GetContent()) {

    }

    /**
     * TakePicture reports true once the camera app has saved to currentPhotoPath. The size check
     * reads currentPath, which is the same file on disk. On false nothing happens and the sheet
     * stays open.
     */
    private val picFromCamera = buildTakePhotoRequest { isSuccess ->
        if (isSuccess) {
            Timber.e("Photo taken $currentPhotoPath")
            if (isFileSizeValid(currentPath)) {
                callBack.start()
                val bitmap = uriToBitmap(currentPhotoPath)
                dialogBottomSheetViewModel.convertImageBase64(bitmap)
            }
        }
    }

    /**
     * The URI is null when the user backs out of the picker. The size check uses the path that
     * Utility.getPath returns, while the bitmap is decoded from the URI itself.
     */
    private val picFromGallery = buildGetContentRequest { uri: Uri? ->
        Timber.e("Gallery photo ${uri?.path}")

        uri?.let {
            val path = Utility.getPath(requireContext(), uri)
            if (isFileSizeValid(path)) {
                callBack.start()
                val bitmap = uriToBitmap(uri)
                dialogBottomSheetViewModel.convertImageBase64(bitmap)
            }
        }
    }

    /**
     * Both launchers share this check; an image that fails it is dropped without any message from
     * this class.
     */
    private fun isFileSizeValid(currentPath: String): Boolean =
            Utils.isFileLessThanSize(File(currentPath), 4.0)

    /**
     * Thin wrapper that forwards the picked URI to the lambda. Because it is called from a
     * property initializer, registration happens while the fragment is constructed.
     */
    private fun Fragment.buildGetContentRequest(function: (Uri?) -> Unit) =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                function(uri)
            }

    /**
     * Same as the gallery wrapper, but the contract writes into the given URI and returns only a
     * success flag.
     */
    private fun Fragment.buildTakePhotoRequest(function: (Boolean) -> Unit) =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
                function(result)
            }

}
