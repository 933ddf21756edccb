/*
 * Shows a full-width, centered dialog with a name, a second text and a round avatar. It closes
 * when the close button is tapped or on its own after five seconds. Callers set the three string
 * properties before the view is created, because onViewCreated copies them into the layout only
 * once.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogAuctionChujiaBinding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.GlideUtils

import com.blankj.utilcode.util.ScreenUtils

class AuctionChuJiaDialog : DataBindingDialogFragment<DialogAuctionChujiaBinding>() {
    /**
     * Shown in moneyText, not in nameText.
     */
    var nametext = ""
    var name = ""
    var avatar = ""

    override val mlayoutId: Int
        get() = R.layout.dialog_auction_chujia

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let { win ->

            // 设置窗口背景为透明
            win.setBackgroundDrawableResource(android.R.color.transparent)

            val params = win.attributes

            // 不变暗
            params.dimAmount = 0f
            // 添加背景变暗标志
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // 居中
            params.gravity = Gravity.CENTER
            // 宽度
            params.width = ScreenUtils.getScreenWidth()

            // Assigning the attributes back is what applies the changed values to the window.
            win.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.nameText?.setText(name)
        binding?.moneyText?.setText(nametext)
        if (avatar!=null){
            // Loads the avatar cropped to a circle into headImage.
            GlideUtils.loadCircleImage(requireActivity(),avatar,binding?.headImage!!)
        }
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }

        // 5秒后自动关闭
        binding?.nameText?.postDelayed(
            {
                // The check skips dismissing if the fragment has already been removed, for example
                // after the close button was tapped.
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }, 5000)

    }
}
