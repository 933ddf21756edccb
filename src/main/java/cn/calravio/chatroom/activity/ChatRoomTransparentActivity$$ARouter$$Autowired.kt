/*
 * Copies route extras into a ChatRoomTransparentActivity's autowired fields when ARouter injects
 * it, keeping each field's current value when its extra is absent. A SerializationService is
 * looked up first. Then the three string fields are read from the intent's extras bundle and the
 * six booleans through getBooleanExtra.
 */
package cn.calravio.chatroom.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatRoomTransparentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ChatRoomTransparentActivity
        val bundleExtras = substitute.intent.extras
        // String fields stay unchanged when the intent has no extras bundle; otherwise getString
        // falls back to the field's current value when the key is missing.
        substitute.roomFollowUid = if (null == bundleExtras) substitute.roomFollowUid else bundleExtras.getString(
            "params_room_follow_uid",
            substitute.roomFollowUid
        )
        substitute.roomFollowName = if (null == bundleExtras) substitute.roomFollowName else bundleExtras.getString(
            "params_room_follow_name",
            substitute.roomFollowName
        )
        substitute.roomId = if (null == bundleExtras) substitute.roomId else bundleExtras.getString("params_room_id", substitute.roomId)
        // getBooleanExtra already returns the supplied default when the extras or the key are
        // missing, so the booleans need no bundle null check.
        substitute.reEnter = substitute.intent.getBooleanExtra("params_room_reEnter", substitute.reEnter)
        substitute.isReEnterFloat = substitute.intent.getBooleanExtra("params_room_reEnter_float_w", substitute.isReEnterFloat)
        substitute.float_cbLocMic = substitute.intent.getBooleanExtra("params_room_float_cbLocMic", substitute.float_cbLocMic)
        substitute.clearTask = substitute.intent.getBooleanExtra("params_room_clear_task", substitute.clearTask)
        substitute.autoApplyUp = substitute.intent.getBooleanExtra("params_room_atudo_apply_up", substitute.autoApplyUp)
        substitute.lightStatusBars = substitute.intent.getBooleanExtra("LightStatusBars", substitute.lightStatusBars)
    }
}
