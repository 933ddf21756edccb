/*
 * Sets MatchingSelecteBuddyArcActivity's hasFindBuudyQuest from the params_find_buddy_request
 * boolean extra of the launching intent; without that extra the field keeps the value it already
 * holds.
 */
package com.galnoto.guoguo.findbuddy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MatchingSelecteBuddyArcActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MatchingSelecteBuddyArcActivity
        substitute.hasFindBuudyQuest = substitute.intent.getBooleanExtra("params_find_buddy_request", substitute.hasFindBuudyQuest)
    }
}
