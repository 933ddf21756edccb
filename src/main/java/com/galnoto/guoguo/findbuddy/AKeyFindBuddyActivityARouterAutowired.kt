/*
 * Fills AKeyFindBuddyActivity's mType from the params_skill_type string extra of the launching
 * intent; with no extras, or no non-null value under that key, mType keeps its current value.
 */
package com.galnoto.guoguo.findbuddy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AKeyFindBuddyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AKeyFindBuddyActivity
        substitute.mType = substitute.intent.extras?.getString("params_skill_type", substitute.mType) ?: substitute.mType
    }
}
