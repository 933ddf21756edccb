/*
 * Sets EditCommonTextActivity.type from an int extra of its launch intent, keeping the declared
 * value when the extra is absent.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditCommonTextActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditCommonTextActivity
        // getIntExtra also returns the default when the key holds a non-int value.
        substitute.type = substitute.intent.getIntExtra("params_type", substitute.type)
    }
}
