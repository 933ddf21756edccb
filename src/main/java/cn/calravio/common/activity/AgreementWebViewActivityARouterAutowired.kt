/*
 * Copies the params_webview_url and params_web_title intent extras into the url and title fields
 * of AgreementWebViewActivity when ARouter's inject is called.
 */
package cn.calravio.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AgreementWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AgreementWebViewActivity
        // If the extras are absent or the key is missing, the field keeps its current value.
        substitute.url = substitute.intent.extras?.getString("params_webview_url", substitute.url) ?: substitute.url
        substitute.title = substitute.intent.extras?.getString("params_web_title", substitute.title) ?: substitute.title
    }
}
