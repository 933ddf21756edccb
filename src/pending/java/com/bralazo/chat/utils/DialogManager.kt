package com.bralazo.chat.utils

import android.content.Context
import com.bralazo.chat.view.UploadAudioLoadingPopupView
import com.lxj.xpopup.XPopup

object DialogManager {
    /**
     * Returns the shown popup view so the caller keeps a handle to it.
     */
    fun showChatAudioLoading(context: Context): UploadAudioLoadingPopupView {
        val popupView = UploadAudioLoadingPopupView(context, 0)
        XPopup.Builder(context)
            .M(true)
            .W(false)
            .N(false)
            .a0(true)
            .r(popupView)
            .show()
        return popupView
    }
}
