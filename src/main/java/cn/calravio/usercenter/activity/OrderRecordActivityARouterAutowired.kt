/*
 * Fills OrderRecordActivity's route fields from its launching intent when ARouter.inject is called
 * on it. Each read passes the field's current value as the default, so a missing extra keeps the
 * declared default.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderRecordActivity
        // The int and boolean reads go straight to the intent, which falls back to the default on
        // a missing key.
        substitute.index = substitute.intent.getIntExtra("params_tab_index", substitute.index)
        substitute.isDistribution = substitute.intent.getBooleanExtra("isDistribution", substitute.isDistribution)
        // When the intent has no extras bundle, the elvis operator keeps the field's current
        // value.
        substitute.pageSource = substitute.intent.extras?.getString("params_page_source", substitute.pageSource) ?: substitute.pageSource
        substitute.ordertpye = substitute.intent.extras?.getString("ordertpye", substitute.ordertpye) ?: substitute.ordertpye
    }
}
