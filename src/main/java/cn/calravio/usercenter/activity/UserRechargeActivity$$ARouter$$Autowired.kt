/*
 * Reads the two tab and price extras from the launching intent into a UserRechargeActivity when
 * ARouter injects it. A field keeps its current value when its extra is missing.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserRechargeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any object other than a
        // UserRechargeActivity.
        val substitute = target as UserRechargeActivity

        // A missing extra falls back to the field itself, so 0 stays in place.
        substitute.currentIndex = substitute.intent.getIntExtra("params_tab_index", substitute.currentIndex)
        substitute.firstRechargePrice = substitute.intent.getIntExtra("params_first_recharge_price", substitute.firstRechargePrice)
    }
}
