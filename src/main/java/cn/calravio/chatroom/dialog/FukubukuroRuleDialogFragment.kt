/*
 * Shows a centered dialog that displays a single rules image and cannot be cancelled by touch or
 * back press. It is sized like the record dialog: the screen width minus 30 dp per side, and 480
 * dp tall. The image URL is read from AppSwitchConfig.appContent when the view is created, and the
 * close icon dismisses the dialog.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChatroomDialogFukubukuroRuleBinding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import com.blankj.utilcode.util.SizeUtils

class FukubukuroRuleDialogFragment(override val mlayoutId: Int = R.layout.module_chatroom_dialog_fukubukuro_rule) : DataBindingDialogFragment<ModuleChatroomDialogFukubukuroRuleBinding>() {
    companion object {
        const val TAG = "FukubukuroRuleDialogFragment_"
        fun newInstance(): FukubukuroRuleDialogFragment {
            return FukubukuroRuleDialogFragment()
        }
    }

    private fun setListenr() {
        getBinding()?.imgClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then no window sizing or
        // cancel settings are applied.
        dialog?.let {
            val window = it.window!!
            window.setGravity(Gravity.CENTER)
            val screenWidth = ScreenDisplayUtils.getPhoneScreenWidth(it.context) - DimensionUtils.dp2px(30) * 2
            val screenHeight = SizeUtils.dp2px(480f)
            window.setLayout(screenWidth, screenHeight)
            // Outside touches and back presses do not close it, which leaves the close icon's
            // listener as the dismiss path here.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        getBinding()?.let {
            // If appContent, room or fukubukuroRuleUrl is null, no image load starts; the URL is
            // read once, so later config changes are not picked up while the dialog is open.
            AppSwitchConfig.appContent?.room?.fukubukuroRuleUrl?.let { url ->
                GlideUtils.loadImage(url, it.img)
            }
        }

        setListenr()

    }

}
