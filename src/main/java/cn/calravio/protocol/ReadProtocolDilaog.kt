/*
 * Shows a full-screen, non-cancelable dialog fragment whose styled confirm button opens the shared
 * webview to read the protocol at mUrl. Callers set mUrl and the listeners before showing it,
 * because the click handler reads them when tapped; ProtocolManager.showReadProtocolDilaog does
 * this. onStart stretches the window to the app screen size over a transparent background.
 */
package cn.calravio.protocol

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import cn.calravio.common.R
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.databinding.ModuleChatroomLotteryDrawReadBinding
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils

class ReadProtocolDilaog : DataBindingDialogFragment<ModuleChatroomLotteryDrawReadBinding>() {

    private var onCancelClickListener: View.OnClickListener? = null
    private var onConfirmClickListener: View.OnClickListener? = null
    /**
     * A null or empty value blocks navigation with a toast when confirm is tapped.
     */
    var mUrl: String? = null

    fun setOnCancelClickListener(l: View.OnClickListener?) {
        onCancelClickListener = l
    }

    fun setOnConfirmClickListener(l: View.OnClickListener?) {
        onConfirmClickListener = l
    }

    private fun initView() {
        // Confirm gets a two-color gradient drawable built with an 8 dp size converted to pixels.
        binding?.confirm?.background = ShapeDrawableUtil.getShapeDrawable(
            intArrayOf(
                Color.parseColor("#3AFCC2"),
                Color.parseColor("#2DEAFF")
            ),
            DimensionUtils.dp2px(8)
        )
        binding?.confirm?.apply {

            clickWithTrigger {
                if (TextUtils.isEmpty(mUrl)) {
                    ToastUtils.show("协议获取失败，请重试")
                    return@clickWithTrigger
                }

                // The cancel listener, not the confirm one, runs before navigation; with
                // ProtocolManager's listener it reports true and dismisses this dialog.
                onCancelClickListener?.onClick(it)
                // Opens the webview with status SECOND_RED_PROTOCOL, which ProtocolManager treats
                // as read-only, and the activity scene.
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", mUrl)
                    .withString("params_web_title", "阅读服务协议")
                    .withInt("params_webview_signprotocol", ProtocolManager.SECOND_RED_PROTOCOL)
                    .withString("params_webview_signprotocol_scene", ProtocolManager.PROTOCOL_SCENE_ACTIVITY)
                    .navigation()
            }
        }
    }

    override val mlayoutId: Int
        get() = R.layout.module_chatroom_lottery_draw_read
    override val touchOutSideDismiss: Boolean
        get() = false
    override val cancelAble: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Set here as well as through the cancelAble override, so back presses do not close the
        // dialog.
        isCancelable = false
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // The attributes are edited and then reassigned, and the reassignment is what applies
            // them to the window.
            window.attributes.also {
                it.gravity = Gravity.CENTER
                it.width = ScreenUtils.getAppScreenWidth()
                it.height = ScreenUtils.getAppScreenHeight()
                window.attributes = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }
}
