/*
 * Verifies a phone SMS code and then binds a new phone, binds a phone for an account, or logs in,
 * depending on the route flags. ARouter injects the @Autowired fields in onCreated, and every
 * later step reads them. When the input view reports a complete code, onComplete sets isSubmitting
 * and calls one of three flows. Each flow either routes on and finishes this screen, or clears
 * isSubmitting and shows the error. A 60-second countdown on the resend text disables resending
 * until it ends.
 */
package cn.calravio.login.activity

import android.text.TextUtils
import cn.calravio.common.BaseApplication
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.UserBanInfo
import cn.calravio.common.extension.statusBarLightModeSkin
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.GdtSdkHelper
import cn.calravio.common.log.LogCodes
import cn.calravio.common.log.SolarEngineSdkHelper
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.vciv.VerificationCodeInputView
import cn.calravio.login.R
import cn.calravio.login.databinding.ModuleLoginActivityLoginByVerificationCodeBinding
import cn.calravio.login.vm.PhoneVericationCodeViewModel
import cn.calravio.login.vm.UserLoginViewModel
import androidx.lifecycle.coroutineScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.countDownByFlow

@Route(path = "/login/login_by_phone_verification_code_activity")
class LoginByPhoneVerificationCodeActivity(override var mLayoutId: Int = R.layout.module_login_activity_login_by_verification_code) : BaseActivity<ModuleLoginActivityLoginByVerificationCodeBinding>() {

    @Autowired(name = "params_login_phone")
    @JvmField
    var phone: String = ""

    @Autowired(name = "SCENE")
    @JvmField
    var scene: String = ""

    /**
     * Values 2 and 3 take the password-reset branches in toLogin and skip failure tracing; any
     * other value is treated as a code login.
     */
    @Autowired(name = "params_get_phone_code_type")
    @JvmField
    var type: Int = 0

    @Autowired(name = "params_is_bind_phone")
    @JvmField
    var isBindPhone: Boolean = false

    /**
     * Checked before isBindPhone in onComplete, so it wins if both are true.
     */
    @Autowired(name = "params_is_modify_bind_phone")
    @JvmField
    var isModifyBindPhone: Boolean = false

    /**
     * Guards against a second submit while a request is running; every failure path sets it back
     * to false.
     */
    private var isSubmitting = false

    val viewModel: PhoneVericationCodeViewModel by viewModel()

