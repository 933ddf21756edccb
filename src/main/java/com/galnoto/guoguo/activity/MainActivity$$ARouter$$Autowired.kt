/*
 * Fills MainActivity's pushNextras and enterOrdeRoom fields from its launch Intent extras when
 * ARouter injection runs. inject casts target to MainActivity, so any other type throws
 * ClassCastException.
 */
package com.galnoto.guoguo.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MainActivity
        // The current field value is the fallback both when extras is null and when the key is
        // missing, so an absent extra leaves pushNextras unchanged.
        substitute.pushNextras =
            substitute.intent.extras?.getString("params_push_nextras", substitute.pushNextras)
                ?: substitute.pushNextras
        // getBooleanExtra takes the current value as its default, so a missing key keeps
        // enterOrdeRoom as it was.
        substitute.enterOrdeRoom =
            substitute.intent.getBooleanExtra("params_randm_order_rrom", substitute.enterOrdeRoom)
    }
}
