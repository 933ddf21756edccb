/*
 * Shows the skill settings screen. It wires three rows: back closes the screen, help opens the
 * shared web view on the help page, and the greeting-text row opens its own editing screen. Both
 * forward moves go through ARouter paths, so they work only while those route strings match the
 * targets' @Route paths.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillSettingBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/module_usercenter/skill/setting_activity")
class SkillSettingActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_skill_setting,
) : BaseActivity<ModuleUsercenterActivitySkillSettingBinding>() {

    override fun onCreated() {
        statusBarDarkModeSkin()
        setListener()
    }

    private fun setListener() {
        binding?.apply {
            // 返回
            llBack.setOnClickListener { finish() }
            // 帮助
            llHelp.setOnClickListener {
                // The extras keys must match the names the web view reads, as @Autowired names do
                // in this module. The title is fixed text rather than a string resource.
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", H5UrlConfig.MASTER_HELP)
                    .withString("params_web_title", "达人帮助")
                    .navigation()
            }
            // 打招呼文字
           llSayHelloText.setOnClickListener {
               ARouter.getInstance().build("/module_usercenter/skill/say_hello_text_activity")
                   .navigation()
           }
        }
    }
}
