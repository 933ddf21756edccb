/*
 * Bottom dialog that parses share parameters, passed in as a JSON string argument, into one
 * ShareContent and sends it to WeChat chat, WeChat Moments, QQ or the clipboard. It must be built
 * through newInstance so the argument exists. onViewCreated reads the argument and wires every
 * click handler, onStart sizes the window, and onDismiss calls the optional dismissCallback
 * however the dialog was closed.
 */
package cn.calravio.share

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf

import cn.calravio.common.R
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.databinding.DialogShareBinding
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.clipData
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ShapeDrawableUtil

import com.blankj.utilcode.util.SizeUtils

/**
 * 分享对话框
 *
 */
class ShareDialog(override val mlayoutId: Int = R.layout.dialog_share) : DataBindingDialogFragment<DialogShareBinding>() {
    companion object {
        private const val KEY_SHARE_PARAMS = "key_params"

        fun newInstance(params: String): ShareDialog {
            val dialog = ShareDialog()
            dialog.arguments = bundleOf(KEY_SHARE_PARAMS to params)
            return dialog
        }
    }
    var dismissCallback: (() -> Unit)? = null
    /**
     * Sent as the QQ cflag value; it stays 0 because nothing in this class changes it.
     */
    private var mExtarFlag = 0
    /**
     * Created on the first QQ share, so it captures the activity the fragment is attached to at
     * that moment.
     */
    private val mBaseUIListener: BaseUIListener by lazy { BaseUIListener(activity) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    /**
     * 15dp converted to pixels when the dialog object is constructed, and used only for the top
     * corners of the panel background.
     */
    val radius = DimensionUtils.dp2px(15f)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let {
            val window = it.window
            window?.setGravity(Gravity.BOTTOM)
            // Full screen width and a fixed 190dp height, pinned to the bottom, so the panel spans
            // the screen like a sheet.
            val width = ScreenDisplayUtils.getPhoneScreenWidth(it.context)
            val height = SizeUtils.dp2px(190f)
            dialog.window?.setLayout(width, height)
            //可触摸外部关闭
            it.setCanceledOnTouchOutside(true)
            //可取消dialog
            it.setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rkShareLayout?.run {
            // GradientDrawable corner radii come as x,y pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so the four radius values round only the top corners and
            // the bottom stays square.
            background = ShapeDrawableUtil.getShapeDrawable(intArrayOf(Color.WHITE, Color.WHITE), floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f), GradientDrawable.Orientation.TOP_BOTTOM)
        }
        val params = arguments?.getString(KEY_SHARE_PARAMS)
        // With no argument string, jsonObject and every field below are null; a key missing from
        // the JSON gives an empty string from optString.
        val jsonObject = params?.toSafeJsonObject()
        val title = jsonObject?.optString("title")
        val description = jsonObject?.optString("description")
        val webpageUrl = jsonObject?.optString("webpageUrl")
        val previewPic = jsonObject?.optString("previewPic")
        val shareContent = ShareContent().apply {
            this.title = title
            text = description
            this.description = description
            this.webpageUrl = webpageUrl
            this.previewPic = previewPic
        }

        binding?.ivShareClose?.clickWithTrigger {
            dismissAllowingStateLoss()
        }
        // 微信 好友
        binding?.llShareWeChat?.clickWithTrigger {
            // The WeChat shares are posted to the view's queue, so sharing and dismissing run
            // after the current click handling returns; the QQ share below runs at once.
            binding?.llShareWeChat?.post {
                shareToWeChat(shareContent)
                dismissAllowingStateLoss()
            }
        }
        // 微信 朋友圈
        binding?.llShareWeChatZone?.clickWithTrigger {
            binding?.llShareWeChatZone?.post {
                shareToWeChatZone(shareContent)
                dismissAllowingStateLoss()
            }
        }
        // qq 好友
        binding?.llShareQq?.clickWithTrigger {
            shareToQQ(shareContent)
            dismissAllowingStateLoss()
        }
        // 网页链接
        binding?.llShareCopyLink?.clickWithTrigger {
            // Copies the link without dismissing, so the dialog stays open.
            it.clipData(webpageUrl, "shareUrl")
        }
    }


    private fun shareToQQ(shareContent: ShareContent) {
        val bundle = Bundle().apply {
            putInt("req_type", 1)
            putString("title", shareContent.title)
            putString("summary", shareContent.description)
            putString("targetUrl", shareContent.webpageUrl)
            putString("imageUrl", shareContent.previewPic)
            putString("appName", "keke语音")
            putInt("cflag", mExtarFlag)
            putString("share_to_qq_ark_info", "")
        }
        // Each QQ share builds a new QQLoginManager and Tencent instance; the share is skipped if
        // getTencent returns null, and results go to mBaseUIListener.
        QQLoginManager.getInstance(AppUtils.getApplication()).getTencent()?.shareToQQ(activity, bundle, mBaseUIListener);
    }

    private fun shareToWeChat(shareContent: ShareContent) {
        // A new WeChatShare per share. Loading and sending happen on a background handler, so this
        // returns before the request is sent.
        WeChatShare().shareSceneSession(shareContent)
    }

    private fun shareToWeChatZone(shareContent: ShareContent) {
        WeChatShare().shareToWXSceneTimeline(shareContent)
    }
}
