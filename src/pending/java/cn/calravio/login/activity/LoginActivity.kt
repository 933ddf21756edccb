package cn.calravio.login.activity

import android.os.CountDownTimer
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.UserBanInfo
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.extension.applyNavigationBarPadding
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.enableEdgeToEdge
import cn.calravio.common.extension.statusBarLightModeSkin
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.GdtSdkHelper
import cn.calravio.common.log.LogCodes
import cn.calravio.common.log.SolarEngineSdkHelper
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.utils.WXSdkUtils
import cn.calravio.login.R
import cn.calravio.login.config.BaseUIConfig
import cn.calravio.login.config.OnXmlClickClickListener
import cn.calravio.login.databinding.ModuleLoginActivityLoginBinding
import cn.calravio.login.dialog.AKeyLoginUserBanDialog
import cn.calravio.login.event.LoginToWXEvent
import cn.calravio.login.vm.UserLoginViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/login_activity")
class LoginActivity(override var mLayoutId: Int = R.layout.module_login_activity_login) : BaseActivity<ModuleLoginActivityLoginBinding>() {

    companion object {
        // 重置密码
        const val TYPE_RESET_PWD = 3

        // 忘记密码
        const val TYPE_FIND_PWD = 2

        private val TAG: String = LoginActivity::class.java.getSimpleName()
    }

    private var mUIType = 5

    private val mSecret = "YOUR_AUTH_SDK_SECRET"

    //子线程初始化Sdk通知主线程成功失败
    private var sdkInitJob: Job? = null

    internal var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    private var mTxtLogin: TextView? = null

    private var mTokenResultListener: TokenResultListener? = null

    private var mUIConfig: BaseUIConfig? = null

    private var mOnXmlClickClickListener: OnXmlClickClickListener? = null

    internal val loginViewModel by viewModel<UserLoginViewModel>()
    private var userBanPopup: AKeyLoginUserBanDialog? = null

    private var failLoginCountdown: CountDownTimer? = null

    private fun cancelFailLoginCountdown() {
        failLoginCountdown?.cancel()
        failLoginCountdown = null
    }

