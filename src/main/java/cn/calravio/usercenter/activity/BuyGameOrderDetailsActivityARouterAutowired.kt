/*
 * Fills BuyGameOrderDetailsActivity's uid, skillId and source from string extras of its launch
 * intent.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BuyGameOrderDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BuyGameOrderDetailsActivity
        // A missing extras bundle, an absent key and a null value each leave the field unchanged:
        // getString returns the passed default, and the elvis covers the missing bundle.
        substitute.uid = substitute.intent.extras?.getString("params_uid", substitute.uid) ?: substitute.uid
        substitute.skillId = substitute.intent.extras?.getString("params_skill_id", substitute.skillId) ?: substitute.skillId
        substitute.source = substitute.intent.extras?.getString("params_skill_source", substitute.source) ?: substitute.source
    }
}
