/*
 * Copies the four string arguments into RoomChartFragment's fields, keeping each field's current
 * value when its key is absent. It throws if the target is not a RoomChartFragment or its
 * arguments are null.
 */
package com.bralazo.chat.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomChartFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RoomChartFragment
        substitute.uid = substitute.arguments!!.getString("params_uid",substitute.uid)
        substitute.roomId = substitute.arguments!!.getString("roomId",substitute.roomId)
        substitute.conversationId = substitute.arguments!!.getString("params_conversation_id",substitute.conversationId)
        substitute.nickName = substitute.arguments!!.getString("params_nickname",substitute.nickName)
    }
}
