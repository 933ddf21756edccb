/*
 * Copies launch Intent extras into the fields of a DistributionOrdersRoomActivityV2 when inject is
 * called with that activity. Each String and Boolean field passes its current value as the
 * default, so it stays unchanged when its key is absent. inRoomInfo has no default.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.InRoomInfo
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DistributionOrdersRoomActivityV2$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other type, before any field
        // is touched.
        val substitute = target as DistributionOrdersRoomActivityV2
        // The String extras are read from the extras Bundle, which can be null. A null Bundle
        // keeps the existing roomId (and roomFollowUid below) instead of dereferencing null.
        substitute.roomId = if (substitute.getIntent().getExtras() == null)
                substitute.roomId else substitute.getIntent().getExtras()!!.getString("params_room_id", substitute.roomId)
        // getParcelableExtra returns null when the key is absent, so a missing extra clears
        // inRoomInfo rather than keeping its earlier value.
        substitute.inRoomInfo = substitute.getIntent().getParcelableExtra<InRoomInfo>("params_room_enter")
        substitute.isReEnterFloat = substitute.getIntent().getBooleanExtra("params_room_reEnter_float_w", substitute.isReEnterFloat)
        substitute.bottomMicStatus = substitute.getIntent().getBooleanExtra("params_room_float_cbLocMic", substitute.bottomMicStatus)
        substitute.isOldAtMic = substitute.getIntent().getBooleanExtra("params_room_isOldAtMic", substitute.isOldAtMic)
        substitute.personalRoom = substitute.getIntent().getBooleanExtra("params_room_personal_room", substitute.personalRoom)
        substitute.autoApplyUp = substitute.getIntent().getBooleanExtra("params_room_atudo_apply_up", substitute.autoApplyUp)
        substitute.roomFollowUid = if (substitute.getIntent().getExtras() == null)
                substitute.roomFollowUid else substitute.getIntent().getExtras()!!.getString("params_room_follow_uid", substitute.roomFollowUid)
    }
}
