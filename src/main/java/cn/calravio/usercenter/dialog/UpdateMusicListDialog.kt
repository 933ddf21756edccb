/*
 * Shows a centered dialog three quarters of the app screen wide, with one button. Pressing it
 * copies message to the clipboard through clipData and then runs onConfirm. The caller sets both
 * properties after newInstance and before the button is pressed.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.clipData
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.UpdateMusicDialogBinding
import com.blankj.utilcode.util.ScreenUtils

class UpdateMusicListDialog : DataBindingDialogFragment<UpdateMusicDialogBinding>() {

    var message: String? = null
    var onConfirm: (() -> Unit)? = null

    companion object {
        fun newInstance(): UpdateMusicListDialog {
            return UpdateMusicListDialog()
        }
    }

    override val mlayoutId: Int
        get() = R.layout.update_music_dialog

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.drawable.bg_00ffffff_10)
            val params = it.attributes
            params.gravity = Gravity.CENTER
            // Width is 75% of ScreenUtils.getAppScreenWidth(), truncated to an int. A value of 1080 gives 810.
            params.width = (ScreenUtils.getAppScreenWidth() * 0.75).toInt()
            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The safe call skips the wiring when the binding has no such view. A null message is
            // copied as the text "null", because toString on a null String? returns that. The
            // dialog is not dismissed here.
            zhidaoleText?.setOnClickListener {
                it.clipData(message.toString())
                onConfirm?.invoke()
            }
        }
    }
}
