/*
 * Reads the int extra "params_account_statement_type" into the activity's type, keeping the
 * current value when the extra is absent; ARouter's inject call in onCreated runs this.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DiamondAccountStatementActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as DiamondAccountStatementActivity
        substitute.type = substitute.intent.getIntExtra("params_account_statement_type", substitute.type)
    }
}
