/*
 * Copies url, title, scene and protocolStatus into a CommonWebViewActivity from the extras of the
 * intent that started it, through ARouter's ISyringe injection hook.
 */
package cn.calravio.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommonWebViewActivity
        // getString with a default returns that default when the key is absent, and the elvis
        // covers a null extras bundle, so either way the field keeps its current value.
        substitute.url = substitute.intent.extras?.getString("params_webview_url", substitute.url) ?: substitute.url
        substitute.title = substitute.intent.extras?.getString("params_web_title", substitute.title) ?: substitute.title
        substitute.scene = substitute.intent.extras?.getString("params_webview_signprotocol_scene", substitute.scene) ?: substitute.scene
        // getIntExtra reads the intent directly, so it needs no extras null check, and a missing
        // key leaves protocolStatus unchanged.
        substitute.protocolStatus = substitute.intent.getIntExtra("params_webview_signprotocol", substitute.protocolStatus)
    }
}
