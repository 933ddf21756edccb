/*
 * Fills GiftDetailActivity's two routed fields from the intent that launched it when ARouter
 * injects it. The record is read as a Serializable extra and cast, and the type is read as an int
 * extra whose default is the field's current value, 0.
 */
package cn.calravio.usercenter.activity

import cn.calravio.usercenter.data.GiftGetOrTransferEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 依赖注入辅助类
 * Help Class
 */
class `GiftDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not a GiftDetailActivity.
        val substitute = target as GiftDetailActivity
        substitute.entity =
            substitute.intent.getSerializableExtra("params_gift_get_or_transfer_entity") as GiftGetOrTransferEntity?

        substitute.giftType = substitute.intent.getIntExtra("params_gift_get_or_transfer_type", substitute.giftType)

    }
}
