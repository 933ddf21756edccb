/*
 * Drives the withdrawal screen: it shows this month's remaining quota, fills in or accepts an
 * amount in yuan, and on submit runs a chain of eligibility checks before sending the user to bank
 * selection. Both loadData and the submit handler call getWithdrawStatusInfo on the same
 * RechargeViewModel, and each response rewrites the quota hint. On submit the checks run in a
 * fixed order: real-name auth, buddy status or an approved application, a bound phone, a signed
 * contract, a bound card, and then the stored agreement flag. The first check that fails dismisses
 * the loading dialog, routes the user to fix it and stops.
 */
package cn.calravio.usercenter.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.calravio.common.Constants
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataActivity
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.extension.value
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterWithdrawCashBinding
import cn.calravio.usercenter.dialog.ApplyWithdrawalDialogFragment
import cn.calravio.usercenter.dialog.WithdrawAgreementDialogFragment
import cn.calravio.usercenter.event.ModifyIntegralEvent
import cn.calravio.usercenter.vm.RechargeViewModel
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 提现页面
 */
class WithdrawCashFragment(private val mLayoutId: Int = R.layout.module_usercenter_withdraw_cash) : DataBindingFragment<ModuleUsercenterWithdrawCashBinding>() {

    companion object {
        fun newInstance() = WithdrawCashFragment()
    }

    /**
     * Koin resolves the view model lazily on first access, so the same instance serves the initial
     * load and every later tap.
     */
    val viewmodel by viewModel<RechargeViewModel>()

    /**
     * The layout id comes from a constructor argument with a default, and newInstance relies on
     * that default.
     */
    override fun getMLayoutId() = mLayoutId

