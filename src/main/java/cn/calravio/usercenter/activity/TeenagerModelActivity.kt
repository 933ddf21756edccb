/*
 * Shows whether teenager mode is on and starts the flow that changes it. On every resume it reads
 * the stored open flag through MmkvHelper, then sets the heading, the button label and whether the
 * back container is shown. Tapping llBack asks TeenagerMode.manager to begin an operation and
 * routes its id to the password entry screen. If no operation is returned, it shows the expired
 * toast instead. While the mode is open, the back key calls
 * RunningActivityManager.finishAllOutActivity with this class name and then finishes, in place of
 * the default back handling.
 */
package cn.calravio.usercenter.activity

import android.view.KeyEvent
import android.view.View

import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityTeenagerModelBinding
import cn.calravio.usercenter.utils.TeenagerMode

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/usercenter/teenager_model_activity")
class TeenagerModelActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_teenager_model
) : BaseActivity<ModuleUsercenterActivityTeenagerModelBinding>() {

    override fun onCreated() {
        statusBarDarkModeSkin()
        // When binding is null no listeners are attached, so neither button responds.
        binding?.run {
            // This container is hidden while the mode is open (see onResume), so this exit is only
            // reachable when the mode is closed.
            llBackContainer.setOnClickListener {
                finish()
            }
            llBack.setOnClickListener {
                // Both password screens look the operation up again by the id sent under
                // "teenager_mode_operation_id", so the same key must be used there.
                val operation = TeenagerMode.manager.begin()
                if (operation == null) {
                    ToastUtils.show(getString(R.string.module_usercenter_teenager_operation_expired))
                    return@setOnClickListener
                }
                ARouter.getInstance()
                    .build("/usercenter/teenager_model_input_password_activity")
                    .withString("teenager_mode_operation_id", operation.id)
                    .navigation()
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The flag is read on each key press, not cached, so a change made on another screen
        // applies at once.
        val isOpen = MmkvHelper.getBool(Constants.PARAMS_SP_IS_OPEN_TEENAGER_MODEL, false)
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (isOpen) {
                    RunningActivityManager.finishAllOutActivity(TeenagerModelActivity::class.java.name)
                    finish()
                    return true
                }
            }
        }
        // Other keys, and back while the mode is closed, get the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The flag is read again on every resume, so a change stored while another screen was on
        // top shows as soon as this one returns.
        val isOpen = MmkvHelper.getBool(Constants.PARAMS_SP_IS_OPEN_TEENAGER_MODEL, false)
        binding?.run {
            if (isOpen) {
                llBackContainer.visibility = View.GONE
                tvHead.text = getString(R.string.module_usercenter_teenager_model_is_open)
                llBack.text = getString(R.string.module_usercenter_close_teenager_model)
            } else {
                llBackContainer.visibility = View.VISIBLE
                tvHead.text = getString(R.string.module_usercenter_teenager_model_is_closed)
                llBack.text = getString(R.string.module_usercenter_open_teenager_model)
            }
        }
    }
}
