/*
 * Shows a centered, fixed-width notice that the account is restricted, with a title, a message, a
 * clickable line that opens a WeChat customer-service chat, and a close button. updateContent
 * keeps the title and message in the fields and in the arguments bundle. onViewCreated reads them
 * back from the bundle and renders them, so text supplied before the view exists is still shown.
 * Closing clears the stored ban flag, dismisses the dialog and then runs closeCallback.
 */
package cn.calravio.common.dialog

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.calravio.common.BaseApplication
import cn.calravio.common.Constants
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.R
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.databinding.UserBanDialogBinding
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat

class UserBanDialog : DataBindingDialogFragment<UserBanDialogBinding>() {

    /**
     * These mirror the arguments bundle; when arguments exist, onViewCreated replaces them with
     * the bundle's values.
     */
    var titleText: String? = null
    var contentText: String? = null
    /**
     * Invoked only by the close button, after the stored flag is removed and dismissal is
     * requested.
     */
    var closeCallback: (() -> Unit)? = null

    override val mlayoutId: Int
        get() = R.layout.user_ban_dialog

    override fun onStart() {
        super.onStart()
        // Touches outside the dialog cannot dismiss it, so the close button is the shown way to
        // run the clear-and-callback path.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_ffffff_10)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // The width is 75% of ScreenUtils.getAppScreenWidth(), e.g. 1080 gives 810.
                width = (ScreenUtils.getAppScreenWidth() * 0.75).toInt()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            titleText = bundle.getString("title")
            contentText = bundle.getString("content")
        }

        // Passing the fields back through updateContent saves them into arguments again and
        // renders them now that binding exists.
        updateContent(titleText, contentText)

        binding?.let {

            // The leading text is shown in a blue colour, underlined by the true flag, and
            // clicking it runs openWeChatLink.
            SpanUtils.with(it.tvChatCsoutmService)
                .append("官方客服")
                .setClickSpan(Color.parseColor("#ff5294ff"), true) {
                    openWeChatLink()
                }
                .append("(点击后立即发起会话)")
                .create()

            it.btnClose.setOnClickListener {
                // The flag is removed before closeCallback runs, so the callback sees it already
                // cleared.
                MmkvHelper.remove(Constants.PARAMS_USER_ISBAN)
                dismissAllowingStateLoss()
                closeCallback?.invoke()
            }
        }
    }

    /**
     * 打开微信官方客服聊天窗口
     */
    fun openWeChatLink() {
        val context = requireContext()
        if (!isWeChatInstalled(context)) {
            ToastUtils.showCenter("无法跳转，请确保微信已安装")
            return
        }
        // 客服会话需要微信支持的最低 SDK 版本
        if ((BaseApplication.wx_api?.getWXAppSupportAPI() ?: 0) >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_CORP_ID"
            req.url = H5UrlConfig.H5_WX_CUSTOM_SERVICE_URL
            BaseApplication.wx_api?.sendReq(req)
        }
    }

    /**
     * 检测手机是否安装微信
     */
    fun isWeChatInstalled(context: Context): Boolean {
        // getPackageInfo throws NameNotFoundException when the package cannot be found, which maps
        // to false.
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun showDialog(fm: FragmentManager, tag: String) {
        // Prevents adding an instance that is already attached a second time.
        if (isAdded) return
        super.showDialog(fm, tag)
    }

    fun updateContent(title: String?, content: String?) {
        this.titleText = title
        this.contentText = content

        // Fragment arguments cannot be replaced once the manager has saved state, so in that case
        // only the fields and views are updated.
        if (!isAdded || !parentFragmentManager.isStateSaved) {
            val args = arguments ?: Bundle()
            args.putString("title", title)
            args.putString("content", content)
            arguments = args
        }

        binding?.apply {
            // Null or blank titles fall back to the default title.
            this.title.text = title?.takeIf { it.isNotBlank() } ?: "提示"
            val displayContent = content?.takeIf { it.isNotBlank() }
                ?: "您的账号状态异常或者已被封禁，如\n需解封请联系客服处理"

            // The message gets the skin colour resource at 14sp, since the second argument marks
            // the size as sp.
            SpanUtils.with(this.content)
                .append(displayContent)
                .setForegroundColor(getColorResource(R.color.color_222222_skin_ffffff))
                .setFontSize(14, true)
                .create()
        }
    }

    companion object {
        /**
         * The instance starts with no arguments, so text comes from updateContent or the fields
         * before it is shown.
         */
        fun newInstance(): UserBanDialog = UserBanDialog()
    }
}
