/*
 * When invoked, it copies msg to the clipboard through the clipData extension on anchorView.
 */
package com.bralazo.chat.activity

import android.view.View
import cn.calravio.common.extension.clipData

class ClipDataCallback (
    private val anchorView: View,
    private val msg: String
):()->Unit  {

    override operator fun invoke(){
        anchorView.clipData(msg)
    }
}