    /**
     * Injection must run before phone is read for the prompt text, or the text shows the empty
     * default.
     */
    override fun onCreated() {
        statusBarLightModeSkin()

        ARouter.getInstance().inject(this)
        binding?.backLayout?.setOnClickListener {
            finish()

        }
        binding?.contentText?.apply {
            // Puts the injected phone number into the resource format string.
            text = "${String.format(resources.getString(R.string.module_login_format_login_verification_phone_code), phone)}"
        }
        //开启重新获取的计时器
        if (binding?.getVerificationAgainText != null) {
            // Starts the countdown as soon as the screen opens; no code is requested here, only on
            // the resend click.
            startTimeCount()
        }
        // Clicks only reach this listener once the countdown re-enables the view.
        binding?.getVerificationAgainText?.setOnClickListener {
            //重新请求验证码并展示倒计时
            requestPhoneCode()
            startTimeCount()
            AliLogService2.addCustomDataLog(
                LogCodes.LOGIN, hashMapOf("click" to "requestPhoneCode")
            )
        }
        binding?.verificationCodeView?.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInput() {
            }

            override fun onComplete(content: String) {
                // Shorter or longer codes are ignored, and so is a repeat completion while
                // isSubmitting is true.
                if (content.count() == 6 && !isSubmitting) {
                    isSubmitting = true
                    showLoading()
                    // Changing the bound phone: on success, finishActivity also closes
                    // LoginByPhoneActivity before the account-and-security screen opens.
                    if (isModifyBindPhone) {//更换绑定手机号
                        viewModel.bindPhone(phone, content, {
                            ToastUtils.show(R.string.module_login_bind_success)
                            dismissLoadingDialog()
                            ARouter.getInstance().build("/usercenter/account_and_security_activity")
                                .navigation()
                            finishActivity()
                        }, {
                            isSubmitting = false
                            dismissLoadingDialog()
                            ToastUtils.show(it.errorMessage)
                        })
                    } else if (isBindPhone) {
                        toBindPhone(content)
                    } else {
                        toLogin(content)
                    }

                }
            }

        })
        // Records a page-view log entry each time the screen is created.
        AliLogService2.addCustomDataLog(LogCodes.LOGIN, hashMapOf("paage" to "LoginByPhoneVerificationCodeActivity"))
    }

    /**
     * 获取手机验证码
     */
    private fun requestPhoneCode() {
        // The success callback does nothing, so the user only gets feedback when the request
        // fails.
        viewModel.getPhoneCode(phone, scene, {
        }, {
            ToastUtils.show(errorMessage)
        })
    }

    /**
     * 开始计时
     */
    private fun startTimeCount() {
        binding?.getVerificationAgainText?.apply {
            // 60 is the start value; onTick sees counter == 60 on the first tick and disables the
            // view there.
            countDownByFlow(
                60,
                lifecycle.coroutineScope,
                onTick = { counter ->
                    if (counter == 60) {//计时开始时不可点击
                        // Re-enabled only in onFinish, which blocks a new request while the timer
                        // runs.
                        isEnabled = false
                    }
                    text = StringBuilder().append("${String.format(this@LoginByPhoneVerificationCodeActivity.resources.getString(R.string.module_login_verification_phone_code_get_again), "(", counter, ")")}").append("s")
                },
                onFinish = {
                    isEnabled = true
                    binding?.getVerificationAgainText?.text = String.format(
                        this@LoginByPhoneVerificationCodeActivity.resources.getString(R.string.module_login_verification_phone_code_get_again),
                        "",
                        "",
                        ""
                    )
                }
            )
        }
    }

    /**
     * 绑定手机号
     *
     * @param verificationCode
     */
    private fun toBindPhone(verificationCode: String) {
        // On success isSubmitting stays true and this screen is finished after routing on.
        viewModel.bindPhone(phone, verificationCode, {
            ToastUtils.show(R.string.module_login_bind_success)
            dismissLoadingDialog()
            // Decides the next screen from UserUtils.isFillUserInfo: the perfect-info screen when
            // it is true, the main screen otherwise.
            if (UserUtils.isFillUserInfo) {
                ARouter.getInstance().build("/login/perfect_info_activity").navigation()
            } else {
                ARouter.getInstance().build("/app/main_activity").navigation()
            }
            finish()
        }, {
            isSubmitting = false
            dismissLoadingDialog()
            ToastUtils.show(it.errorMessage)
        })
    }

    /**
     * Fetches the accounts tied to the phone and code, then branches on how many come back: none,
     * exactly one, or several.
     */
    private fun toLogin(verificationCode: String) {
        //根据手机号获取用户账号
        viewModel.getAccounts(phone, verificationCode, { data ->
            val accounts = data.usersInfo
            // Covers a null list as well as an empty one.
            if (accounts.isNullOrEmpty()) {
                if (type != 2 && type != 3) {
                    SolarEngineSdkHelper.traceLoginFailure("sms_account_list_empty")
                }
                isSubmitting = false
                dismissLoadingDialog()
                ToastUtils.show(getString(R.string.module_login_msg_error))
            } else if (accounts.size == 1) {
                val uid = accounts[0].uid
                //是否设置密码
                if (type == 2 || type == 3) {//找回密码：有手机号时输入手机验证码，指定密码；忘记密码：只需输入密码
                    // Reset flows pass the phone, uid, code and type on, so the next screen can
                    // set a password without asking for a new code.
                    ARouter.getInstance()
                        .build("/login/login_by_phone_pwd_with_reset_activity")
                        .withString("params_login_phone", phone)
                        .withString("params_login_uid", uid)
                        .withString("params_phone_code", verificationCode)
                        .withInt("params_set_pwd_type", type)
                        .navigation()
                    finish()
                } else {//手机验证码登录
                    if (!TextUtils.isEmpty(uid)) {
                        if (!TextUtils.isEmpty(verificationCode)) {
                            // Login uses the single account's uid together with the same code that
                            // fetched the account list.
                            viewModel.loginByPhoneCode(uid, verificationCode, success = {
                                dismissLoadingDialog()
                                UserUtils.updateLoginUserInfo(it)
                                AliLogService2.addCustomDataLog(
                                    LogCodes.LOGIN, hashMapOf("sence" to "loginByPhoneCode")
                                )
                                if (it.avatar.isNullOrEmpty()) {
                                    // Users with no avatar either get generated profile data or go
                                    // straight to the perfect-info screen.
                                    if (AppInfoUtils.autoUpdateUserInfo()) {  //随机生成用户昵称和头像
                                        // The delegate is declared inside the callback, so this
                                        // view model is only obtained when this branch runs.
                                        val userLoginViewModel by viewModel<UserLoginViewModel>()
                                        userLoginViewModel.atuoUpdateUserInfo { stateCode ->
                                            dismissLoadingDialog()
                                            // The loading dialog is dismissed first. State 1 shows
                                            // it again, state 0 leaves the screen open, state 2
                                            // finishes, and state 3 routes to perfect-info.
                                            when (stateCode) {
                                                0 -> {
                                                }

                                                1 -> {
                                                    showLoading()
                                                }

                                                2 -> {
                                                    finish()
                                                }

                                                3 -> {
                                                    ARouter.getInstance().build("/login/perfect_info_activity").navigation()
                                                    finish()
                                                }
                                            }
                                        }
                                    } else {
                                        ARouter.getInstance().build("/login/perfect_info_activity").navigation()
                                        finish()
                                    }
                                } else {
                                    // Only reached when the user already has an avatar; closeAPP
                                    // is called before the main screen opens.
                                    BaseApplication.applicationContext.closeAPP()
                                    ARouter.getInstance().build("/app/main_activity").navigation()
                                    finish()
                                }
                            }, error = {
                                isSubmitting = false
                                GdtSdkHelper.uplogGDTLog("LOGIN", false)
                                dismissLoadingDialog()
                                if (it.code == 10003) { //账号被封禁
                                    // Error code 10003 shows the ban view for this uid instead of
                                    // a toast.
                                    showBan(UserBanInfo(it.errorMessage), uid)
                                } else {
                                    ToastUtils.show(it.errorMessage)
                                }
                            })
                        } else {
                            // Only reachable if an empty code got past the 6-character check.
                            SolarEngineSdkHelper.traceLoginFailure("sms_code_empty")
                            isSubmitting = false
                            dismissLoadingDialog()
                            AliLogService2.addCustomDataLog(
                                LogCodes.LOGIN, hashMapOf("sence" to "loginByPhoneCode", "reason" to "verificationCode isEmpty")
                            )
                            ToastUtils.show("验证码不能为空")
                        }
                    } else {
                        SolarEngineSdkHelper.traceLoginFailure("sms_account_uid_empty")
                        isSubmitting = false
                        dismissLoadingDialog()
                        AliLogService2.addCustomDataLog(
                            LogCodes.LOGIN, hashMapOf("sence" to "loginByPhoneCode", "reason" to "uid isEmpty")
                        )
                        ToastUtils.show("uid不能为空")
                    }
                }
            } else {
                // Several accounts: isSubmitting is not reset here because the screen finishes on
                // both paths.
                dismissLoadingDialog()
                if (type == 3) {
                    // For type 3 the uid comes from the stored user info, not from the returned
                    // list.
                    val uid = UserUtils.getUserInfo().uid
                    ARouter.getInstance()
                        .build("/login/login_by_phone_pwd_with_reset_activity")
                        .withString("params_login_phone", phone) // 登陆手机号
                        .withString("params_login_uid", uid)
                        .withString("params_phone_code", verificationCode)
                        .withInt("params_set_pwd_type", type)
                        .navigation()
                } else {
                    // Passes the whole account list and the code, so the selection screen can
                    // finish the login without asking again.
                    ARouter.getInstance()
                        .build("/login/login_by_select_account")
                        .withString("params_login_phone", phone) // 登陆手机号
                        .withString("params_phone_code", verificationCode) // 登陆手机验证码
                        .withInt("params_get_phone_code_type", type)
                        .withInt("params_login_auth_type", 1)
                        .withSerializable("params_login_userinfo_list", accounts)
                        .navigation()
                }
                finish()
            }
        },
            {
                // Called when fetching the accounts fails; trace and reset as on the empty-list
                // path.
                if (type != 2 && type != 3) {
                    SolarEngineSdkHelper.traceLoginFailure("sms_account_list")
                }
                isSubmitting = false
                dismissLoadingDialog()
                ToastUtils.show(it.errorMessage)
            })

    }
    /**
     * Hides the soft keyboard that the code input may have opened whenever the screen leaves view.
     */
    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * finish自身以及前一个页面
     */
    private fun finishActivity() {
        // Any exception from the lookup or finish is printed and ignored, so this screen still
        // finishes.
        try {
            // Finishes the earlier phone-login screen only if it is still registered and not
            // already finishing.
            RunningActivityManager.getActivity(LoginByPhoneActivity::class.java.name)?.apply {
                if (!this.isFinishing) {
                    this.finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }
}
