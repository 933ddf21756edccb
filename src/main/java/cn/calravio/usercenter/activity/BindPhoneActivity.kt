/*
 * Screen that sends an SMS verification code to a phone number and then either binds that number
 * to the account or, in modify mode, checks the code for the currently bound number and hands off
 * to the phone-login route. onCreated must inject the route extras first, then masks the passed
 * number, attaches listeners and, in modify mode, replaces phone with the account's Base64-decoded
 * number. In modify mode both buttons send phone, and otherwise they send the typed text.
 * Requesting a code also starts a 60-second countdown on the code button.
 */
package cn.calravio.usercenter.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.coroutineScope
import cn.calravio.common.base.Base64Util
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityBindPhoneBinding
import cn.calravio.usercenter.vm.BindPhoneViewModel
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.countDownByFlow

@Route(path = "/usercenter/bind_phone_activity")
class BindPhoneActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_bind_phone
) : BaseActivity<ModuleUsercenterActivityBindPhoneBinding>() {
    private val viewModel: BindPhoneViewModel by viewModel()
    /**
     * Used only to fetch account info in modify mode.
     */
    private val myviewModel: RealNameAuthViewModel by viewModel()


    @JvmField
    @Autowired(name = "params_phone")
    var phone = ""

    @JvmField
    @Autowired(name = "params_is_modify_bind_phone")
    var isModifyBindPhone = false


    private fun setListener() {
        binding?.llBack?.setOnClickListener {
            finish()
        }

        binding?.txtCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val code: String = binding?.txtCode?.text.toString().trim()
                // Submit stays disabled until the trimmed code has at least 4 characters, e.g.
                // "123" keeps it off and "1234" turns it on.
                binding?.btn?.isEnabled = code.length > 3
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding?.tvCode?.setOnClickListener {
            val phoneTemp =
                if (isModifyBindPhone) phone else binding?.txtPhone?.text.toString()

            // Only length is checked, so a 10-character entry is rejected but any 11 characters
            // pass.
            if (phoneTemp.length < 11) {
                ToastUtils.show("手机号格式错误")
                return@setOnClickListener
            }

            // The countdown starts before the request is sent, so the button locks for 60 seconds
            // whatever the request returns.
            startTimeCount()

            showLoading()

            val type = if (isModifyBindPhone) "changeBind" else "bind"

            viewModel.getPhoneCode(phoneTemp, type, success = {
                dismissLoadingDialog()
            }, error = {
                dismissLoadingDialog()
                ToastUtils.show(it.errorMessage)
            })
        }

        binding?.btn?.setOnClickListener { view ->
            val phoneTemp =
                if (isModifyBindPhone) phone else binding?.txtPhone?.text.toString()

            val code = binding?.txtCode?.text.toString()

            showLoading()

            if (isModifyBindPhone) {
                // Modify mode only verifies the current number's code, then opens the phone-login
                // route with the modify flag and closes this screen.
                viewModel.checkPhoneCode(phoneTemp, code, success = {
                    dismissLoadingDialog()

                    ARouter.getInstance()
                        .build("/login/login_by_phone_activity")
                        .withBoolean("params_is_modify_bind_phone", true)
                        .navigation()
                    finish()
                }, error = {
                    dismissLoadingDialog()
                    ToastUtils.showCenter(it.errorMessage)
                })
            } else {
                viewModel.bindPhone(phoneTemp, code, success = {
                    dismissLoadingDialog()

                    ToastUtils.show(getString(R.string.bind_success))
                    view.postDelayed({
                        // The 300 ms delay leaves the success toast time to appear before the
                        // screen closes.
                        finish()
                    }, 300L)
                }, error = {
                    dismissLoadingDialog()
                    ToastUtils.show(it.errorMessage)
                })
            }

        }
    }

    private fun startTimeCount() {
        // Each tick receives the remaining count and shows it as, e.g., "42s"; the tick for 60
        // disables the button, and the final block re-enables it with the retry label.
        countDownByFlow(60, lifecycle.coroutineScope, {
            if (it == 60) {
                binding?.tvCode?.isEnabled = false
            }
            binding?.tvCode?.text = "${String.format("%s", it)}s"
        }) {
            binding?.tvCode?.isEnabled = true
            // The text has no format specifiers, so the extra arguments are ignored and the
            // literal label is returned.
            binding?.tvCode?.text = String.format("重新获取", "", "", "")
        }
    }

    override fun onCreated() {
        statusBarDarkModeSkin()

        // Must run before phone and isModifyBindPhone are read, or they keep their defaults "" and
        // false.
        ARouter.getInstance().inject(this)

        binding?.run {
            // Masks indices 3 to 6, so "12345678901" shows as "123****8901"; requests use phone,
            // not this text.
            if (phone.isNotEmpty() && isModifyBindPhone && phone.length > 10) {
                // Mask the middle digits of the phone number
                val sb = StringBuilder()
                for (i in phone.indices) {
                    if (i in 3..6) {
                        sb.append("*")
                    } else {
                        sb.append(phone[i])
                    }
                }
                txtPhone.setText(sb.toString())
                txtPhone.isEnabled = false
            }

            // Listeners are attached only when binding is non-null.
            setListener()
        }

        if (isModifyBindPhone) {
            myviewModel.getAccountInfo(success = {
                val accountInfo = it?.accountInfo
                if (accountInfo != null) {
                    // Overwrites the route value asynchronously without updating the masked text;
                    // until this returns, or if it fails, taps use the route value.
                    this@BindPhoneActivity.phone =
                        String(Base64Util.decode(accountInfo.phone), Charsets.UTF_8)
                }
            }, error = {

            })
        }

    }
}
