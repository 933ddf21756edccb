/*
 * Copies launch extras from a GameRoomActivity's intent into its fields when ARouter injects the
 * activity. Each field except inRoomInfo passes its current value as the default, so a missing key
 * leaves that field unchanged.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.InRoomInfo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GameRoomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is not a GameRoomActivity.
        val substitute = target as GameRoomActivity

        // The null check on extras is needed because the String overload is read from the Bundle
        // directly, unlike the Intent getters below, which already return the default when there
        // are no extras.
        substitute.roomId = if (substitute.intent.extras == null) substitute.roomId else substitute.intent.extras!!.getString("params_room_id", substitute.roomId)
        // There is no default here, so an absent key sets inRoomInfo to null and overwrites any
        // earlier value.
        substitute.inRoomInfo = substitute.intent.getParcelableExtra<InRoomInfo>("params_room_enter")
        substitute.isReEnterFloat = substitute.intent.getBooleanExtra("params_room_reEnter_float_w", substitute.isReEnterFloat)
        substitute.bottomMicStatus = substitute.intent.getBooleanExtra("params_room_float_cbLocMic", substitute.bottomMicStatus)
        substitute.isOldAtMic = substitute.intent.getBooleanExtra("params_room_isOldAtMic", substitute.isOldAtMic)
        substitute.isRoomModeSwitchRequested = substitute.intent.getBooleanExtra(
            "params_room_mode_switch",
            substitute.isRoomModeSwitchRequested
        )
        substitute.roomModeSwitchGeneration = substitute.intent.getLongExtra(
            "params_room_mode_switch_generation",
            substitute.roomModeSwitchGeneration
        )
        substitute.personalRoom = substitute.intent.getBooleanExtra("params_room_personal_room", substitute.personalRoom)
        substitute.autoApplyUp = substitute.intent.getBooleanExtra("params_room_atudo_apply_up", substitute.autoApplyUp)
        substitute.roomFollowUid = if (substitute.intent.extras == null) substitute.roomFollowUid else substitute.intent.extras!!.getString("params_room_follow_uid", substitute.roomFollowUid)
    }
}
