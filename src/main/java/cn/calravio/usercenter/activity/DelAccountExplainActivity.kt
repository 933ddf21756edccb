/*
 * Walks the user through the checks that come before account deletion, then routes to the
 * verification-code screen. Config text fills the explanation. A checkbox gates the button, and an
 * agreement page can also set it through an EventBus event. The button chains view-model checks: a
 * user id is present, there is no guild, the diamond and points balances are both under 10, and
 * there is no pending sensitive action. Each failed check shows a toast or a dialog whose action
 * posts a customer-service event instead of navigating.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.event.AgreementWebViewEvent
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.value
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityDelAccountExplainBinding
import cn.calravio.usercenter.event.GoContactCustomerServceEvent
import cn.calravio.usercenter.vm.UserPageViewModel
import cn.calravio.usercenter.vm.UserViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/module_usercneter_del_account_explain_activity")
class DelAccountExplainActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_del_account_explain) :
    BaseActivity<ModuleUsercenterActivityDelAccountExplainBinding>() {
    private val viewModel: UserPageViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        // Registration must come before the agreement page can reply, otherwise onEvent never
        // fires; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    // 初始化view
    private fun initView() {
        binding?.apply {
            // Missing config at any level falls back to an empty string, and the emptiness checks
            // below then keep the text already set in the layout.
            var deleteConditions: CharSequence = AppSwitchConfig.appContent?.userCenter?.deleteConditions ?: ""
            var deleteConsequence: CharSequence = AppSwitchConfig.appContent?.userCenter?.deleteConsequence ?: ""

            if (deleteConditions.isNotEmpty()) {
                tvDeleteConditions.text = deleteConditions
            }
            if (deleteConsequence.isNotEmpty()) {
                tvDeleteConsequence.text = deleteConsequence
            }
        }
    }

    /** 初始化设置监听 */
    private fun setListener() {
        binding?.llBack?.setOnClickListener {
            finish()
        }
        // The button is enabled only while the agreement box is checked, including when onEvent
        // sets the box programmatically.
        binding?.checkBoxAgreement?.setOnCheckedChangeListener { _, isChecked ->
            binding?.btn?.isEnabled = isChecked
        }
        binding?.tvUserAgreement?.setOnClickListener {
            ARouter.getInstance().build("/common/common_agreement_webview_activity")
                .withString("params_webview_url", H5UrlConfig.DEL_ACCOUNT)
                .withString("params_web_title", getString(R.string.module_usercenter_del_account_agreement))
                .navigation()
        }

        binding?.btn?.setOnClickListener {
            // An empty uid stops the flow here, before any view-model call is made.
            if (UserUtils.getUserInfo().uid.isEmpty()) {
                ToastUtils.show("您未绑定手机号")
                return@setOnClickListener
            }
            viewModel.getMyGuild(uid = UserUtils.getUserInfo().uid,
                {
                    // Only an empty-string id counts as having no guild; a null guildId or null id
                    // also takes this branch and blocks deletion.
                    if (it.guildId?.id != "") { //非空为有家族
                        ToastUtils.show("请先退出公会再注销账号")
                    } else { //无家族
                        // 获取账户钻石余额
                        showLoading()
                        // The loading dialog shown above is dismissed either here or inside
                        // getSensitiveAction, which dismisses it on both of its outcomes. The
                        // error path therefore relies on that call to clear it.
                        userViewModel.getDiamondBalance(success = {
                            dismissLoadingDialog()
                            if (it.diamonds.value()<10&&it.integral.value()<10){
                                getSensitiveAction()
                            }else{
                                var dialog = CommDialog()
                                dialog.setListener(
                                    getString(R.string.cancellation_condition),
                                    "1、账户钻石，积分余额<10",
                                    { EventBus.getDefault().post(GoContactCustomerServceEvent()) },
                                    {},
                                    cancelText = "联系客服",
                                    affirmText = "我知道了"
                                )
                                dialog.showDialog(supportFragmentManager, "alert")
                            }

                        }, error = {
                            getSensitiveAction()
                        })
                    }
                },
                {
                    // 获取账户钻石余额
                    showLoading()
                    // The second callback given to getMyGuild repeats the balance check without
                    // the guild test, so this path can still reach getSensitiveAction.
                    userViewModel.getDiamondBalance(success = {
                        dismissLoadingDialog()
                        if (it.diamonds.value()<10&&it.integral.value()<10){
                            getSensitiveAction()
                        }else{
                            var dialog = CommDialog()
                            dialog.setListener(
                                getString(R.string.cancellation_condition),
                                "1、账户钻石，积分余额<10",
                                { EventBus.getDefault().post(GoContactCustomerServceEvent()) },
                                {},
                                cancelText = "联系客服",
                                affirmText = "我知道了"
                            )
                            dialog.showDialog(supportFragmentManager, "alert")
                        }

                    }, error = {
                        getSensitiveAction()
                    })
                })
        }

    }

    /** 获取敏感操作 */
    private fun getSensitiveAction() {
        userViewModel.getSensitiveAction(success = {
            dismissLoadingDialog()
            if (it.action.isNullOrEmpty()) {
                ARouter.getInstance().build("/usercenter/del_account_send_code_activity").navigation()
            } else {
                var dialog = CommDialog()
                dialog.setListener(
                    getString(R.string.friendly_prompt),
                    "${it.text}",
                    { EventBus.getDefault().post(GoContactCustomerServceEvent()) },
                    {},
                    cancelText = "联系客服",
                    affirmText = "我知道了"
                )
                dialog.showDialog(supportFragmentManager, "alert")
            }
        }, error = {
            dismissLoadingDialog()
            ARouter.getInstance().build("/usercenter/del_account_send_code_activity").navigation()
        })
    }

    /** 接收协议事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: AgreementWebViewEvent) {
        // This is delivered on the main thread, so it can touch the view directly. Setting
        // isChecked fires the checkbox listener, which also updates the button.
        binding?.checkBoxAgreement?.isChecked = data.isAgree
    }
}
