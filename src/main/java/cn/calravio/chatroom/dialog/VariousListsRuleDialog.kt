/*
 * Shows the fixed ranking rule text from resources in a centred dialog that the close button
 * dismisses.
 */
package cn.calravio.chatroom.dialog

import android.view.Gravity
import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogVariousRuleBinding
import cn.calravio.common.base.DataBindingDialogFragment
import com.blankj.utilcode.util.ScreenUtils

/**
 * How the room's rankings (VariousListsDialog) are counted.
 */
class VariousListsRuleDialog : DataBindingDialogFragment<DialogVariousRuleBinding>() {
    override val mlayoutId: Int
        get() = R.layout.dialog_various_rule

    override fun onStart() {
        super.onStart()
        // Runs on every start: it clears the window background so only the layout draws, centres
        // the window and sets the width to 84% of the app screen width (1440 px gives 1209 px),
        // with the height wrapping the content.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = (ScreenUtils.getAppScreenWidth() * 0.84).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.ruleText.setText(R.string.various_lists_rule)
            it.close.setOnClickListener { dismiss() }
        }
    }
}
