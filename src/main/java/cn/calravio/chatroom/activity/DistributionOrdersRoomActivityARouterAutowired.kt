/*
 * Copies launch extras into DistributionOrdersRoomActivity's fields when inject is called with
 * that activity. Each field passes its current value as the default, so a missing extra leaves it
 * unchanged. Only inRoomInfo is overwritten outright, and it becomes null when its extra is
 * absent.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.InRoomInfo
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills DistributionOrdersRoomActivity's routed fields from its intent extras. */
class `DistributionOrdersRoomActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(`object`: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// The argument is cast directly, so passing anything other than
		// DistributionOrdersRoomActivity throws ClassCastException.
		val substitute = `object` as DistributionOrdersRoomActivity
		// Strings are read through extras, and the null-safe chain falls back to the current value
		// when the intent has no bundle.
		substitute.roomId = substitute.intent.extras?.getString("params_room_id", substitute.roomId) ?:
				substitute.roomId
		substitute.inRoomInfo = substitute.intent.getParcelableExtra<InRoomInfo>("params_room_enter")
		substitute.isReEnterFloat = substitute.intent.getBooleanExtra("params_room_reEnter_float_w",
				substitute.isReEnterFloat)
		substitute.bottomMicStatus = substitute.intent.getBooleanExtra("params_room_float_cbLocMic",
				substitute.bottomMicStatus)
		substitute.isOldAtMic = substitute.intent.getBooleanExtra("params_room_isOldAtMic",
				substitute.isOldAtMic)
		substitute.personalRoom = substitute.intent.getBooleanExtra("params_room_personal_room",
				substitute.personalRoom)
		substitute.autoApplyUp = substitute.intent.getBooleanExtra("params_room_atudo_apply_up",
				substitute.autoApplyUp)
		substitute.roomFollowUid = substitute.intent.extras
				?.getString("params_room_follow_uid", substitute.roomFollowUid)
				?: substitute.roomFollowUid
	}
}
