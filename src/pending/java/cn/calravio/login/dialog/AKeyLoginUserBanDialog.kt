package cn.calravio.login.dialog

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.common.BaseApplication
import cn.calravio.common.Constants
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BasePopupWindow
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.login.R

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat

/**
 * 一键登录结果为用户异常或者封禁
 */
class AKeyLoginUserBanDialog(
    context: Context,
    private var contentText: String?,
    private val closeCallback: (() -> Unit)? = null
) :
    BasePopupWindow(context) {
    /**
     * Renders at construction so the default message shows even when contentText is null or blank.
     */
    init {
        renderContent()
    }

    override val resourceId: Int
        get() = R.layout.popup_user_ban_dialog

    override fun getPWWidth(): Int {
        return ScreenUtils.getAppScreenWidth()
    }

    override fun getPWHeight(): Int {
        return ScreenUtils.getAppScreenHeight()
    }

    override fun initData() {
        contentView.findViewById<TextView>(R.id.title)?.apply {
            text = "提示"
        }

        contentView.findViewById<ConstraintLayout>(R.id.popupLayout)?.background =
            ShapeDrawableUtil.getShapeDrawable(
                getColorResource(R.color.white_skin_1E1C36),
                SizeUtils.sp2px(15f)
            )

        contentView.findViewById<TextView?>(R.id.tvChatCsoutmService)?.apply {
            SpanUtils.with(this)
                .append("官方客服")
                .setClickSpan(Color.parseColor("#ff5294ff"), true, View.OnClickListener {
                    openWeChatLink()
                })
                .append("(点击后立即发起会话)")
                .create()
        }

        //关闭
        contentView.findViewById<View>(R.id.btnClose)?.apply {
            setOnClickListener {
                // Clears the stored ban flag before dismissing, then notifies the caller after the
                // popup is gone.
                MmkvHelper.remove(Constants.PARAMS_USER_ISBAN)
                dismiss()
                closeCallback?.invoke()
            }
        }
    }

    /**
     * 检测是否已安装某个包名的应用
     */
    fun isWeChatInstalled(context: Context): Boolean {
        val packageManager = context.packageManager

        return try {
            // Throws NameNotFoundException when the package is absent, which maps to false.
            packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 跳转到微信环境
     */
    fun openWeChatLink() {
        val context = AppUtils.getContext()
        if (!(isWeChatInstalled(context))) {
            //未安装微信不可以使用
            ToastUtils.showCenter("无法跳转，请确保微信已安装")
            // Without WeChat installed the user only gets a toast and no request is built.
            return
        }
        // 1. 确保微信已安装并支持该接口
        if ((BaseApplication.wx_api?.wxAppSupportAPI ?: 0) >= 671090490) {
            // 2. 构造请求对象
            val req = WXOpenCustomerServiceChat.Req().apply {
                // Reached only when wx_api reports an API level at or above the threshold; a null
                // wx_api counts as 0, so nothing is sent and no toast shows.
                corpId = "YOUR_WECHAT_CORP_ID"
                url = H5UrlConfig.H5_WX_CUSTOM_SERVICE_URL
            }

            // 3. 发起请求
            BaseApplication.wx_api?.sendReq(req)
        }
    }

    /**
     * 更新提示内容（已在窗口中）
     * @param content 新的内容
     * @param title 可选，新的标题
     */
    fun updateContent(content: String?, title: String? = null) {
        contentText = content
        contentView.findViewById<TextView>(R.id.title)?.apply {
            // A null or blank title resets to the default, so omitting it clears any earlier
            // custom title.
            text = title?.takeIf { it.isNotBlank() } ?: "提示"
        }
        renderContent()
    }

    private fun renderContent() {
        // Does nothing if the layout has no content view.
        val contentTextView = contentView.findViewById<TextView?>(R.id.content) ?: return
        // Null or blank text falls back to the default ban message.
        val text = contentText?.takeIf { it.isNotBlank() } ?: "您的账号状态异常或者已被封禁，如\n需解封请联系客服处理"
        SpanUtils.with(contentTextView)
            .append(text)
            .setForegroundColor(getColorResource(cn.calravio.common.R.color.color_222222_skin_ffffff))
            .setFontSize(14, true)
            .create()
    }
}
