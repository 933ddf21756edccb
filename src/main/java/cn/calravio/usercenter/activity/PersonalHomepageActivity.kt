/*
 * Personal homepage screen. onCreated applies the dark status-bar style and then injects the route
 * extra "params_uid" into uid through ARouter.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityPersonalHomepageBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmField

/**
 * 个人主页
 */
@Route(path = "/usercenter/personal_homepage_activity")
class PersonalHomepageActivity(override var mLayoutId : Int = R.layout.module_usercenter_activity_personal_homepage) : BaseActivity<ModuleUsercenterActivityPersonalHomepageBinding>(){

    /**
     * Stays an empty string when the launching intent carries no "params_uid".
     */
    @JvmField
    @Autowired( name = "params_uid")
    var uid = ""

    override fun onCreated() {
        statusBarDarkMode(this)

        ARouter.getInstance().inject(this)
    }
}
