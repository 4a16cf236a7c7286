/*
 * PlayMusic reports per-cell play, pause and reset changes through this callback.
 */
package com.torteren.app.mms.mms_history.adapters

interface ManageMediaFileState {
    fun updateAudioPositionState(position: Int, isPauseEnable : Boolean = false, isProcessReset : Boolean = false)
}
