/*
 * Screen that takes a phone number and requests a verification code for either the
 * forgotten-password or the change-password flow. ARouter fills mPhone and type before the layout
 * is set up, and type 3 relabels the title and locks the phone field. A preset number longer than
 * ten characters is shown masked, while the real value stays in mPhone. Tapping the button settles
 * which number to use, checks its length and calls the view model. On success it routes to the
 * verification code screen.
 */
package cn.calravio.login.activity

import android.text.TextUtils
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.login.R
import cn.calravio.login.databinding.ModuleLoginActivityLoginByFindPwdBinding
import cn.calravio.login.vm.PhoneVericationCodeViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/login_by_phone_pwd_activity")
class LoginByFindPwdActivity(
    override var mLayoutId: Int = R.layout.module_login_activity_login_by_find_pwd
) : BaseActivity<ModuleLoginActivityLoginByFindPwdBinding>() {

    val viewModel by viewModel<PhoneVericationCodeViewModel>()

    @Autowired(name = "params_phone")
    @JvmField var mPhone: String = ""

    /**
     * 密码类型：2.用户忘记密码，3.用户修改密码
     */
    @Autowired(name = "params_set_pwd_type")
    @JvmField var type:Int=2

    override fun onCreated() {
        statusBarDarkModeSkin()
        // Must run before the binding block below, which reads type and mPhone.
        ARouter.getInstance().inject(this)
        // 返回键
        binding?.llBack?.setOnClickListener { finish() }


        binding?.run {
            if (type==3){
                titleText.text = getString(R.string.modify_pwd)
                phoneText.isEnabled = false
            }
            if (mPhone.isNotEmpty()) {
                var maskedPhone = ""
                if (mPhone.length > 10) {
                    val sb = StringBuilder()
                    for (i in 0 until mPhone.length) {
                        val c = mPhone[i]
                        // Positions 3 to 6 become stars, so 12345678901 shows as 123****8901.
                        if (i in 3..6) {
                            sb.append('*')
                        } else {
                            sb.append(c)
                        }
                    }
                    maskedPhone = sb.toString()
                    phoneText.setText(maskedPhone)
                }
                phoneText.requestFocus()
            }
            // 验证码登录
            btnLogin.setOnClickListener {
                val enteredPhone = phoneText.text.toString()
                // Text containing '*' is the untouched mask, so mPhone keeps the real number, and
                // only a newly typed, different number replaces it.
                if (!TextUtils.isEmpty(enteredPhone) && !enteredPhone.contains("*") && !AppStringUtils.equals(mPhone, enteredPhone)) {
                    mPhone = enteredPhone
                }
                if (mPhone.isEmpty()) {
                    mPhone=phoneText.text.toString()
                }
                // Also rejects an empty input, whose length is 0.
                if (mPhone.length < 11) {
                    ToastUtils.showCenter(getString(R.string.module_login_phone_input_format_error))
                    return@setOnClickListener
                }
                showLoading()
                // Type 3 requests a code for setting a password, and any other type uses the
                // forget operation.
                var codeOperationtType = if (type==3) "setPwsd" else "forget"
                viewModel.getPhoneCode(mPhone, codeOperationtType, {
                    dismissLoadingDialog()
                    ARouter.getInstance().build("/login/login_by_phone_verification_code_activity")
                        .withString("params_login_phone", this@LoginByFindPwdActivity.mPhone)
                        .withString("SCENE", "forget")
                        .withInt("params_get_phone_code_type", this@LoginByFindPwdActivity.type)
                        .navigation()
                    // Only the change-password flow closes this screen. In the forget flow it
                    // stays on the back stack.
                    if (this@LoginByFindPwdActivity.type==3)finish()
                }, {
                    dismissLoadingDialog()
                    ToastUtils.show(errorMessage)
                })
            }
        }
    }
}
