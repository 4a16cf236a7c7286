package com.torteren.app.upload

/**
 * The host of DialogBottomSheet: start() when an upload begins, onResult() once it succeeded.
 */
interface ResultCallBackFragment {
    fun start()
    fun onResult()
}
