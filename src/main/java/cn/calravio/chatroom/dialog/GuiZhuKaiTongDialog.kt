/*
 * Asks the user whether to open the nobility page, and formDanmu picks both the tip text and the
 * argument passed to PageJumpUtils.goGuiZu. The caller sets formDanmu before showing the dialog.
 * It is saved in onSaveInstanceState and read back in onCreate, so a recreated dialog keeps the
 * danmu variant instead of falling back to false.
 */
package cn.calravio.chatroom.dialog

import android.view.Gravity
import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogGuiZuiKaiTongBinding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.PageJumpUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Invites the user to open the nobility (GuiZu) page: from the room's nobility list, or from the
 * danmu button when no danmu is left ([formDanmu]).
 */
class GuiZhuKaiTongDialog : DataBindingDialogFragment<DialogGuiZuiKaiTongBinding>() {
    override val mlayoutId: Int
        get() = R.layout.dialog_gui_zui_kai_tong
    var formDanmu = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has a saved bundle; on first creation the value the caller set
        // stays.
        savedInstanceState?.let { formDanmu = it.getBoolean("formDanmu") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("formDanmu", formDanmu)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // The width is 80% of the app screen width, truncated, so 1080 px gives 864 px.
            lp.width = (ScreenUtils.getAppScreenWidth() * 0.8).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.contentText.setText(
                if (formDanmu) R.string.guizu_kaitong_danmu_tips else R.string.guizu_kaitong_tips
            )
            it.btnCancel.setText(R.string.guizu_kaitong_cancel)
            it.btnOk.setText(R.string.guizu_kaitong_ok)
            it.btnCancel.setOnClickListener { dismiss() }
            // Confirm jumps with the same formDanmu flag that chose the text, then closes the
            // dialog.
            it.btnOk.setOnClickListener {
                PageJumpUtils.goGuiZu(formDanmu)
                dismiss()
            }
        }
    }
}
