/*
 * Runs the account-deletion screen, where the user confirms by SMS code. onCreated reads the
 * stored phone and masks it for display. It then loads account info to set mPhone, the number the
 * code is sent to. Tapping the code label asks RechargeViewModel for a code and starts a 60-second
 * countdown on that label. Typing at least four characters enables the submit button, which opens
 * a confirmation dialog. On confirm, RealNameAuthViewModel deletes the account; on success the app
 * closes, the user is logged out and the login route opens.
 */
package cn.calravio.usercenter.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.coroutineScope
import cn.calravio.common.BaseApplication
import cn.calravio.common.base.Base64Util
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityDelAccountSendCodeBinding
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import cn.calravio.usercenter.vm.RechargeViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.countDownByFlow

@Route(path = "/usercenter/del_account_send_code_activity")
class DelAccountSendCodeActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_del_account_send_code) :
    BaseActivity<ModuleUsercenterActivityDelAccountSendCodeBinding>() {

    /**
     * Filled by ARouter from the "params_phone" extra, but onCreated overwrites it with the stored
     * user phone right after injection.
     */
    @Autowired(name = "params_phone")
    @JvmField
    var phone: String = ""

    private val viewModel by viewModel<RechargeViewModel>()
    private val viewmodelDel by viewModel<RealNameAuthViewModel>()
    /**
     * Set asynchronously by getAccountInfo in onCreated.
     */
    var mPhone = ""

    private fun setListener() {

        binding?.codeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            // Enables the button at four or more trimmed characters, so "123 " trims to 3 and
            // leaves it disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val password = binding?.codeEditText?.text.toString().trim()
                binding?.sendCodeButton?.isEnabled = password.length > 3
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding?.sendCodeButton?.setOnClickListener {
            //注销账号确认提示弹框
            val commDialog = CommDialog()
            // The first lambda runs on cancel and does nothing; the second runs the deletion on
            // confirm.
            commDialog.setListener("确认提示", "提交后将会直接注销账号，确认提交吗？", {

            }, {
                showLoading()
                val smsNumber = binding?.codeEditText?.text.toString().trim()

                viewmodelDel.delAccount(smsNumber, {
                    //注销成功
                    ToastUtils.show("你的账号已注销")
                    dismissLoadingDialog()
                    // One second after success, the app is closed, the stored user is logged out,
                    // and then the account login route is opened, in that order.
                    binding?.sendCodeButton?.postDelayed({
                        BaseApplication.applicationContext.closeAPP()
                        UserUtils.logout(true)
                        ARouter.getInstance().build("/login/login_by_account_activity").navigation()
                    }, 1000)


                }, {
                    dismissLoadingDialog()
                    // Error code 10001 shows the localized wrong-code message; any other failure
                    // shows the server's message.
                    if (it.code == 10001) {
                        ToastUtils.show(getString(R.string.module_usercenter_phone_code_error))
                    } else {
                        ToastUtils.show(it.errorMessage)

                    }
                })

            }, false)
            commDialog.show(supportFragmentManager, "CommDialog")


        }

    }




    private fun startTimeCount() {
        //   60秒倒计时
        val seconds = 60
        // When the tick value equals 60 the label is disabled so it cannot be tapped during the
        // count; the finish callback enables it again with the retry text.
        countDownByFlow(seconds, lifecycle.coroutineScope, {
            if (it == seconds) {
                binding?.codeTextView?.isEnabled = false
            }
            binding?.codeTextView?.apply {
                text = "${String.format("%s", it)}s"
            }
        }, {
            binding?.codeTextView?.isEnabled = true
            binding?.codeTextView?.apply {
                text = String.format("重新获取", "", "", "")
            }

        })
    }

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        ARouter.getInstance().inject(this)
        phone = UserUtils.getUserInfo().getDcodPhone()
        viewmodelDel.getAccountInfo({
            it.accountInfo?.let {
                // The account phone arrives Base64-encoded. Until the request completes, mPhone stays
                // empty and the code request below is refused.
                mPhone = String(Base64Util.decode(it.phone))
            }
        }, {
            // Falls back to the stored user phone when the account info cannot be loaded.
            mPhone = phone
        })
        binding?.backLayout?.setOnClickListener { finish() }

        binding?.apply {
            if (phone?.isNotEmpty() == true) {
                // Numbers longer than 10 characters have indexes 3 to 6 masked, so "13812345678"
                // shows "138****5678"; shorter numbers leave the label text as it is.
                if (phone.length > 10) {
                    val buf = StringBuilder()
                    for ((index, d) in phone.withIndex()) {
                        if (index in 3..6) {
                            buf.append('*')
                        } else {
                            buf.append(d)
                        }
                    }
                    phoneTextView.text = buf.toString()

                }
                phoneTextView.requestFocus()
            }
            codeTextView.setOnClickListener {
                // Rejects numbers shorter than 11 characters, including an empty mPhone.
                if (mPhone.length < 11) {
                    ToastUtils.show("手机号格式错误")
                    return@setOnClickListener
                }
                showLoading()
                // The countdown starts only after the request succeeds, so a failed send leaves
                // the label tappable.
                viewModel.getPhoneCode(mPhone, "resign", {
                    dismissLoadingDialog()
                    startTimeCount()
                }, {
                    dismissLoadingDialog()
                    ToastUtils.show(it.errorMessage)
                })

            }
        }


        setListener()

    }


}
