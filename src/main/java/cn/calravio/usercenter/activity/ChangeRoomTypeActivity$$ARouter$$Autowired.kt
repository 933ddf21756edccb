/*
 * Copies the ROOMID, ROOMNAME, ROOMTYPRE and GAMEID string extras from the launching intent into
 * the matching fields of the ChangeRoomTypeActivity passed to inject.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangeRoomTypeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is called with any other object.
        val substitute = target as ChangeRoomTypeActivity


        substitute.run {
            // A missing key returns the field's current value, and the elvis covers a null extras
            // bundle, so a field is overwritten only when the extra is present.
            this.roomId = intent.extras?.getString("ROOMID", this.roomId)
                ?: this.roomId
            this.roomName = intent.extras?.getString("ROOMNAME", this.roomName)
                ?: this.roomName
            this.roomType = intent.extras?.getString("ROOMTYPRE", this.roomType)
                ?: this.roomType
            this.mGameId = intent.extras?.getString("GAMEID", this.mGameId)
                ?: this.mGameId
        }
    }
}
