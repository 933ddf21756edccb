/*
 * Shows the signed-in user's phone, WeChat, password and real-name verification status, and routes
 * taps to the matching screens. Each onResume calls loadData. loadData asks RealNameAuthViewModel
 * for account info and auth status, then writes the results into the binding and into mPhone,
 * m_IDCard and m_realName. The click handlers in OnViewClickListener are bound through data
 * binding and read those fields and the shown label texts to pick a destination. Their choice
 * therefore depends on the latest loadData callbacks having arrived.
 */
package cn.calravio.usercenter.activity

import android.view.View
import cn.calravio.common.base.Base64Util
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.BR
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityAccountAndSecurityBinding
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.text.Charsets
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/account_and_security_activity")
class AccountAndSecurityActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_account_and_security) :
    BaseActivity<ModuleUsercenterActivityAccountAndSecurityBinding>() {

    private val viewmodel by viewModel<RealNameAuthViewModel>()
    /**
     * Holds the decoded phone number; it stays empty until account info arrives, so a tap before
     * then opens the bind screen.
     */
    private var mPhone: String = ""
    var m_realName: String = ""
    var m_IDCard: String = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return super.getDataBindingConfig().apply {
            // Exposes the click handler to the layout under BR.onViewClick, where layout
            // expressions call its methods by name.
            addBindingParam(
                BR.onViewClick,
                OnViewClickListener()
            )
        }
    }

    /**
     * 绑定点击事件
     */
    inner class OnViewClickListener {


        /**
         * 处理手机
         */
        fun toBindPhone() {
            // An empty phone means none is bound, so the bind screen opens; otherwise the result
            // screen opens with the current number.
            if (mPhone.isEmpty()) {
                ARouter.getInstance().build("/usercenter/bind_phone_activity")
                    .withString("params_phone", mPhone).navigation()
            } else {
                ARouter.getInstance().build("/usercenter/bind_phone_result_activity")
                    .withString("params_phone", mPhone).navigation()
            }
        }

        /**
         * 实名认证
         */
        fun toRealNameAuthentication() {
            //已实名认证，跳转到认证结果页面
            if (binding?.realNameText?.text?.toString() == getString(R.string.module_usercenter_already_auth))
                // The branch goes by the label text set in isRealNameAuth, so before that callback
                // runs the layout's initial text decides, and the ID card and name passed are
                // empty.
                ARouter.getInstance().build("/usercenter/account_and_securityshow_activity")
                    .withString("toidcard", m_IDCard)
                    .withString("toname", m_realName).navigation()
            else {//未实名认证，到实名认证页面
                ARouter.getInstance().build("/usercenter/real_name_ali_authentication_activity")
                    .navigation()
            }
        }

        /**
         * 设置密码
         */
        fun toSettingPwd() {
            // loadData puts the unbind text in this label when no phone is bound, and the label
            // may be empty before data loads; in both cases only a toast is shown.
            if (binding?.phoneText?.text?.toString()
                    .isNullOrEmpty() || binding?.phoneText?.text?.toString() == getString(R.string.unbind)
            ) {
                ToastUtils.show(getString(R.string.unbind_phone))
            } else {
                ARouter.getInstance().build("/login/login_by_phone_pwd_activity")
                    .withString("params_phone", mPhone)
                    .withInt("params_set_pwd_type", 3)
                    .navigation()
            }
        }
    }

    private fun loadData() {
        viewmodel.getAccountInfo({ newsBean ->
            val bean = newsBean.accountInfo
            bean?.let {
                // The phone arrives Base64-encoded and is decoded as UTF-8 bytes.
                mPhone = String(Base64Util.decode(bean.phone), Charsets.UTF_8)
                if (mPhone.isEmpty()) {
                    binding?.phoneText?.text = getString(R.string.unbind)
                } else if (mPhone.length > 10) {
                    var item = ""
                    for (i in mPhone.indices) {
                        item = if (i in 3..6) {
                            "$item*"
                        } else {
                            "$item${mPhone[i]}"
                        }
                    }
                    binding?.phoneText?.text = item
                } else {
                    binding?.phoneText?.text = mPhone
                }
                // Any non-null wx value counts as bound.
                if (bean.wx != null) {
                    binding?.wxText?.text = getString(R.string.binded)
                } else {
                    binding?.wxText?.text = getString(R.string.unbind)
                }
                // Comparing with true makes a null password flag count as not set, which also
                // shows the red dot.
                if (bean.password == true) {
                    binding?.pwdStatusText?.text = getString(R.string.already_set)
                    binding?.redDot?.visibility = View.GONE
                } else {
                    binding?.pwdStatusText?.text = getString(R.string.not_setting)
                    binding?.redDot?.visibility = View.VISIBLE
                }
            }
        }, { errMsg ->
            ToastUtils.show(errMsg.errorMessage)
        })
        // The error callback is empty, so a failed request leaves realNameText as it was.
        viewmodel.isRealNameAuth({ isRealName ->
            val name = isRealName.isAuth
            if (name) {
                // If these values are null, toString yields the text "null", which is then passed
                // on by toRealNameAuthentication.
                m_IDCard = isRealName.IDCard.toString()
                m_realName = isRealName.realName.toString()
                binding?.realNameText?.text = getString(R.string.module_usercenter_already_auth)

            } else {
                binding?.realNameText?.text = getString(R.string.module_usercenter_no_auth)
            }
        }) {
        }
    }

    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.apply {
            backLayout.setOnClickListener {
                finish()
            }
            logoutDeleteLayout.setOnClickListener {
                ARouter.getInstance().build("/usercenter/module_usercneter_del_account_explain_activity")
                    .navigation()
            }
            // The account id comes from locally stored user info and is set once at creation,
            // unlike the fields refreshed in loadData.
            val user = UserUtils.getUserInfo()
            accountText.text = user.uid
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes changes made on the bind, verification or password
        // screens show up on return.
        loadData()
    }


}
