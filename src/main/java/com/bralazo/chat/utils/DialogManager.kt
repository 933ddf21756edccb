/*
 * Shows an upload-audio loading popup through XPopup that the back button can dismiss but outside
 * touches cannot, and returns the view so callers can dismiss it.
 */
package com.bralazo.chat.utils

import android.content.Context
import com.bralazo.chat.view.UploadAudioLoadingPopupView
import com.lxj.xpopup.XPopup

object DialogManager {
    fun showChatAudioLoading(context: Context): UploadAudioLoadingPopupView {
        val popupView = UploadAudioLoadingPopupView(context, 0)
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .isClickThrough(false)
            .dismissOnTouchOutside(false)
            .isLightNavigationBar(true)
            .asCustom(popupView)
            .show()
        return popupView
    }
}
