/*
 * Fills SayHelloEditActivity's text, image URL and used flag from its launch intent, leaving any
 * field whose extra is missing at its current value.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SayHelloEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SayHelloEditActivity
        substitute.text = substitute.intent.extras?.getString("params_sayhello_text", substitute.text) ?: substitute.text
        substitute.imageUrl = substitute.intent.extras?.getString("params_sayhello_image_url", substitute.imageUrl) ?: substitute.imageUrl
        // isUse changes only when a boolean is stored under this key; a missing key or a value of
        // another type returns the current value.
        substitute.isUse = substitute.intent.getBooleanExtra("params_sayhello_is_used", substitute.isUse)
    }
}
