/*
 * Runs the screen where the user binds a bank card by entering bank name, card number, branch,
 * phone and an SMS code. Each text field shares one watcher that re-checks whether the submit
 * button may be enabled. The "get code" button requests an SMS code and starts a countdown that
 * locks the button until it ends. Submitting sends the form through RechargeViewModel; on success
 * it returns to the bank-selection route, carrying the injected phone and money values along.
 */
package cn.calravio.usercenter.activity

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.coroutineScope
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityBindInfoBankBinding
import cn.calravio.usercenter.vm.RechargeViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmField
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.countDownByFlow

@Route(path = "/usercenter/bind_bank_info_activity")
class BindBankInfoActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_bind_info_bank
) : BaseActivity<ModuleUsercenterActivityBindInfoBankBinding>() {

    /**
     * Filled by ARouter injection in onCreated; a non-empty value pre-fills and locks the phone
     * field.
     */
    @JvmField
    @Autowired(name = "params_phone")
    var phone: String = ""

    /**
     * Not used by this screen's logic; it is only forwarded to the bank-selection route after a
     * successful bind.
     */
    @JvmField
    @Autowired(name = "params_money")
    var money: Int = 0

    private val viewmodel by viewModel<RechargeViewModel>()

    /**
     * Shared by all five inputs, so any keystroke in any field re-runs setTxtStatus.
     */
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            setTxtStatus()
        }
    }

    /**
     * Must run after the binding exists, since every listener is attached through getBinding().
     */
    private fun setListener() {
        getBinding()?.let { binding ->
            binding.llBack.setOnClickListener { finish() }
            binding.txtBankName.addTextChangedListener(textWatcher)
            binding.txtBankNo.addTextChangedListener(textWatcher)
            binding.txtBankBranch.addTextChangedListener(textWatcher)
            binding.txtPhone.addTextChangedListener(textWatcher)
            binding.txtPhoneCode.addTextChangedListener(textWatcher)

            binding.tvCode.setOnClickListener {
                // Only the length is checked, not the characters: "123456789" (9 chars) shows the
                // error, while any 10 characters pass.
                if (binding.txtPhone.text.length < 10) {
                    ToastUtils.show(getString(R.string.module_usercenter_input_phone_error))
                } else {
                    requestPhoneCode()
                    startTimeCount()
                }
            }
            binding.btn.setOnClickListener {
                showLoading()
                // Values are trimmed, so leading or trailing spaces never reach bindBank; the
                // phone is not sent with the bind request.
                val bankName = binding.txtBankName.text.toString().trim()
                val bankNo = binding.txtBankNo.text.toString().trim()
                val bankBranch = binding.txtBankBranch.text.toString().trim()
                val code = binding.txtPhoneCode.text.toString().trim()

                showLoading()
                // The first lambda handles success and the second handles failure; both dismiss
                // the loading dialog first.
                viewmodel.bindBank(bankName, bankNo, bankBranch, code, {
                    dismissLoadingDialog()
                    ToastUtils.show(getString(R.string.bind_success))

                    // With CLEAR_TOP plus SINGLE_TOP, an existing bank-selection screen lower in
                    // the stack is reused, and the screens above it, including this one, are
                    // removed.
                    ARouter.getInstance().build("/usercenter/select_bank_activity")
                        .withString("params_phone", phone)
                        .withInt("params_money", money)
                        .addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation()
                }, {
                    dismissLoadingDialog()
                    ToastUtils.show(it.errorMessage)
                })
            }
        }
    }

    private fun setTxtStatus() {
        getBinding()?.let {
            val bankName = it.txtBankName.text.toString().trim()
            val bankNo = it.txtBankNo.text.toString().trim()
            val bankBranch = it.txtBankBranch.text.toString().trim()
            val phone = it.txtPhone.text.toString().trim()
            val code = it.txtPhoneCode.text.toString().trim()

            // Every field must exceed 3 characters after trimming: "1234" counts, "123" or "  12 "
            // keeps the button disabled.
            it.btn.isEnabled =
                bankName.length > 3 && bankNo.length > 3 && bankBranch.length > 3 && phone.length > 3 && code.length > 3
        }
    }

    // 60 second countdown on the "get code" button, re-enabled when finished
    private fun startTimeCount() {
        countDownByFlow(60, lifecycle.coroutineScope, {
            // The button is disabled only on the callback whose value equals 60.
            if (it == 60) getBinding()?.tvCode?.isEnabled = false
            getBinding()?.tvCode?.text =
                StringBuilder().append(
                    resources.getString(R.string.verification_phone_code_get_again).format("(", it, ")")
                ).append("s")
        }, {
            // Completion callback restores the button and its original label.
            getBinding()?.tvCode?.isEnabled = true
            getBinding()?.tvCode?.text =
                resources.getString(R.string.get_verification_phone_code).format("", "", "")
        })
    }

    override fun onCreated() {
        statusBarDarkMode(this)
        // Injection must happen before phone is read below, or phone would still be its default
        // "".
        ARouter.getInstance().inject(this)

        if (phone.isNotEmpty()) {
            // The pre-fill runs before setListener attaches the watcher, so this setText does not
            // trigger setTxtStatus.
            getBinding()?.txtPhone?.isEnabled = false
            getBinding()?.txtPhone?.setText(phone)
        }

        setListener()
    }

    private fun requestPhoneCode() {
        val phone = getBinding()?.txtPhone?.text.toString()
        // Success is ignored here; only failures surface, as a toast of the error message.
        viewmodel.getPhoneCode(phone, "bindCard", {}, {
            ToastUtils.show(it.errorMessage)
        })
    }
}
