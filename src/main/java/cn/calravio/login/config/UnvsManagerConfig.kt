/*
 * Builds the one-tap phone login page for UnvsManager and routes its events to callbacks supplied
 * by the caller. Call initView first: it reads the network info from unvs, which initActivityView
 * uses to pick the carrier text, then installs a theme from DefaultTheme with the inflated content
 * view. The privacy checkbox state is copied into isCheck. A login press shows a shared loading
 * popup, and completion hides it and calls onLoginSuccess. Back calls onBack, and the checkbox
 * listener shows a toast and then calls noCheckListener. If unvs is null, initView reads nothing
 * and installs no theme.
 */
package cn.calravio.login.config

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.ucloud.unvs.sdk.OperatorType
import cn.ucloud.unvs.sdk.UnvsManager
import cn.ucloud.unvs.sdk.bean.NetworkInfo
import cn.ucloud.unvs.sdk.listener.UnvsLoginClickListener
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.dialog.LoadingPopupView
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.login.R
import com.lxj.xpopup.XPopup

class UnvsManagerConfig(
    val context: Context,
    val unvs: UnvsManager?,
    private val clickListener: View.OnClickListener,
    val onLoginSuccess: () -> Unit,
    val onBack: () -> Unit,
    val noCheckListener: () -> Unit
) {
    /**
     * Tracks the privacy checkbox through the listener set in initView; it starts false, which
     * matches setPrivacyState(false).
     */
    var isCheck = false;

    /**
     * Created lazily by showLoading and reused, so show and dismiss act on the same popup object.
     */
    var loadingPopup: LoadingPopupView? = null

    private var network: NetworkInfo? = null;

    /**
     * Inflates the custom auth content, sets the carrier text from network and sends the switch,
     * WeChat, QQ, phone and tvPhone views to the one shared clickListener, which has to tell them
     * apart by the clicked view.
     */
    private fun initActivityView(context: Context, isLandscape: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.unvs_activity_content, null)
        // A null network (before initView) or an unknown operator type falls back to the CMCC
        // string.
        val id: Int = when (network?.operatorType) {
            OperatorType.CMCC -> R.string.unvs_supporter_cmcc
            OperatorType.CUCC -> R.string.unvs_supporter_cucc
            OperatorType.CTCC -> R.string.unvs_supporter_ctcc
            else -> R.string.unvs_supporter_cmcc
        }
        if (id != 0) {
            view.findViewById<TextView>(R.id.unvs_txt_supporter)?.setText(id)
        }

        view.findViewById<View>(R.id.tv_switch)?.setOnClickListener(clickListener)
        view.findViewById<View>(R.id.unvs_btn_wechat)?.setOnClickListener(clickListener)
        view.findViewById<View>(R.id.unvs_btn_qq)?.setOnClickListener(clickListener)
        view.findViewById<View>(R.id.unvs_btn_phone)?.setOnClickListener(clickListener)
        view.findViewById<View>(R.id.tvPhone)?.setOnClickListener(clickListener)
        return view
    }

    /**
     * Wraps the existing loadingPopup in a new XPopup builder and dismisses it, so it only targets
     * the shown popup once showLoading has created it.
     */
    fun dismissLoadingDialog() {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .isClickThrough(false)
            .asCustom(loadingPopup).dismiss()
    }

    fun initView() {
        // Must be read before the theme is built, because initActivityView reads network while the
        // builder chain runs.
        network = unvs?.networkInfo;
        // With the ?. call, the whole builder chain is skipped when unvs is null.
        unvs?.setAuthThemeConfigure(
            DefaultTheme.createThemeBuilder(context)
                .setAuthContentView(initActivityView(context, false)) //设置自定义授权页
                .setNumberSize(32, true) //设置手机号掩码大小，true为加粗，false为非加粗
                .setNumFieldOffsetY(337) //设置手机号掩码Y偏移量
                .setLogBtnOffsetY_B(237) //设置一键登录按钮距离底部的距离
                .setStatusBar(
                    context.resources.getColor(cn.calravio.common.R.color.white),
                    true
                ) //设置状态栏颜色，是否暗色模式
                .setLogBtn(ScreenDisplayUtils.getPhoneScreenWidth(context), 50)
                .setLogBtnMargin(25, 25)
                .setLogBtnTextColor(context.resources.getColor(R.color.color_222222)) //设置一键登录按钮 文本颜色
                .setLogBtnText("手机号码一键登录")
                .setPrivacyOffsetY_B(46) //设置条款距离底部的距离
                .setLogBtnImgPath("login_btn_bg")
                .setPrivacyState(false)
                .setCheckedImgPath("icon_checked")
                .setUncheckedImgPath("icon_unchecked")
                .setPrivacyAlignment(
                    "登陆即同意 \$\$运营商条款\$\$和 用户协议 及 隐私协议 并使用本机号码登陆", "用户协议", H5UrlConfig.USER_PROTOCOL,
                    "隐私协议", H5UrlConfig.PRIVACY_POLICY, null,
                    null, null, null
                )
                .setClauseColor(
                    context.resources.getColor(R.color.color_999999),
                    context.resources.getColor(R.color.color_0FE7CC)
                )
                .setEnableDialogBackButton(true)
                .setPrivacyCheckedChangeListener { checked ->
                    isCheck = checked
                }
                .setLogBtnClickListener(object : UnvsLoginClickListener {
                    // Pairs with onLoginClickComplete: one shows the loading popup and the other
                    // hides it.
                    override fun onLoginClickStart(context: Context) {
                        showLoading()
                    }

                    // Completing the login click counts as success; the popup is dismissed before
                    // onLoginSuccess runs.
                    override fun onLoginClickComplete(context: Context) {
                        Log.i("TEST", "onLoginClickComplete")
                        dismissLoadingDialog()
                        onLoginSuccess.invoke()
                    }
                })
                .setBackPressedListener {
                    Log.i("TEST", "onBackPressed")
                    onBack.invoke()
                }
                .setCheckBoxListener { context ->
                    handleUncheckedLogin(this, context)
                }.build()
        )
    }

    companion object {

        /**
         * Runs when login is attempted with the terms unchecked: it shows a centered toast, then
         * calls the given config's noCheckListener.
         */
        @JvmStatic
        fun handleUncheckedLogin(itemThis: UnvsManagerConfig, context: Context) {
            Log.i("TEST", "onLoginClick")
            ToastUtils.showCenter("请同意服务条款")

            itemThis.let {
                it.noCheckListener?.invoke()
            }
        }

    }

    /**
     * Returns isCheck under a nullable type; the value itself is never null.
     */
    fun isCheckNullable(): Boolean? = isCheck

    fun showLoading() {
        // Built only once, so repeated showLoading calls and later dismissals share one popup.
        if (loadingPopup == null) {
            loadingPopup = LoadingPopupView(context, 0)
        }
        XPopup.Builder(context)
            .hasShadowBg(false)
            .isClickThrough(false)
            .asCustom(loadingPopup).show()
    }
}
