/*
 * Presents a centred gift description dialog that back presses and outside touches cannot close,
 * with background and button images loaded from fixed paths. The button is the only exit wired
 * here: it reports true through callback and then dismisses. onViewCreated wires the views, and
 * onStart sizes the window to 84% of the app-screen width with wrap-content height.
 */
package cn.calravio.chatroom.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSynthesisGiftDescriptionV2Binding
import cn.calravio.common.SvgaPath
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SynthesisGiftDescriptionDialogV2 : DataBindingDialogFragment<ModuleChartroomDialogSynthesisGiftDescriptionV2Binding>() {
    private fun initView() {
        binding?.apply {
            GlideUtils.loadImage(context, SvgaPath.GIFT_DESCRIPTION_BG, ivContentImage)
            GlideUtils.loadImage(context, SvgaPath.GIFT_DESCRIPTION_BTN, ivSoure)
            // The callback runs before dismiss, so the caller sees the result while the dialog is
            // still attached. With no callback set, the tap only dismisses.
            ivSoure.clickWithTrigger {
                callback?.invoke(true)
                dismiss()
            }
        }
    }

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_synthesis_gift_description_v2


    /**
     * Assign this before the button is tapped, because it is read at click time, not at view
     * creation. This file only ever passes true.
     */
    var callback: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainThreadMode(string: String?) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Cancelling is blocked on the dialog itself, matching the cancelAble and
        // touchOutSideDismiss overrides below.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.gravity = Gravity.CENTER

            // 设置宽度为屏幕宽度的 84%
            params.width = (ScreenUtils.getAppScreenWidth() * 0.84f).toInt()
            // 设置高度为 WRAP_CONTENT，根据内容自适应
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Writing the attributes back applies the new size. For example, a 1080 px wide app
            // screen gives 1080 × 0.84 = 907.2, which truncates to 907 px.
            window.attributes = params
        }
    }

    override val cancelAble: Boolean
        get() = false

    override val touchOutSideDismiss: Boolean
        get() = false
}
