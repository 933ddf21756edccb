/*
 * Fills BindBankInfoActivity's phone and money from its launch intent, keeping each field's
 * current value when its extra is missing.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindBankInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindBankInfoActivity
        substitute.phone = substitute.intent.extras?.getString("params_phone", substitute.phone) ?: substitute.phone
        // money must arrive as an int extra; a value stored under another type also falls back to
        // the current value.
        substitute.money = substitute.intent.getIntExtra("params_money", substitute.money)
    }
}
