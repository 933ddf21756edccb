/*
 * Copies the two route extras into a BindPhoneActivity when ARouter injects it; each field keeps
 * its current value when its extra is absent.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target type throws ClassCastException.
        val substitute = target as BindPhoneActivity
        // With no extras bundle, phone is left unchanged.
        substitute.phone =
            substitute.intent.extras?.getString("params_phone", substitute.phone) ?: substitute.phone
        substitute.isModifyBindPhone =
            substitute.intent.getBooleanExtra(
                "params_is_modify_bind_phone",
                substitute.isModifyBindPhone
            )
    }
}
