package com.torteren.easyphotopicker

/**
 * {@link EasyImage.Callbacks} implementation that does nothing.
 * Extend this to avoid having to implement both callback methods.
 */
abstract class DefaultCallback : EasyImage.Callbacks {
    override fun onCanceled(source: MediaSource) {
        // Do nothing
    }

    /**
     * Errors are swallowed by default; override this to report them.
     */
    override fun onImagePickerError(error: Throwable, source: MediaSource) {
        // Do nothing
    }
}
