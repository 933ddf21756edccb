/*
 * Runs the account-and-password login screen and also starts WeChat and QQ sign-in. onCreated
 * prepares the window, vibrator, QQ client, EventBus subscription, pre-filled account and input
 * listeners. The layout sends taps to OnClickListenerDelegate, which getDataBindingConfig binds as
 * BR.delegate. A password login goes from toLogin to login and then to UserLoginViewModel.login. A
 * WeChat login leaves through WXSdkUtils.authWxLogin and comes back as a LoginToWXEvent, which
 * onWXLogin exchanges through wxLogin. The EventBus registration in onCreated and the
 * unregistration in onDestroy bound the period in which that event can arrive.
 */
package cn.calravio.login.activity

import android.app.Service
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.WindowManager
import cn.calravio.common.BaseApplication
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.core.data.UserBanInfo
import cn.calravio.common.extension.EdgeToEdgeExt
import cn.calravio.common.extension.statusBarLightModeSkin
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.GdtSdkHelper
import cn.calravio.common.log.LogCodes
import cn.calravio.common.log.SolarEngineSdkHelper
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.MD5Utils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.utils.WXSdkUtils
import cn.calravio.login.BR
import cn.calravio.login.R
import cn.calravio.login.databinding.ModuleLoginActivityLoginByAccountBinding
import cn.calravio.login.event.LoginToWXEvent
import cn.calravio.login.vm.PhoneVericationCodeViewModel
import cn.calravio.login.vm.UserLoginViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 账号登录页面
 */
