/*
 * Lets a user pick one of several accounts tied to a phone, then either log into it or go on to
 * reset its password. ARouter fills the injected fields. The account list comes from the passed
 * list, or from viewModel.getAccounts when that list is null or empty, and either way the first
 * entry is marked selected and shown in the header. The login button calls toSetPwd when type is
 * 2, otherwise toLogin, which picks a credential kind through SelectAccountAuthType.resolve,
 * checks that credential and sends a token or phone-code login. isSubmitting blocks repeat
 * submissions until an error clears it.
 */
package cn.calravio.login.activity

import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import cn.calravio.common.BaseApplication
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.UserBanInfo
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.GdtSdkHelper
import cn.calravio.common.log.LogCodes
import cn.calravio.common.log.SolarEngineSdkHelper
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.login.R
import cn.calravio.login.databinding.ModuleLoginActivityLoginBySelectAccountBinding
import cn.calravio.login.databinding.ModuleLoginItemLoginBySelectAccountBinding
import cn.calravio.login.vm.PhoneVericationCodeViewModel
import cn.calravio.login.vm.UserLoginViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 通过uid登录页面
 */
@Route(path = "/login/login_by_select_account")
class LoginBySelectAccountActivity(
    @LayoutRes override var mLayoutId: Int = R.layout.module_login_activity_login_by_select_account
) : BaseActivity<ModuleLoginActivityLoginBySelectAccountBinding>() {

    private val viewModel: PhoneVericationCodeViewModel by viewModel()
    private val userLoginViewModel: UserLoginViewModel by viewModel()
    /**
     * Set just before a login request and cleared only in handleLoginError; a successful login
     * leaves it set while the app navigates away.
     */
    private var isSubmitting = false

    /**
     * Created in onCreated and null before that, so every use goes through a safe call.
     */
    private var adapter: SelectAccountAdapter? = null

    /**
     * A value of 2 sends the login button to the password-reset flow; 2 and 3 both suppress the
     * SolarEngine failure traces in loadData.
     */
    @JvmField
    @Autowired(name = "params_get_phone_code_type")
    var type: Int = 0

    @JvmField
    @Autowired(name = "params_login_phone")
    var phone: String = ""

    @JvmField
    @Autowired(name = "params_phone_code")
    var code: String = ""

    /**
     * When this holds at least one account, onCreated shows it directly and never calls loadData.
     */
    @JvmField
    @Autowired(name = "params_login_userinfo_list")
    var userInfoDTO: ArrayList<UserInfo>? = null

    @JvmField
    @Autowired(name = "params_login_uclod_token")
    var utoken: String = ""

    /**
     * Never used directly for branching; it goes through SelectAccountAuthType.resolve together
     * with code and utoken, and the result is what decides token versus code login.
     */
    @JvmField
    @Autowired(name = "params_login_auth_type")
    var authType: Int = 0

    /**
     * Clears the submit lock and the loading dialog first so the user can try again; code 10003
     * wraps the message in UserBanInfo for showBan, and any other code just shows the message.
     */
    private fun handleLoginError(errorCode: Int, errorMessage: String, uid: String) {
        isSubmitting = false
        dismissLoadingDialog()
        GdtSdkHelper.uplogGDTLog("LOGIN", false)

        if (errorCode == 10003) { // 封禁账号
            showBan(UserBanInfo(errorMessage), uid)
        } else {
            ToastUtils.show(errorMessage)
        }
    }

    /**
     * Stores the returned user through UserUtils and logs the event before calling closeAPP and
     * routing to /app/main_activity.
     */
    private fun handleLoginSuccess(userInfo: UserInfo) {
        dismissLoadingDialog()
        UserUtils.updateLoginUserInfo(userInfo)
        AliLogService2.addCustomDataLog(
            LogCodes.LOGIN, hashMapOf(
                Pair("sence", "loginByUid")
            )
        )
        BaseApplication.applicationContext.closeAPP()
        ARouter.getInstance().build("/app/main_activity").navigation()
    }

    /**
     * Fetches the accounts for phone and code; an empty list or an error is only traced when type
     * is neither 2 nor 3, and the result is handed to setList even when it is null or empty.
     */
    private fun loadData() {
        viewModel.getAccounts(phone, code, {
            if (it.usersInfo.isNullOrEmpty()) {
                if (type != 2 && type != 3) {
                    SolarEngineSdkHelper.traceLoginFailure("account_selection_list_empty")
                }
            }
            // Only index 0 is forced to selected here; the other items keep whatever itemSelect
            // they arrived with, unlike the onCreated path, which clears them.
            it.usersInfo?.forEachIndexed { index, item ->
                if (index == 0) {
                    item.itemSelect = true
                    setUserInfo(item)
                }
            }
            adapter?.setList(it.usersInfo)
        }) {
            if (type != 2 && type != 3) {
                SolarEngineSdkHelper.traceLoginFailure("account_selection_list")
            }
        }
    }

    /**
     * Records whether code and token are blank rather than their values, together with the
     * resolved type, so the log shows which credential was missing.
     */
    private fun logCredentialError(reason: String, resolvedAuthType: Int) {
        SolarEngineSdkHelper.traceLoginFailure("account_selection_credential")
        dismissLoadingDialog()
        AliLogService2.addCustomDataLog(
            LogCodes.LOGIN, hashMapOf(
                Pair("sence", "LoginBySelectAccount"),
                Pair("reason", reason),
                Pair("authType", resolvedAuthType.toString()),
                Pair("hasCode", code.isNotBlank().toString()),
                Pair("hasToken", utoken.isNotBlank().toString())
            )
        )
    }

    /**
     * Also replaces phone with the chosen account's phone when it has one, so toSetPwd forwards
     * the selected account's number; a null phone keeps the previous value.
     */
    private fun setUserInfo(item: UserInfo) {
        if (item.phone != null) {
            phone = item.phone!!
        }
        binding?.apply {
            GlideUtils.loadAvatar(imgAvatar, item.avatar, item.isDynamicAvatar)
            txtNickName.text = if (item.name.isNullOrEmpty()) "" else item.name
            // Any sex value other than the female type, including unknown ones, is shown as male.
            if (item.sex == Gender.FEMALE.type) {
                tvMale.text = getString(R.string.female)
                imgSex.setImageResource(R.mipmap.ic_game_woman)
            } else {
                tvMale.text = getString(R.string.male)
                imgSex.setImageResource(R.mipmap.ic_game_man)
            }
        }
    }

    /**
     * Handles only the first selected item, because every branch returns; with no item selected
     * nothing happens. Example: resolve gives 2 and utoken is empty, so it logs "oneKeyToken
     * isEmpty", shows a toast and sends nothing; any resolved type other than 1 or 2 is always
     * rejected.
     */
    private fun toLogin() {
        // A request is already in flight, so this tap is ignored.
        if (isSubmitting) return
        adapter?.data?.forEach { user ->
            if (user.itemSelect) {
                val uid = user.uid
                if (TextUtils.isEmpty(uid)) {
                    SolarEngineSdkHelper.traceLoginFailure("account_selection_uid_empty")
                    dismissLoadingDialog()
                    AliLogService2.addCustomDataLog(
                        LogCodes.LOGIN, hashMapOf(
                            Pair("sence", "LoginBySelectAccount"),
                            Pair("reason", "uid isEmpty")
                        )
                    )
                    ToastUtils.show("uid不能为空")
                    return
                }
                // The login call below is chosen from this resolved value, not from the raw
                // authType.
                val resolvedAuthType = SelectAccountAuthType.resolve(authType, code, utoken)
                // 1：验证码登录；2：一键登录token
                when (resolvedAuthType) {
                    2 -> {
                        if (TextUtils.isEmpty(utoken)) {
                            logCredentialError("oneKeyToken isEmpty", resolvedAuthType)
                            ToastUtils.show("登录凭证已失效，请重新登录")
                            return
                        }
                    }
                    1 -> {
                        if (TextUtils.isEmpty(code)) {
                            logCredentialError("verificationCode isEmpty", resolvedAuthType)
                            ToastUtils.show("验证码不能为空")
                            return
                        }
                    }
                    else -> {
                        logCredentialError("loginCredential isEmpty", resolvedAuthType)
                        ToastUtils.show("登录凭证已失效，请重新登录")
                        return
                    }
                }
                // Set before the request starts so taps during the request are dropped by the
                // guard at the top.
                isSubmitting = true
                showLoading()
                if (resolvedAuthType == 2) {
                    // These callbacks receive their result as the receiver: this is the logged-in
                    // user, and code and errorMessage are read from the error object rather than
                    // from the activity's code field.
                    userLoginViewModel.loginByToken(uid, utoken, {
                        handleLoginSuccess(this)
                    }, {
                        handleLoginError(code, errorMessage, uid)
                    })
                } else {
                    viewModel.loginByPhoneCode(
                        uid, code,
                        success = {
                            handleLoginSuccess(it)
                        }, error = {
                            handleLoginError(it.code, it.errorMessage, uid)
                        })
                }
                // Stops the loop so at most one login request is sent per tap.
                return
            }
        }
    }

    /**
     * Passes the current phone, the selected uid and the verification code to the reset screen,
     * then closes this screen; the call sits inside the loop, so it runs once for every selected
     * item.
     */
    private fun toSetPwd() {
        adapter?.data?.forEach {
            if (it.itemSelect) {
                val uid = it.uid
                ARouter.getInstance().build("/login/login_by_phone_pwd_with_reset_activity")
                    .withString("params_login_phone", phone)
                    .withString("params_login_uid", uid)
                    .withString("params_phone_code",code)
                    .navigation()
                finish()
            }
        }
    }

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        // Must run before anything reads an @Autowired field, and the log and list setup below
        // both do.
        ARouter.getInstance().inject(this)

        binding?.apply {
            // The adapter has to exist before loadData or setList runs, since both reach it
            // through the adapter field.
            adapter = SelectAccountAdapter()
            recyclerView.adapter = adapter

            llBack.setOnClickListener {
                finish()
            }

            btnLogin.setOnClickListener {
                // Taps count only when ClickUtils.isClickAvalible returns true.
                if (ClickUtils.isClickAvalible()) {
                    if (type == 2) {
                        toSetPwd()
                    } else {
                        toLogin()
                    }
                }
            }
        }

        AliLogService2.addCustomDataLog(
            LogCodes.LOGIN, hashMapOf(
                Pair("sence", "LoginBySelectAccountInit"),
                Pair("authType", SelectAccountAuthType.resolve(authType, code, utoken).toString()),
                Pair("hasCode", code.isNotBlank().toString()),
                Pair("hasToken", utoken.isNotBlank().toString())
            )
        )

        // 判断有没有传列表
        if (userInfoDTO.isNullOrEmpty()) {
            loadData()
        } else {
            // Clears every flag except the first, so exactly one account starts out selected.
            userInfoDTO?.forEachIndexed { index, item ->
                item.itemSelect = index == 0
                if (index == 0) {
                    setUserInfo(item)
                }
            }
            adapter?.setList(userInfoDTO)
        }
        AliLogService2.addCustomDataLog(
            LogCodes.LOGIN,
            hashMapOf(Pair("paage", "LoginBySelectAccountActivity"))
        )
    }

    /**
     * An inner class so a row tap can call the activity's setUserInfo.
     */
    inner class SelectAccountAdapter : BaseQuickAdapter<UserInfo, BaseDataBindingHolder<ModuleLoginItemLoginBySelectAccountBinding>>(
        R.layout.module_login_item_login_by_select_account
    ) {

        override fun convert(holder: BaseDataBindingHolder<ModuleLoginItemLoginBySelectAccountBinding>, item: UserInfo) {
            holder.dataBinding?.apply {
                GlideUtils.loadAvatar(imgAvatar, item.avatar, item.isDynamicAvatar)
                // The account's name, then its ID on the next line; an empty or null uid shows no bare "ID:".
                tvID.text = listOfNotNull(item.name?.takeIf { it.isNotEmpty() }, item.uid?.takeIf { it.isNotEmpty() }?.let { "ID:$it" }).joinToString("\n")
                // INVISIBLE rather than GONE keeps the check mark's space, so rows do not shift
                // when the selection moves.
                imgCheck.visibility = if (item.itemSelect) View.VISIBLE else View.INVISIBLE

                // Clears all flags before setting this row, which keeps a single selection. It
                // then updates the header and redraws every row so the old check mark goes away.
                llContent.setOnClickListener {
                    data.forEach {
                        it.itemSelect = false
                    }

                    item.itemSelect = true
                    setUserInfo(item)

                    notifyDataSetChanged()
                }
            }
        }

    }

}
