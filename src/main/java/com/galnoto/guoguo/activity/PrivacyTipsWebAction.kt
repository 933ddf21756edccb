/*
 * A stateless singleton callback that reads the privacy URL and title from AppSwitchConfig at
 * click time and routes to the shared WebView page.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.core.config.AppSwitchConfig
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 隐私提示对话框中打开隐私政策网页的回调：跳转通用 WebView 页，标题缺省为“更新提示”。
 */
internal object PrivacyTipsWebAction : Function0<Unit> {
    override fun invoke() {
        // If appContent or common is null, the URL extra is null while the title falls back to the
        // default.
        ARouter.getInstance().build("/common/common_webview_activity")
            .withString(
                "params_webview_url",
                AppSwitchConfig.appContent?.common?.privacyUrl
            )
            .withString(
                "params_web_title",
                AppSwitchConfig.appContent?.common?.privacyTitle ?: "更新提示"
            )
            .navigation()
    }
}
