package cn.calravio.login.activity

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import cn.calravio.common.BaseApplication
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.MD5Utils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.login.R
import cn.calravio.login.databinding.ModuleLoginActivityLoginByFindPwdWithSetBinding
import cn.calravio.login.vm.UserLoginViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmField
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

@Route(path = "/login/login_by_phone_pwd_with_reset_activity")
class LoginByFindPwdWithSetActiivty @JvmOverloads constructor(
    override var mLayoutId: Int = R.layout.module_login_activity_login_by_find_pwd_with_set
) : BaseActivity<ModuleLoginActivityLoginByFindPwdWithSetBinding>() {

    @Autowired(name = "params_login_phone")
    @JvmField
    var phone: String = ""

    @Autowired(name = "params_login_uid")
    @JvmField
    var uid: String = ""

    @Autowired(name = "params_phone_code")
    @JvmField
    var code: String = ""

    @Autowired(name = "params_set_pwd_type")
    @JvmField
    var type: Int = 2

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<UserLoginViewModel>() }

    override fun onCreated() {

        ARouter.getInstance().inject(this)

        statusBarDarkModeSkin(this)

        val binding = binding ?: return

        binding.llBack.setOnClickListener {
            finish()
        }

        /// 第一个密码框是否显示明文
        var isOpenEye1 = false

        /// 第二个密码框是否显示明文
        var isOpenEye2 = false

        binding.mimayan1.setOnClickListener {
            // 更改眼睛状态按钮
            if (isOpenEye1) {
                isOpenEye1 = false
                binding.txtPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.mimayan1.setImageDrawable(getDrawableResource(R.mipmap.mimayanjingkai))
            } else {
                isOpenEye1 = true
                binding.txtPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.mimayan1.setImageDrawable(getDrawableResource(R.mipmap.mimayanjingguan))
            }
            if (!binding.txtPwd.text.isNullOrEmpty()) {
                binding.txtPwd.setSelection(binding.txtPwd.text.length)
            }
        }

        binding.mimayan2.setOnClickListener {
            // 更改眼睛状态按钮
            if (isOpenEye2) {
                isOpenEye2 = false
                binding.txtPwdAgain.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.mimayan2.setImageDrawable(getDrawableResource(R.mipmap.mimayanjingkai))
            } else {
                isOpenEye2 = true
                binding.txtPwdAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.mimayan2.setImageDrawable(getDrawableResource(R.mipmap.mimayanjingguan))
            }
            if (!binding.txtPwdAgain.text.isNullOrEmpty()) {
                binding.txtPwdAgain.setSelection(binding.txtPwdAgain.text.length)
            }
        }

        binding.txtPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateResetPasswordButton()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.txtPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateResetPasswordButton()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        updateResetPasswordButton()

        binding.btnResetPwd.setOnClickListener {
            val currentBinding = this@LoginByFindPwdWithSetActiivty.binding ?: return@setOnClickListener
            val pwd = currentBinding.txtPwd.text.toString()
            val validationError = validateResetPassword(
                password = pwd,
                confirmation = currentBinding.txtPwdAgain.text.toString()
            )
            if (validationError != null) {
                val hint = when (validationError) {
                    ResetPasswordError.MISMATCH -> getString(R.string.module_login_tow_pwd_different)
                    ResetPasswordError.INVALID_LENGTH -> getString(R.string.module_login_reset_title_hint)
                    ResetPasswordError.MISSING_LETTER_OR_DIGIT -> "密码必须包含字母和数字"
                }
                ToastUtils.show(hint)
                return@setOnClickListener
            }
            showLoading()
            viewModel.resetPwd(uid, code, MD5Utils.enCode(pwd), {
                ToastUtils.show(getString(R.string.module_login_reset_pwd_successful))
                this@LoginByFindPwdWithSetActiivty.binding?.btnResetPwd?.postDelayed({
                    // type 为 3 时回到账号与安全页，否则退出登录并跳转账号登录页
                    if (type == 3) {
                        ARouter.getInstance().build("/usercenter/account_and_security_activity").navigation()
                        finish()
                    } else {
                        UserUtils.logout()
                        BaseApplication.applicationContext.closeAPP()
                        ARouter.getInstance().build("/login/login_by_account_activity").navigation()
                        finish()
                    }
                }, 100)
            }, {
                ToastUtils.show(errorMessage)
                dismissLoadingDialog()
            })
        }

    }

    private fun updateResetPasswordButton() {
        val currentBinding = binding ?: return
        currentBinding.btnResetPwd.isEnabled = validateResetPassword(
            password = currentBinding.txtPwd.text.toString(),
            confirmation = currentBinding.txtPwdAgain.text.toString()
        ) == null
    }

}
