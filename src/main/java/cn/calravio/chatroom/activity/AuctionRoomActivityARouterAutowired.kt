/*
 * Copies launch parameters from the intent into an AuctionRoomActivity's fields when inject is
 * called with that activity. Each read falls back to the field's current value when its key is
 * missing, except the InRoomInfo parcelable read.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.InRoomInfo
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 这是拍卖房间的参数注入层，负责把路由跳转携带的房间参数恢复成页面对象。
 * 把 params_room_id、进房信息、麦位状态这些入参填充到 Activity 字段。
 */
class `AuctionRoomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * 把路由入参注入到页面字段。
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        // The cast throws ClassCastException for a null target or any other target type.
        val activity = target as AuctionRoomActivity
        val extras = activity.intent.extras
        // String values come from the extras Bundle, which is null when the intent carries no
        // extras. In that case roomId keeps its current value.
        activity.roomId = if (extras == null) activity.roomId else extras.getString("params_room_id", activity.roomId)
        // This read has no default, so a missing key sets inRoomInfo to null and replaces any
        // existing value.
        activity.inRoomInfo = activity.intent.getParcelableExtra<InRoomInfo>("params_room_enter")
        // For the boolean reads, a missing key leaves each field at its current value.
        activity.isReEnterFloat = activity.intent.getBooleanExtra("params_room_reEnter_float_w", activity.isReEnterFloat)
        activity.bottomMicStatus = activity.intent.getBooleanExtra("params_room_float_cbLocMic", activity.bottomMicStatus)
        activity.isOldAtMic = activity.intent.getBooleanExtra("params_room_isOldAtMic", activity.isOldAtMic)
        activity.personalRoom = activity.intent.getBooleanExtra("params_room_personal_room", activity.personalRoom)
        val extras1 = activity.intent.extras
        // The extras are read again here, with the same null fallback as roomId.
        activity.roomFollowUid = if (extras1 == null) activity.roomFollowUid else extras1.getString("params_room_follow_uid", activity.roomFollowUid)
    }

}