   /**
    * Posted to the UI thread so it can be called from SDK callbacks. The order is countdown,
    * loading dialog, auth page, then finish. Any exception is swallowed, and the remaining steps
    * after it are skipped.
    */
   internal fun doFinish() {
        runOnUiThread {
            try {
                cancelFailLoginCountdown()
                dismissLoadingDialog()
                mPhoneNumberAuthHelper?.quitLoginPage()
                finish()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The loading shown here is dismissed in both onTokenFailed and onTokenSuccess.
     */
    private fun getLoginToken(timeOut: Int) {
        //调用一键登录
        mPhoneNumberAuthHelper?.getLoginToken(this, timeOut)
        showLoading()
    }

    /**
     * Fallback page shown after the token fails. Each handler cancels the countdown first so the
     * automatic switch cannot fire after the user has chosen. The countdown is started last, once
     * the handlers are in place.
     */
    internal fun initFailVew() {
        binding?.phoneImage?.clickWithTrigger{
            cancelFailLoginCountdown()
            if (navigateToPhoneLogin("fail_page_phone_click")) {
                doFinish()
            }
        }
        binding?.weChatImage?.clickWithTrigger{ v ->
            cancelFailLoginCountdown()
            // WeChat login only goes ahead when the auth page checkbox is checked. Otherwise a
            // toast is shown and nothing is requested.
            if (mPhoneNumberAuthHelper != null &&
                mPhoneNumberAuthHelper!!.queryCheckBoxIsChecked()
            ) {
                if (WXSdkUtils.isWeChatInstalled(this)) {
                    WXSdkUtils.authWxLogin()
                } else {
                    ToastUtils.showCenter(AppResourcesUtil.getString(R.string.wx_unstall_tips))
                }
            } else {
                ToastUtils.showCenter(AppResourcesUtil.getString(R.string.custom_toast))
            }
        }
        binding?.switchText?.clickWithTrigger { v ->
            cancelFailLoginCountdown()
            ARouter.getInstance().build("/login/login_by_account_activity").navigation()
            doFinish()
        }
        startFailLoginCountdown()
    }

    /**
     * Returns true only when navigation did not throw. Callers finish only on true, so a failed
     * jump leaves this page open. Returns false without navigating if the activity is already
     * finishing or destroyed.
     */
    private fun navigateToPhoneLogin(source: String, isBindPhone: Boolean = false): Boolean {
        if (isFinishing || isDestroyed) return false
        return try {
            val postcard = ARouter.getInstance().build("/login/login_by_phone_activity")
            if (isBindPhone) {
                postcard.withBoolean("params_is_bind_phone", true)
            }
            postcard.navigation()
            true
        } catch (error: Exception) {
            AppUtils.postCatchedException(Throwable("navigateToPhoneLogin failed, source=$source", error))
            ToastUtils.showCenter("跳转失败，请重试")
            false
        }
    }

    private fun sdkInit(secretInfo: String) {
        try {
            mOnXmlClickClickListener = object : OnXmlClickClickListener {
                override fun onClickListener(view: View?) {
                    when (view?.id) {
                        R.id.btn_back -> doFinish()
                        R.id.imgPhone -> {
                            if (navigateToPhoneLogin("auth_page_phone_click")) {
                                doFinish()
                            }
                        }

                        R.id.imgWeChat -> {
                            if (mPhoneNumberAuthHelper != null &&
                                mPhoneNumberAuthHelper!!.queryCheckBoxIsChecked()
                            ) {
                                if (WXSdkUtils.isWeChatInstalled(this@LoginActivity)) {
                                    WXSdkUtils.authWxLogin()
                                } else {
                                    ToastUtils.showCenter(AppResourcesUtil.getString(R.string.wx_unstall_tips))
                                }
                            } else {
                                ToastUtils.showCenter(AppResourcesUtil.getString(R.string.custom_toast))
                            }
                        }

                        R.id.tv_switch -> {
                            ARouter.getInstance().build("/login/login_by_account_activity").navigation()
                            doFinish()
                        }
                    }
                }

                // Keeps the last TextView reported by the auth page. showUserBanDialog uses it as
                // the popup anchor while it is attached.
                override fun onUIView(view: View?) {
                    if (view is TextView) {
                        mTxtLogin = view
                    }
                }

                // Codes 700000, 700010 and 700011 close the activity. Every other code is ignored.
                override fun onUIClickListene(s: String?) {
                    when (s) {
                        "700000",
                        "700010",
                        "700011" -> {
                            doFinish()
                        }

                        else -> {}
                    }
                }
            }

            // SDK setup runs on IO in applicationScope, which outlives the activity. The job is
            // kept so onDestroy can cancel it.
            sdkInitJob = applicationScope.launch(Dispatchers.IO) {
                mTokenResultListener = object : TokenResultListener {
                    override fun onTokenFailed(s: String) {
                        AliLogService2.addCustomDataLog(
                            LogCodes.AKEYLOGIN,
                            hashMapOf("onTokenFailed" to s)
                        )
                        // Switches to Main before touching dialogs, the auth page and views.
                        applicationScope.launch(Dispatchers.Main) {
                            SolarEngineSdkHelper.traceLoginFailure("one_key_token")
                            dismissLoadingDialog()
                            mPhoneNumberAuthHelper?.hideLoginLoading()
                            // Closes the auth page and detaches the listener so no further token
                            // callbacks reach this activity, then shows the fallback view.
                            mPhoneNumberAuthHelper?.quitLoginPage()
                            mPhoneNumberAuthHelper?.setAuthListener(null)
                            binding?.loopScroll?.visibility = View.VISIBLE
                            initFailVew()
                        }
                    }

                    override fun onTokenSuccess(s: String) {
                        applicationScope.launch(Dispatchers.Main) {
                            dismissLoadingDialog()
                            try {
                                val tokenRet = TokenRet.fromJson(s)
                                // Only code 600000 counts as success. Any other code, or JSON that
                                // fails to parse, is traced as a failure and nothing else happens.
                                if ("600000" == tokenRet.code) {
                                    getResultWithToken(tokenRet.token)
                                    // The listener is detached after the token is handed on, so
                                    // later SDK callbacks are ignored.
                                    mPhoneNumberAuthHelper?.setAuthListener(null)
                                } else {
                                    SolarEngineSdkHelper.traceLoginFailure("one_key_token")
                                }
                            } catch (e: Exception) {
                                SolarEngineSdkHelper.traceLoginFailure("one_key_token_parse")
                                e.printStackTrace()
                            }
                        }
                    }
                }

                //获取一键登录实例
                mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(AppUtils.getContext(),
                    mTokenResultListener)
                //设置日志开关
                mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(false)
                //设置秘钥
                mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
                // The auth page is configured from mUIType and the click listener built above.
                // This must happen before getLoginToken opens the page.
                mUIConfig =
                    BaseUIConfig.init(mUIType,
                        this@LoginActivity,
                        mPhoneNumberAuthHelper,
                        mOnXmlClickClickListener)
                mUIConfig?.configAuthPage()
                //设置沉浸式
                mPhoneNumberAuthHelper?.keepAuthPageLandscapeFullSreen(true)
                mPhoneNumberAuthHelper?.keepAllPageHideNavigationBar()
                mPhoneNumberAuthHelper?.expandAuthPageCheckedScope(true)
                getLoginToken(5000)
            }
        } catch (e: Exception) {
            AppUtils.postCatchedException(e)
        }
    }

    private fun startFailLoginCountdown() {
        cancelFailLoginCountdown()
        // The whole countdown is 3000 ms with a tick every 1000 ms. The same check as onFinish
        // then switches to phone code login.
        failLoginCountdown = object : CountDownTimer(3000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the text counts 3, 2, 1 instead of 2, 1, 0. For example, 2950 ms
                // left gives (2950 + 999) / 1000 = 3.
                val seconds = ((millisUntilFinished + 999L) / 1000L).toInt()
                binding?.downTipText?.setText("${seconds}秒后将切换到手机验证码登录")
            }

            override fun onFinish() {
                // Only the timer still stored in failLoginCountdown may act, and never once the
                // activity is finishing or destroyed. A timer that was replaced or cancelled
                // therefore cannot navigate. The field is cleared before navigating so a later
                // cancelFailLoginCountdown does not touch a finished timer.
                if (failLoginCountdown !== this || isFinishing || isDestroyed) return
                failLoginCountdown = null
                binding?.downTipText?.setText("正在切换到手机验证码登录")
                if (navigateToPhoneLogin("fail_page_countdown")) {
                    doFinish()
                } else {
                    binding?.downTipText?.setText("切换失败，请点击手机号登录")
                }
            }
        }.also { it.start() }
    }


    /**
     * 通过token登录
     */
    fun getResultWithToken(token: String?) {
        runOnUiThread {
            login(token)
        }
    }

    fun login(token: String?) {
        // A null or empty token goes straight to account login and closes this page.
        if (token.isNullOrEmpty()) {
            SolarEngineSdkHelper.traceLoginFailure("one_key_token_empty")
            ToastUtils.showCenter(getString(R.string.login_fail))
            ARouter.getInstance().build("/login/login_by_account_activity").navigation()
            doFinish()
            return
        }
        //隐藏一键登陆的loading，拉起成功之后即可隐藏
        mPhoneNumberAuthHelper?.hideLoginLoading()
        loginViewModel.oneKeyLoginUCloud(token, {
            val accountList = usersInfo
            // No accounts gives a failure toast. Exactly one logs in directly with its uid.
            // Several go to the selection page with the token and auth type 2.
            if (accountList.isNullOrEmpty()) {
                SolarEngineSdkHelper.traceLoginFailure("one_key_account_list_empty")
                ToastUtils.showCenter(getString(R.string.login_fail))
            } else if (accountList != null && accountList.size == 1) {
                //只有一个账号直接登录
                val user = accountList.get(0)
                val uid = user.uid
                loginViewModel.loginByToken(uid, token, {
                    UserUtils.updateLoginUserInfo(this)
                    AliLogService2.addCustomDataLog(LogCodes.LOGIN, hashMapOf("sence" to "oneKeyLoginUCloud"))
                        //判断是否存在头像，不存在则去资料完善页面
                        if (avatar.isNullOrEmpty()) {
                            if (AppInfoUtils.autoUpdateUserInfo()) {
                                loginViewModel.atuoUpdateUserInfo {
                                    dismissLoadingDialog()
                                    // 1 shows loading again, 2 finishes, and 3 opens the profile
                                    // completion page. Any other value only leaves the loading
                                    // dialog dismissed.
                                    when (it) {
                                        1 -> {
                                            showLoading()
                                        }
                                        2 -> {
                                            doFinish()
                                        }

                                        3 -> {
                                            HashMap<String, String>().apply {
                                                put("res", "1")
                                                put("type", "1")
                                            }.let {
                                                ARouter.getInstance()
                                                    .build("/login/perfect_info_activity")
                                                    .navigation()
                                                doFinish()
                                            }

                                        }
                                    }
                                }
                            } else {
                                HashMap<String, String>().apply {
                                    put("res", "1")
                                    put("type", "1")
                                }.let {
                                    ARouter.getInstance()
                                        .build("/login/perfect_info_activity")
                                        .navigation()
                                    doFinish()
                                }
                            }

                        } else {
                            HashMap<String, String>().apply {
                                put("res", "1")
                                put("type", "2")
                            }.let {
                                ARouter.getInstance().build("/app/main_activity").navigation()
                                doFinish()
                            }


                        }
                }, {
                    GdtSdkHelper.uplogGDTLog("LOGIN", false)
                    dismissLoadingDialog()
                    // Code 10003 shows the ban dialog, posted 150 ms later, instead of a toast.
                    // The return skips the toast.
                    if (code == 10003) {
                        AppHandlerUtil.mainHandler.postDelayed({
                            showBanDialog(errorMessage, uid)
                        }, 150)
                        return@loginByToken
                    }
                    ToastUtils.showCenter(errorMessage)
                })
            } else {
                //多个账号显示选择页面
                dismissLoadingDialog()
                ARouter.getInstance()
                    .build("/login/login_by_select_account")
                    .withSerializable("params_login_userinfo_list", usersInfo)
                    .withString("params_login_uclod_token", token)
                    .withInt("params_login_auth_type", 2)
                    .navigation()
                doFinish()
            }
        },{
            SolarEngineSdkHelper.traceLoginFailure("one_key_account_list")
            dismissLoadingDialog()
            if (code == 10003) {
                AppHandlerUtil.mainHandler.postDelayed({
                    showBanDialog(errorMessage)
                }, 150)
                return@oneKeyLoginUCloud
            }
            ToastUtils.showCenter(errorMessage)
        })
    }

    override fun onCreated() {
        // When the version check fails, nothing else is set up: no EventBus registration, no SDK
        // init and no logging.
        if (!AppInfoUtils.checkoutVersion()) {
            ToastUtils.showCenter(AppInfoUtils.getVersionName() + "安装包已损坏，请下载最新版本")
            return
        }
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        statusBarLightModeSkin()
        enableEdgeToEdge(lightContent = false)
        binding?.clLogin?.applyNavigationBarPadding()
        sdkInit(mSecret)
        val loadData = AppInfoUtils.getAppCustomParams()
        loadData?.initJuliangSdk()
        AliLogService2.addCustomDataLog(LogCodes.LOGIN, hashMapOf("paage" to "LoginActivity"))
    }

    /**
     * The countdown and popup are cleared first so neither acts on a dying activity. All SDK
     * removals share one try, so an exception skips the rest of them, but the helper and config
     * are still released and EventBus unregistered.
     */
    override fun onDestroy() {
        cancelFailLoginCountdown()
        userBanPopup?.dismiss()
        userBanPopup = null
        mTxtLogin = null
        super.onDestroy()
        sdkInitJob?.cancel()
        sdkInitJob = null
        //资源释放和回收
        try {
            mPhoneNumberAuthHelper?.removeAuthRegisterXmlConfig()
            mPhoneNumberAuthHelper?.removeAuthRegisterViewConfig()
            mPhoneNumberAuthHelper?.removePrivacyAuthRegisterViewConfig()
            mPhoneNumberAuthHelper?.removePrivacyRegisterXmlConfig()
            mPhoneNumberAuthHelper?.setAuthListener(null)
            mPhoneNumberAuthHelper?.clearPreInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mPhoneNumberAuthHelper = null
        mUIConfig?.clear()
        mUIConfig = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Back also closes the auth page through doFinish. The event is still passed to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //是否响应返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doFinish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        mUIConfig?.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXLogin(event: LoginToWXEvent) {
        when {
            // A null or empty WeChat code fails without any request.
            event.code.isNullOrEmpty() -> {
                SolarEngineSdkHelper.traceLoginFailure("wx_auth")
                ToastUtils.showCenter(getString(R.string.mandate_fail))
            }
            else -> {
                showLoading()
                event.code?.let { code ->
                    loginViewModel.wxLogin(code, {
                        UserUtils.updateLoginUserInfo(this)
                        AliLogService2.addCustomDataLog(LogCodes.LOGIN, hashMapOf<String,String>("sence " to "onWXLogin"))
                        // An account without a phone is sent to phone login in bind mode.
                        // Otherwise it goes to the main page.
                        if (phone.isNullOrEmpty()) {
                            if (navigateToPhoneLogin("wx_login_bind_phone", isBindPhone = true)) {
                                doFinish()
                            }
                        } else {
                            ARouter.getInstance().build("/app/main_activity").navigation()
                            doFinish()
                        }

                    }, {
                        GdtSdkHelper.uplogGDTLog("LOGIN", false)
                        // Code 10003 shows the ban dialog after 150 ms. Any other error shows its
                        // message. Loading is dismissed in both cases.
                        if (this.code == 10003) {
                            AppHandlerUtil.mainHandler.postDelayed({
                                showBanDialog(errorMessage)
                            }, 150)
                        } else {
                            ToastUtils.showCenter(errorMessage)
                        }
                        dismissLoadingDialog()
                    })
                }
            }
        }
    }

    override fun showUserBanDialog(userBanInfo: UserBanInfo?) {
        if (isFinishing || isDestroyed) {
            return
        }
        val content = userBanInfo?.content
        // When a popup is already showing, its content is updated instead of opening a second one.
        userBanPopup?.takeIf { it.isShowing }?.let {
            it.updateContent(content, userBanInfo?.title)
            return
        }
        // Prefers the attached login text view, else the decor view. Returns without showing if
        // neither has a window token, since showAtLocation needs one.
        val anchor = (mTxtLogin?.takeIf { it.isAttachedToWindow } ?: window.decorView).takeIf {
            it.isAttachedToWindow && it.windowToken != null
        } ?: return

        val popup = AKeyLoginUserBanDialog(this, content)
        popup.updateContent(content, userBanInfo?.title)
        userBanPopup = popup
        // The field is cleared only if it still holds this popup, so dismissing an older popup
        // does not drop a newer one.
        popup.setOnDismissListener {
            cancelUserBanInfoRequest()
            if (userBanPopup === popup) {
                userBanPopup = null
            }
        }
        try {
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0)
        } catch (exception: Exception) {
            userBanPopup = null
            popup.setOnDismissListener(null)
            popup.dismiss()
            AppUtils.postCatchedException(exception)
        }
    }

    /**
     * Cancels the countdown so the automatic switch cannot navigate away under the ban dialog.
     */
    fun showBanDialog(contentText: String?, uid: String? = null) {
        cancelFailLoginCountdown()
        resolveUserBanInfo(UserBanInfo(contentText), uid, ::showUserBanDialog)
    }

}
