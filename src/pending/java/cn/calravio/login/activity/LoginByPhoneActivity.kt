package cn.calravio.login.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import androidx.core.view.updateLayoutParams

import cn.calravio.common.BaseApplication
import cn.calravio.common.Constants
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.core.data.UserBanInfo
import cn.calravio.common.extension.applyNavigationBarPadding
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.enableEdgeToEdge
import cn.calravio.common.extension.statusBarLightModeSkin
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.GdtSdkHelper
import cn.calravio.common.log.LogCodes
import cn.calravio.common.log.SolarEngineSdkHelper
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.utils.WXSdkUtils
import cn.calravio.common.vm.GlobalViewModel
import cn.calravio.login.BR
import cn.calravio.login.R
import cn.calravio.login.databinding.ModuleLoginActivityLoginByPhoneBinding
import cn.calravio.login.event.LoginToWXEvent
import cn.calravio.login.vm.PhoneVericationCodeViewModel
import cn.calravio.login.vm.UserLoginViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

import unnamed.setTextToDinABold

/**
 * 输入手机号登录页面
 */
@Route(path = "/login/login_by_phone_activity")
class LoginByPhoneActivity(override var mLayoutId: Int = R.layout.module_login_activity_login_by_phone) :
    BaseActivity<ModuleLoginActivityLoginByPhoneBinding>() {

    @Autowired(name = "params_is_bind_phone")
    @JvmField
    var isBindPhone: Boolean = false

    @Autowired(name = "params_is_modify_bind_phone")
    @JvmField
    var isModifyBindPhone = false

    /**
     * This is true from onResume until onStop. It gates handling of WeChat login events.
     */
    private var isVisible = false //判断onResume是否可见

    @Autowired(name = "params_get_phone_code_type")
    @JvmField var type: Int = 0

    /**
     * NONE is used because the view models are only touched on the main thread, from clicks and
     * MAIN-mode events.
     */
    private val viewmodel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PhoneVericationCodeViewModel>()
    }

    private val loginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<UserLoginViewModel>()
    }

    private var vibrator: Vibrator? = null

    inner class OnClickListener {

        //微信登录点击
        fun toWXLogin() {
            AliLogService2.addCustomDataLog(LogCodes.LOGIN, hashMapOf("click" to "toWXLogin"))
            binding?.let {
                if (!it.protocolBinding.checkBoxAgreement.isChecked) {//用户协议
                    ToastUtils.showCenter(getString(R.string.module_login_please_agree_agreement))
                    try {
                        // The phone vibrates for 300 ms as a cue that the agreement is unchecked.
                        // Any exception from the vibrator is swallowed so the toast path still
                        // returns.
                        vibrator?.vibrate(300)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            }

            if (WXSdkUtils.isWeChatInstalled(this@LoginByPhoneActivity)) {
                WXSdkUtils.authWxLogin()
            } else {
                ToastUtils.showCenter(AppResourcesUtil.getString(R.string.wx_unstall_tips))
            }
        }


        //输入手机号获取验证码
        fun toGetPhoneVerificationCode() {
            // Rapid repeat taps are dropped so only one code request is sent.
            if (!ClickUtils.isClickAvalible()) return
            binding?.run {
                val phone = txtPhone.text.toString()
                // Only length is checked: any text of 11 or more characters passes to the request.
                if (phone.length < 11) {
                    ToastUtils.showCenter(getString(R.string.module_login_phone_input_format_error))
                } else if (!protocolBinding.checkBoxAgreement.isChecked) {
                    ToastUtils.showCenter(getString(R.string.module_login_please_agree_agreement))
                    try {
                        if (vibrator != null) {
                            vibrator?.vibrate(300)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    showLoading()
                    // Only the modify-bind mode uses the "changeNew" scene. Plain bind mode still
                    // sends "login". The same scene and flags are forwarded to the verification
                    // page.
                    var scene = "login"
                    if (isModifyBindPhone) {
                        scene = "changeNew"
                    }
                    //发送验证码
                    AliLogService2.addCustomDataLog(
                        LogCodes.LOGIN,
                        hashMapOf("click" to "getPhoneCode")
                    )
                    viewmodel.getPhoneCode(phone,
                        scene,
                        {
                            ToastUtils.showCenter("验证码发送成功")
                            dismissLoadingDialog()
                            ARouter.getInstance().build("/login/login_by_phone_verification_code_activity")
                                .withString("params_login_phone", phone)
                                .withString("SCENE", scene)
                                .withBoolean("params_is_bind_phone", this@LoginByPhoneActivity.isBindPhone)
                                .withBoolean(
                                    "params_is_modify_bind_phone",
                                    this@LoginByPhoneActivity.isModifyBindPhone
                                )
                                .withInt("params_get_phone_code_type", this@LoginByPhoneActivity.type)
                                .navigation()
                        },
                        {
                            dismissLoadingDialog()
                            ToastUtils.showCenter(errorMessage)
                        })
                }
            }
        }


        //跳转本地登录
        fun toLocalLogin() {
            ARouter.getInstance().build("/login/login_activity").navigation()
        }


        //跳转账户登录
        fun toAccountLogin() {
            AliLogService2.addCustomDataLog(LogCodes.LOGIN, hashMapOf("click" to "toAccountLogin"))
            ARouter.getInstance().build("/login/login_by_account_activity").navigation()
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return super.getDataBindingConfig().apply {
            addBindingParam(BR.onClickListener, OnClickListener())
        }
    }

    override fun onCreated() {
        statusBarLightModeSkin()
        enableEdgeToEdge(lightContent = false)
        binding?.loginScroll?.applyNavigationBarPadding()
        binding?.let { bindLoginSpacing(it) }
        // This clears only the adjust bits and sets ADJUST_PAN. Any soft-input state bits already
        // on the window are kept.
        window.setSoftInputMode(
            (window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST.inv()) or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // ARouter must fill the @Autowired fields before they are read below. Without an extra,
        // each field keeps its default: false, false, 0.
        ARouter.getInstance().inject(this)
        // This registration is paired with the unregister in onDestroy. Without that pairing, the
        // bus keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this)
        // The agreement box starts unchecked on every creation. Both WeChat login and the code
        // request refuse to proceed until it is ticked.
        binding?.protocolBinding?.checkBoxAgreement?.isChecked = false
        vibrator =
            BaseApplication.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        binding?.let {
            it.tvZone.setTextToDinABold("+86")
            // Bind and modify modes hide the other login routes and stop the scrolling background.
            // They then switch to a static light background with dark text and a bordered phone
            // field.
            if (isBindPhone || isModifyBindPhone) {
                it.txtLocalLogin.visibility = View.INVISIBLE
                it.txtLogin.text = getString(R.string.bind_phone)
                it.llBottom.visibility = View.INVISIBLE
                it.txtAccountLogin.visibility = View.INVISIBLE

                it.ivMainBg.visibility = View.VISIBLE
                it.loopScrollFrame.stopScroll()
                it.ivMainBg.setImageDrawable(AppResourcesUtil.getDrawable(R.mipmap.bg_page))
                it.txtLogin.setTextColor(AppResourcesUtil.getColor(R.color.color_222222))
                it.tvZone.setTextColor(AppResourcesUtil.getColor(R.color.color_222222))
                it.txtPhone.setTextColor(AppResourcesUtil.getColor(R.color.color_222222))
                it.rlPhone.background = ShapeDrawableUtil.getBorderShapeDrawable(
                    DimensionUtils.dp2px(1f),
                    intArrayOf(Color.parseColor("#20FFFFFF")),
                    DimensionUtils.dp2px(10f),
                    intArrayOf(Color.parseColor("#fff0f6f8")),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
            } else {
                it.ivMainBg.visibility = View.GONE
            }
            it.protocolBinding.tvUserAgreement.setOnClickListener {
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", H5UrlConfig.USER_PROTOCOL)
                    .withString("params_web_title", "用户协议").navigation()
            }
            it.protocolBinding.tvPrivateAgreement.setOnClickListener {
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", H5UrlConfig.PRIVACY_POLICY)
                    .withString("params_web_title", "隐私协议").navigation()
            }

            it.ivClean.clickWithTrigger {
                binding?.txtPhone?.setText("")
            }
            it.txtPhone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {

                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int,
                    count: Int, after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence, start: Int,
                    before: Int, count: Int
                ) {
                    // The button only fades below 11 characters; it is not disabled. The real
                    // check happens again on click.
                    if (binding?.txtPhone?.text.toString().length < 11) {
                        binding?.btnLogin?.alpha = 0.3f
                    } else {
                        binding?.btnLogin?.alpha = 1f
                    }
                    if (TextUtils.isEmpty(binding?.txtPhone?.text.toString())) {
                        binding?.ivClean?.visibility = View.GONE
                    } else {
                        // The visibility is set only when it actually changes, which avoids
                        // redundant updates on each keystroke.
                        if (binding?.ivClean?.visibility != View.VISIBLE) {
                            binding?.ivClean?.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }

        AliLogService2.addCustomDataLog(
            LogCodes.LOGIN,
            hashMapOf("paage" to "LoginByPhoneActivity")
        )
        checkUserBanInfo()
        AppInfoUtils.getAppCustomParams()?.initJuliangSdk()
    }

    private fun bindLoginSpacing(page: ModuleLoginActivityLoginByPhoneBinding) {
        page.loopScrollFrame.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            // 仅在宽高关系变化时调整间距
            val keyboardOpen = right - left > bottom - top
            val previouslyOpen = oldRight - oldLeft > oldBottom - oldTop
            if (keyboardOpen != previouslyOpen) {
                page.imgLogo.setTopSpacing(keyboardOpen, regularDp = 137, keyboardDp = 24)
                page.rlPhone.setTopSpacing(keyboardOpen, regularDp = 45, keyboardDp = 24)
                page.protocolBinding.root.setTopSpacing(keyboardOpen, regularDp = 35, keyboardDp = 16)
                page.btnLogin.setTopSpacing(keyboardOpen, regularDp = 20, keyboardDp = 16)
                page.txtAccountLogin.setTopSpacing(keyboardOpen, regularDp = 25, keyboardDp = 12)
                page.txtLocalLogin.setTopSpacing(keyboardOpen, regularDp = 25, keyboardDp = 12)
                // The bottom block sits 44 dp above the edge normally and 16 dp while the keyboard
                // is open.
                page.llBottom.updateLayoutParams<android.view.ViewGroup.MarginLayoutParams> {
                    bottomMargin = DimensionUtils.dp2px(if (keyboardOpen) 16 else 44)
                }
            }
        }
    }

    private fun View.setTopSpacing(
        keyboardOpen: Boolean,
        regularDp: Int,
        keyboardDp: Int,
    ) {
        updateLayoutParams<android.view.ViewGroup.MarginLayoutParams> {
            topMargin = DimensionUtils.dp2px(if (keyboardOpen) keyboardDp else regularDp)
        }
    }

    /**
     * A cached ban record wins and no request is made. The server is asked only when nothing is
     * cached and a uid exists. A ban result is cached, a non-ban result clears the cache, and
     * request failures are ignored.
     */
    private fun checkUserBanInfo() {
        val localUserBanInfo = MmkvHelper.getString(Constants.PARAMS_USER_ISBAN)
        if (!TextUtils.isEmpty(localUserBanInfo)) {
            // Unparsable cached JSON yields null, and then no ban is shown.
            val info = GsonUtils.jsonToObj<UserBanInfo?>(localUserBanInfo, UserBanInfo::class.java)
            info?.let {
                showBan(it, UserUtils.getUserInfo().uid)
            }
        } else {
            if (!TextUtils.isEmpty(UserUtils.getUserInfo().uid)) {
                val globalViewModel = getViewModel<GlobalViewModel>()
                globalViewModel.fetchUserBanInfo(UserUtils.getUserInfo().uid, {
                    if (it.isBan == true) {
                        MmkvHelper.put(Constants.PARAMS_USER_ISBAN, GsonUtils.objToJsonString(it))
                        showBan(it)
                    } else {
                        MmkvHelper.remove(Constants.PARAMS_USER_ISBAN)
                    }
                }, {

                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
    }

    override fun onStop() {
        super.onStop()
        isVisible = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXLogin(event: LoginToWXEvent) {
        // An empty code means WeChat authorization did not succeed. This is checked before
        // visibility, so the failure toast and trace fire even on a hidden instance.
        if (event.code.isNullOrEmpty()) {
            SolarEngineSdkHelper.traceLoginFailure("wx_auth")
            ToastUtils.showCenter(getString(R.string.mandate_fail))
            return
        }
        // The event reaches every registered instance of this page. Only the one between onResume
        // and onStop logs in, so a stacked copy (see the relaunch below) does not start a second
        // wxLogin with the same code.
        if (!isVisible) return
        showLoading()
        event.code?.let { authCode ->
            loginViewModel.wxLogin(authCode, {
                UserUtils.updateLoginUserInfo(this)
                AliLogService2.addCustomDataLog(
                    LogCodes.LOGIN,
                    hashMapOf(
                        Pair("onWXLogin", "onWXLogin")
                    )
                )
                // An account without a phone closes this page and reopens the same route in
                // bind-phone mode. That hides the alternate logins and keeps the code request on
                // the "login" scene.
                if (phone.isNullOrEmpty()) {
                    finish()
                    ARouter.getInstance().build("/login/login_by_phone_activity")
                        .withBoolean("params_is_bind_phone", true)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/app/main_activity").navigation()
                    finish()

                }
            }, {
                GdtSdkHelper.uplogGDTLog("LOGIN", false)
                // Server code 10003 is handled as a ban, with the error message as the ban text.
                // Any other failure is only toasted.
                if (code == 10003) {
                    showBan(UserBanInfo(errorMessage))
                } else {
                    ToastUtils.showCenter(errorMessage)
                }
                dismissLoadingDialog()
            })
        }
    }
}
