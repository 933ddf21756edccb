/*
 * Shows the user's bound phone number with its middle digits masked. When asked to change it, the
 * screen confirms through a dialog, then opens the bind-phone route in modify mode and closes
 * itself. The phone is injected by ARouter, so the injection must happen before it is read.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityBindPhoneResultBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmField

@Route(
    path = "/usercenter/bind_phone_result_activity"
)
class BindPhoneResultActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_bind_phone_result) :
    BaseActivity<ModuleUsercenterActivityBindPhoneResultBinding>() {


    @Autowired(name = "params_phone")
    @JvmField
    var phone: String = ""

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        ARouter.getInstance().inject(this)
        getBinding()?.let { binding ->

            binding.llBack.setOnClickListener { finish() }

            // Numbers of 10 characters or fewer are not shown at all, and tvPhone keeps its layout
            // text.
            if (phone.isNotEmpty() && phone.length > 10) {
                val builder = StringBuilder()
                builder.append("已绑定：")
                // Mask the 4th to 7th digits of the phone number
                phone.forEachIndexed { index, c ->
                    if (index in 3..6) {
                        // Indices 3 to 6 become stars, e.g. "13812345678" turns into "138****5678"
                        // after the prefix.
                        builder.append('*')
                    } else {
                        builder.append(c)
                    }
                }
                binding.tvPhone.text = builder.toString()
            }

            binding.tvUpdateBind.setOnClickListener {
                val dialog = CommDialog.newInstance()
                dialog.setListener(
                    getString(R.string.prompt),
                    getString(R.string.module_usercenter_confirm_update_bind_phone),
                    {
                        // The first callback only closes the dialog and leaves this screen open.
                        dialog.dismissAllowingStateLoss()
                    },
                    {
                        // The modify flag and the current phone tell the bind-phone screen that
                        // this is a change, not a first binding.
                        ARouter.getInstance().build("/usercenter/bind_phone_activity")
                            .withBoolean("params_is_modify_bind_phone", true)
                            .withString("params_phone", phone)
                            .navigation()

                        // Finishing here removes the result screen, so pressing back from the
                        // bind-phone screen skips it.
                        finish()
                    }
                )
                // Committing with state loss allowed lets the dialog be added even after the
                // activity state has been saved.
                supportFragmentManager.beginTransaction().add(dialog, "CommDialog")
                    .commitAllowingStateLoss()
            }
        }
    }
}
