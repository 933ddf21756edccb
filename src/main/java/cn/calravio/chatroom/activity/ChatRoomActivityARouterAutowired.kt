/*
 * Copies launch extras from a ChatRoomActivity's intent into its fields, following ARouter's
 * ISyringe injector contract. inject casts the target, then reads each extra by its key. Each read
 * uses the field's current value as the default, so a missing extra leaves that field unchanged.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.InRoomInfo
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatRoomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other target type is passed in.
        val activity = target as ChatRoomActivity
        // String extras are read through the extras Bundle because only Bundle.getString takes a
        // default; with no extras at all, the field keeps its value.
        activity.roomId = if (activity.intent.extras == null) {
            activity.roomId
        } else {
            activity.intent.extras!!.getString("params_room_id", activity.roomId)
        }
        // Unlike the other fields, inRoomInfo has no fallback, so a missing extra sets it to null.
        activity.inRoomInfo = activity.intent.getParcelableExtra<InRoomInfo>("params_room_enter")
        activity.isReEnterFloat = activity.intent.getBooleanExtra("params_room_reEnter_float_w", activity.isReEnterFloat)
        activity.bottomMicStatus = activity.intent.getBooleanExtra("params_room_float_cbLocMic", activity.bottomMicStatus)
        activity.isOldAtMic = activity.intent.getBooleanExtra("params_room_isOldAtMic", activity.isOldAtMic)
        activity.isRoomModeSwitchRequested = activity.intent.getBooleanExtra("params_room_mode_switch", activity.isRoomModeSwitchRequested)
        // The generation is read as a long and, like the boolean flags, falls back to the current
        // value.
        activity.roomModeSwitchGeneration = activity.intent.getLongExtra("params_room_mode_switch_generation", activity.roomModeSwitchGeneration)
        activity.personalRoom = activity.intent.getBooleanExtra("params_room_personal_room", activity.personalRoom)
        activity.isEncounteRoom = activity.intent.getBooleanExtra("params_room_encount_room", activity.isEncounteRoom)
        activity.roomFollowUid = if (activity.intent.extras == null) {
            activity.roomFollowUid
        } else {
            activity.intent.extras!!.getString("params_room_follow_uid", activity.roomFollowUid)
        }
    }
}
