/*
 * Shows the furnace rule text in a centred dialog that either of its two buttons closes; onStart
 * sizes the window on every start, and onViewCreated fills in the text and wires the buttons.
 */
package cn.calravio.chatroom.dialog

import android.view.Gravity
import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceRuleBinding
import cn.calravio.common.base.DataBindingDialogFragment
import com.blankj.utilcode.util.ScreenUtils

/**
 * The furnace's rules, opened from FurnaceDialog's rule button.
 */
class FurnaceRuleDialog : DataBindingDialogFragment<ModuleChartroomDialogFurnaceRuleBinding>() {
    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_furnace_rule

    override fun onStart() {
        super.onStart()
        // Runs only when the dialog and its window exist; the width is 84% of the app screen
        // width, truncated, so a 1080 px screen gives 907 px, and the height wraps the content.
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
            it.ruleText.setText(R.string.furnace_rule)
            it.close.setOnClickListener { dismiss() }
            it.buttonContinue.setOnClickListener { dismiss() }
        }
    }
}