@Route(path = "/login/login_by_account_activity")
class LoginByAccountActivity(override var mLayoutId: Int = R.layout.module_login_activity_login_by_account) :
    BaseActivity<ModuleLoginActivityLoginByAccountBinding>() {

    // 页面是否处于可见状态
    private var isVisible = false

    //qq登录的对象
    private var mTencent: Tencent? = null
    /**
     * Prefix for the log line written when QQ login reports an error.
     */
    val TAG: String = "LoginByAccountActivity_"

    /**
     * Set in onCreated; every use goes through ?. so a null vibrator only skips the vibration.
     */
    private var vibrator: Vibrator? = null

    /**
     * Koin's viewModel delegate resolves this lazily, so no instance is created until it is first
     * read.
     */
    private val viewmodel: PhoneVericationCodeViewModel by viewModel()

    //登录viewmodel
    private val loginViewModel: UserLoginViewModel by viewModel()

    /**
     * The password is hashed with MD5Utils.enCode before it is sent. code and errorMessage in the
     * error lambda come from the lambda's receiver. On success the loading dialog is not dismissed
     * here; the page goes to the main screen and finishes.
     */
    private fun login(account: String, pwd: String) {
        val pwdStr = MD5Utils.enCode(pwd)
        loginViewModel.login(account, pwdStr, success = {
            //uid登录成功
            UserUtils.updateLoginUserInfo(this)
            //跳转首页，关闭当前页面
            ARouter.getInstance().build("/app/main_activity").navigation()
            finish()
        }, error = {
            //uid登录的时候，传送事件(登录失败）
            GdtSdkHelper.uplogGDTLog("LOGIN", false)
            dismissLoadingDialog()
            if(code==10003 ){
                // Only error code 10003 opens showBan, which also receives the typed account.
                // Every other failure only shows errorMessage as a toast.
                showBan(UserBanInfo(content = errorMessage),account)
            }else{
                ToastUtils.showCenter(errorMessage)
            }
        })
    }

    private fun setListener() {
        // The check reads both fields again instead of using s, so an edit in either field decides
        // the button state. For example, account "abc" with an empty password leaves the button
        // disabled.
        binding?.accountEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentAccountStr = binding?.accountEdit?.text.toString()
                val currentPwdStr = binding?.pwdEdit?.text.toString()
                binding?.loginButton?.isEnabled =
                    currentAccountStr.isNotEmpty() && currentPwdStr.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Same rule as the account watcher. A one-character password enables the button, but
        // toLogin still rejects any password shorter than six characters.
        binding?.pwdEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentAccountStr = binding?.accountEdit?.text.toString()
                val currentPwdStr = binding?.pwdEdit?.text.toString()
                binding?.loginButton?.isEnabled =
                    currentAccountStr.isNotEmpty() && currentPwdStr.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * Each call makes a new delegate, and the layout's click bindings call its methods through the
     * BR.delegate variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val dataBindingConfig = super.getDataBindingConfig()
        dataBindingConfig.addBindingParam(BR.delegate, OnClickListenerDelegate())
        return dataBindingConfig
    }

    /**
     * The soft-input call below clears only the adjust bits with the inverted mask and then ORs in
     * ADJUST_PAN, so the other soft-input state bits are kept.
     */
    override fun onCreated() {
        statusBarLightModeSkin()
        // 启用边到边显示
        EdgeToEdgeExt.enableEdgeToEdge(this, lightNavigationBar = false)
            
        // 为容器添加导航栏内边距，防止被遮挡
        binding?.container?.let { container ->
            EdgeToEdgeExt.applyNavigationBarPadding(container)
        }

        //设置键盘出现模式，adjustPan(软件下面遮挡)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    or (window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST.inv())
        )
        vibrator =
            BaseApplication.applicationContext.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
        // A null or failed instance sends toQQLogin to the not-installed toast, because that
        // branch checks for != true.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext)
        // Needed so that onWXLogin receives the WeChat auth result; onDestroy removes it again.
        EventBus.getDefault().register(this@LoginByAccountActivity)

        binding?.run {
            // A null or empty stored uid leaves the account field blank. setListener runs later,
            // so this setText does not pass through the watchers.
            val uid = UserUtils.getUserInfo().uid
            if (uid?.isNotEmpty() == true) {
                accountEdit.setText(uid)
            }
            // Both agreement links open the shared web view route, passing the URL and title as
            // extras.
            protocolBinding.tvUserAgreement.setOnClickListener {
                //跳转到'用户协议'界面
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", H5UrlConfig.USER_PROTOCOL)
                    .withString("params_web_title", "用户协议").navigation()
            }
            protocolBinding.tvPrivateAgreement.setOnClickListener {
                //跳转到'隐私协议'界面
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", H5UrlConfig.PRIVACY_POLICY)
                    .withString("params_web_title", "隐私协议").navigation()
            }
            /**
             * 密码显示切换
             */
            var isOpenEye = false
            // isOpenEye is a local variable held by this lambda, so the password starts hidden
            // each time the page is created.
            passwordToggleImage.setOnClickListener {
                if (isOpenEye) {
                    isOpenEye = false
                    binding?.pwdEdit?.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding?.passwordToggleImage?.setImageDrawable(getDrawableResource(R.mipmap.mimayanjingguan))


                } else {
                    isOpenEye = true
                    binding?.pwdEdit?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding?.passwordToggleImage?.setImageDrawable(getDrawableResource(R.mipmap.mimayanjingkai))

                }
                //要在setTransformationMethod()之后执行setSelection()才有效
                binding?.pwdEdit?.let { pwdEdit ->
                    val text = pwdEdit.text
                    // Moves the cursor to the end of the password; empty text skips this step.
                    if (!text.isNullOrEmpty()) binding?.pwdEdit?.setSelection(pwdEdit.text.length)
                }
            }
        }
        // Runs after the pre-fill, so the login button's enabled state changes only on the next
        // edit of either field.
        setListener()
        // Records a page-view entry under LogCodes.LOGIN.
        AliLogService2.addCustomDataLog(LogCodes.LOGIN, hashMapOf("paage" to "LoginByAccountActivity"))
    }

    // region 页面事件
    inner class OnClickListenerDelegate {
        //qq登录
        fun toQQLogin() {
            // != true covers both a missing QQ app and a null mTencent.
            if (mTencent?.isQQInstalled(this@LoginByAccountActivity) != true) {
                ToastUtils.showCenter(getString(R.string.not_installed_qq))
            } else {
                // Asks for the "get_simple_userinfo" scope. Of the callbacks, only onError acts,
                // and it only logs the error and its code.
                mTencent?.login(
                    this@LoginByAccountActivity,
                    "get_simple_userinfo",
                    object : IUiListener {
                        override fun onComplete(response: Any?) {

                        }

                        override fun onError(error: UiError?) {
                            Log.i(
                                TAG, "qq->onError(),p0" + error + ",code=" + error
                                    ?.errorCode
                            )
                        }

                        override fun onCancel() {

                        }

                        override fun onWarning(code: Int) {

                        }
                    })
            }
        }

        //跳转到重置密码
        fun toResetPwd() {
            // This route opens the phone-password activity.
            ARouter.getInstance().build("/login/login_by_phone_pwd_activity").navigation()
        }

        //微信登录
        fun toWXLogin() {
            //判断协议是否选中
            binding?.let {
                // If the agreement box is unchecked, the tap shows a toast and vibrates for 300
                // ms. The try/catch makes sure a vibration failure still reaches the return.
                if (!it.protocolBinding.checkBoxAgreement.isChecked) {
                    ToastUtils.showCenter(getString(R.string.module_login_please_agree_agreement))
                    try {
                        vibrator?.vibrate(300)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            }
            //检测是否安装微信,
            val weChatIsInstallFlag = WXSdkUtils.isWeChatInstalled(this@LoginByAccountActivity)
            // The result of authWxLogin comes back later as a LoginToWXEvent handled by onWXLogin.
            if (weChatIsInstallFlag) {
                WXSdkUtils.authWxLogin()
            } else {
                ToastUtils.showCenter(AppResourcesUtil.getString(R.string.wx_unstall_tips))
            }
        }

        //登录
        fun toLogin() {
            // Checks run in this order: empty account, password shorter than six characters,
            // unchecked agreement, then the click gate. For example, "12345" stops at the
            // password-format toast.
            binding?.let {
                val account = it.accountEdit.text.toString()
                val pwd = it.pwdEdit.text.toString()
                if (account.isEmpty()) {
                    ToastUtils.showCenter(getString(R.string.module_login_uid_input_format_error))
                    return
                }
                if (pwd.length < 6) {
                    ToastUtils.showCenter(getString(R.string.module_login_pwd_input_format_error))
                    return
                }
                //判断协议是否选中
                if (!it.protocolBinding.checkBoxAgreement.isChecked) {
                    ToastUtils.showCenter(getString(R.string.module_login_please_agree_agreement))
                    try {
                        vibrator?.vibrate(300)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                // Only when isClickAvalible returns true does the tap show loading and call login;
                // otherwise it does nothing.
                if (ClickUtils.isClickAvalible()) {
                    //登录
                    showLoading()
                    login(account, pwd)
                }
            }
        }

        /**
         * Does nothing when binding is null; otherwise opens the verification-code login page.
         */
        fun toPhoneLogin() {
            binding?.let {
                //跳转验证码登录
                ARouter.getInstance().build("/login/login_by_phone_activity").navigation()
            }
        }
    }
    // endregion

    override fun onResume() {
        super.onResume()
        // true from onResume until onStop, so it stays true while the page is paused.
        isVisible = true
    }

    override fun onStop() {
        super.onStop()
        isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreated.
        EventBus.getDefault().unregister(this@LoginByAccountActivity)

    }

    // region 微信登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXLogin(event: LoginToWXEvent) {
        // A null or empty code records a wx_auth failure and shows a toast; no loading dialog was
        // shown, so none needs dismissing.
        if (event.code.isNullOrEmpty()) {
            SolarEngineSdkHelper.traceLoginFailure("wx_auth")
            ToastUtils.showCenter(getString(R.string.mandate_fail))
            return
        }
        showLoading()
        // On success, an empty phone opens the phone page with params_is_bind_phone set to true;
        // otherwise the main screen opens. The page finishes in both cases.
        event.code?.let {
            loginViewModel.wxLogin(it, success = {
                UserUtils.updateLoginUserInfo(this)
                //查看微信账号与手机号码是否有绑定
                //tip：如果没有就跳转到手机号码绑定页面
                if (phone.isNullOrEmpty()) {
                    ARouter.getInstance().build("/login/login_by_phone_activity")
                        .withBoolean("params_is_bind_phone", true).navigation()
                } else {
                    ARouter.getInstance().build("/app/main_activity").navigation()
                }
                finish()
            }, {
                //微信登录==》uid登录的时候，传送事件(登录失败）
                GdtSdkHelper.uplogGDTLog("LOGIN", false)
                // Same 10003 ban branch as login, but showBan gets no account argument.
                if(code==10003 ){
                    showBan(UserBanInfo(content = errorMessage))
                }else{
                    ToastUtils.showCenter(errorMessage)
                }

                // Runs on every failure path after the message is shown. On success the page
                // finishes instead.
                dismissLoadingDialog()
            })
        }
    }
    // endregion
}
