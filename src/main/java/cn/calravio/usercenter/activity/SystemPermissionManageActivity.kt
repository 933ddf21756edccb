/*
 * Shows whether the app may record audio and sends the user to the system permission settings to
 * change it. onCreated wires the back and settings buttons once, while onResume recomputes the
 * settings button's label.
 */
package cn.calravio.usercenter.activity

import android.Manifest

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.PermissionPageManagement
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySystemPermissionManageBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils

@Route(path = "/usercenter/system_permision_manage_actiivty")
class SystemPermissionManageActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_system_permission_manage
) :  BaseActivity<ModuleUsercenterActivitySystemPermissionManageBinding>() {

    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.apply {
            ivBack.setOnClickListener { finish() }
            // The button opens the settings page whether or not the permission is granted; only
            // its label differs.
            tvSet.setOnClickListener {
                PermissionPageManagement.goToSetting(this@SystemPermissionManageActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The label is chosen on every resume from the RECORD_AUDIO result, so it follows a change
        // made on the settings page.
        binding?.apply {
            tvSet.text = if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                getString(R.string.permission_already_open)
            } else {
                getString(R.string.to_setting)
            }
        }
    }
}
