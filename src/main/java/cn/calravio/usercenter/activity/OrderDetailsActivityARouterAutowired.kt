/*
 * Copies the three route extras from OrderDetailsActivity's launch intent into its @Autowired
 * fields; ARouter.inject(this) in onCreated runs it before the first load.
 */
package cn.calravio.usercenter.activity

import cn.calravio.usercenter.data.OrderRecordInoBean

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as OrderDetailsActivity
        substitute.orderRecordInoBean = substitute.intent.getSerializableExtra(
            "params_order_record_ino_bean"
        ) as OrderRecordInoBean?
        substitute.id = if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!
            .getString("params_order_id", substitute.id)
        // showBuudy falls back to its current value, which must be non-null for the assertion; its
        // default true is.
        substitute.showBuudy = substitute.intent.getBooleanExtra(
            "params_order_showBuudy",
            substitute.showBuudy!!
        )
    }
}