    override fun onCreated() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status fetch starts once the view exists, and its failure callback is empty, so a
        // failed fetch leaves the hint as the layout set it.
        loadData()
    }

    private fun loadData() {
        viewmodel.getWithdrawStatusInfo({ withdrawStatusInfo ->
            binding?.tvWithdrawHint?.text = "100积分=1元，100元起提，当月提现额度剩余%s元".format(withdrawStatusInfo.quota.value())
        }, {
        })
    }

    /**
     * Confirming opens the real-name authentication activity, while cancelling only closes the
     * dialog; the submit chain calls this when isRealName is false.
     */
    fun showRealAuth() {
        val commDialog = CommDialog()
        val title = getString(R.string.module_usercenter_real_name_auth_prompt)
        val content = getString(R.string.module_usercenter_dialog_withdraw_real_name_auth_content)
        val confirm = getString(R.string.module_usercneter_to_auth)
        commDialog.setListener(
            title,
            content,
            cancelListener = {
            },
            affirmListener = {
                ARouter.getInstance().build("/usercenter/real_name_ali_authentication_activity")
                    .navigation()
            },
            affirmText = confirm
        )
        commDialog.show(this.childFragmentManager, "ConveresaionStausDialogFragment")
    }

    private fun withdrawPrompt() {
        val commDialog = CommDialog()
        commDialog.setListener(
            getString(R.string.friendly_prompt),
            getString(R.string.module_usercenter_withdrawal_success),
            cancelListener = {
                EventBus.getDefault().post(ModifyIntegralEvent())
            },
            affirmListener = {
                EventBus.getDefault().post(ModifyIntegralEvent())
            }
        )
        commDialog.show(this.childFragmentManager, "ConveresaionStausDialogFragment")
    }

    override fun setListener() {
        super.setListener()
        binding?.tvExchangeAll?.setOnClickListener {
            // The balance comes back in points and is divided by 100 with integer division to
            // match 100 points = 1 yuan, so 12345 points fills in 123. The binding null check
            // covers a response that arrives after the view is gone.
            viewmodel.getDiamondBalance({
                if (binding != null) {
                    val number = it?.integral.value() / 100
                    binding?.txtDiamondNumber?.setText("$number")
                }
            }, {
            })
        }
        binding?.tvUserAgreement?.setOnClickListener {
            // The withdrawal rules open in the shared web view activity at the configured rules
            // URL.
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", H5UrlConfig.WITHDRAWAL_RULE)
                .navigation()
        }
        binding?.btnLogin?.setOnClickListener {
            val inputMoney = binding?.txtDiamondNumber?.text.toString().trim()
            // The agreement checkbox is checked before the amount, so an unchecked box stops the
            // tap with a toast whatever was typed.
            if (binding?.checkBoxAgreement?.isChecked == false) {
                ToastUtils.show(getString(R.string.module_usercenter_agree_withdraw_agreement))
                return@setOnClickListener
            }
            if (inputMoney.isEmpty()) {
                ToastUtils.show("提现的金额为0")
            } else {
                // Only non-empty input reaches toSafeInt, because an empty field only shows a
                // toast.
                val money = inputMoney.toSafeInt()
                // The 100 minimum is compared against the parsed yuan amount, so 99 is rejected
                // and 100 passes.
                if (money < 100) {
                    ToastUtils.show("提现的金额不能小于100")
                    return@setOnClickListener
                }
                // The whole check chain runs only when the host is a DataActivity, since it needs
                // showLoading and dismissLoadingDialog; in any other host the tap does nothing
                // after validation.
                if (requireActivity() is DataActivity) {
                    val activity = requireActivity() as DataActivity
                    activity.showLoading()
                    // Status is fetched again on every tap instead of reusing loadData's result,
                    // so each check sees the current state. A failed fetch only dismisses the
                    // loading dialog.
                    viewmodel.getWithdrawStatusInfo({ withdrawStatusInfo ->
                        binding?.tvWithdrawHint?.text = "100积分=1元，100元起提，当月提现额度剩余%s元".format(withdrawStatusInfo.quota.value())
                        // Comparing with == false means a null flag does not block here; the same
                        // holds for every flag below.
                        if (withdrawStatusInfo.isRealName == false) {
                            //未实名认证
                            (requireActivity() as DataActivity).dismissLoadingDialog()
                            showRealAuth()
                            return@getWithdrawStatusInfo
                        }
                        if (withdrawStatusInfo.isBuddy == false && withdrawStatusInfo.applyIsPass == false) {
                            (requireActivity() as DataActivity).dismissLoadingDialog()
                            // The application dialog is offered only when the user is neither a
                            // buddy nor already approved, and it receives applyIsIn, or false when
                            // that is null.
                            val applyWithdrawalDialogFragment = ApplyWithdrawalDialogFragment.newInstance(withdrawStatusInfo.applyIsIn ?: false)
                            // Tapping the dialog's action submits an application for the current
                            // user's uid. Success switches the dialog to its applying state, and
                            // failure shows a centred toast.
                            applyWithdrawalDialogFragment.clickCallback = {
                                viewmodel.applyWithdrawAction(UserUtils.getUserInfo().uid, {
                                    applyWithdrawalDialogFragment.applying()
                                }, {
                                    ToastUtils.showCenter("申请失败，请检查网络后重试")
                                })
                            }
                            applyWithdrawalDialogFragment.showDialog(
                                childFragmentManager,
                                "apply_withdrawal"
                            )
                            return@getWithdrawStatusInfo
                        }
                        // TextUtils.isEmpty treats null and an empty string alike, so either one
                        // sends the user to bind a phone.
                        if (TextUtils.isEmpty(withdrawStatusInfo.mobile)) {
                            //未绑定手机号码
                            (requireActivity() as DataActivity).dismissLoadingDialog()
                            ToastUtils.show(getString(R.string.unbind_phone))
                            ARouter.getInstance().build("/usercenter/bind_phone_activity").navigation()
                            return@getWithdrawStatusInfo
                        }
                        if (withdrawStatusInfo.isContract == false) {
                            //未签订合同
                            (requireActivity() as DataActivity).dismissLoadingDialog()
                            // The contract is signed in the web view at the contractUrl the server
                            // returned.
                            ARouter.getInstance().build("/common/common_webview_activity")
                                .withString("params_webview_url", withdrawStatusInfo.contractUrl)
                                .navigation()
                            return@getWithdrawStatusInfo
                        }
                        if (withdrawStatusInfo.isBindCard == false) {
                            //未绑定卡
                            (requireActivity() as DataActivity).dismissLoadingDialog()
                            // The card-binding screen receives the phone and the entered amount
                            // along with its title.
                            ARouter.getInstance().build("/usercenter/bind_bank_info_activity")
                                .withString("params_web_title", getString(R.string.module_usercenter_bank_signing_of_contract))
                                .withString("params_phone", withdrawStatusInfo.mobile)
                                .withInt("params_money", money)
                                .navigation()
                            return@getWithdrawStatusInfo
                        }

                        // The flag is read from MMKV with a default of false, so the agreement
                        // dialog appears until the flag is stored as true; nothing in this
                        // fragment writes it.
                        val isShowWithdrawAgreementDialog = MmkvHelper.getBool(Constants.PARAMS_SP_IS_SHOW_WITHDRAW_AGREEMENT_DIALOG, false)
                        if (!isShowWithdrawAgreementDialog) {
                            (requireActivity() as DataActivity).dismissLoadingDialog()
                            //协议未签订
                            val withdrawAgreementDialogFragment = WithdrawAgreementDialogFragment.newInstance()
                            // The dialog is added through a transaction committed with
                            // commitAllowingStateLoss, so the commit does not throw after state is
                            // saved. Because the commit runs asynchronously, onConfirm is set
                            // before the dialog can appear.
                            childFragmentManager.beginTransaction().apply {
                                add(withdrawAgreementDialogFragment, "WithdrawAgreementDialogFragment")
                            }.commitAllowingStateLoss()
                            // Confirming dismisses the agreement dialog and opens bank selection
                            // with the same phone and amount as the direct path.
                            withdrawAgreementDialogFragment.onConfirm = {
                                withdrawAgreementDialogFragment.dismissAllowingStateLoss()
                                (requireActivity() as DataActivity).dismissLoadingDialog()
                                ARouter.getInstance().build("/usercenter/select_bank_activity")
                                    .withString("params_phone", withdrawStatusInfo.mobile)
                                    .withInt("params_money", money)
                                    .navigation()
                            }
                        } else {
                            (requireActivity() as DataActivity).dismissLoadingDialog()
                            // With the flag already set, bank selection opens directly, carrying
                            // the phone and the amount.
                            ARouter.getInstance().build("/usercenter/select_bank_activity")
                                .withString("params_phone", withdrawStatusInfo.mobile)
                                .withInt("params_money", money)
                                .navigation()
                        }

                    }, {
                        (requireActivity() as DataActivity).dismissLoadingDialog()
                    })

                }
            }
        }
    }

}
