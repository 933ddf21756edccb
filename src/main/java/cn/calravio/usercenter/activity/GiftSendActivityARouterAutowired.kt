/*
 * Fills GiftSendActivity's uid, avatarUrl and nickName from the intent extras under their route
 * keys when ARouter injects the activity. Each field keeps its current value if the intent has no
 * extras or the key is missing.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GiftSendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any object other than a GiftSendActivity makes this cast throw.
        val substitute: GiftSendActivity = `object` as GiftSendActivity
        // Bundle.getString with a default returns that default when the key is absent or maps to
        // null, so the field is left unchanged.
        substitute.uid =
            if (substitute.intent.extras == null)
                substitute.uid
            else
                substitute.intent.extras!!.getString(
                    "params_uid", substitute.uid
                )
        substitute.avatarUrl =
            if (substitute.intent.extras == null)
                substitute.avatarUrl
            else
                substitute.intent.extras!!.getString(
                    "params_user_avatar_url",
                    substitute.avatarUrl
                )
        substitute.nickName =
            if (substitute.intent.extras == null)
                substitute.nickName
            else
                substitute.intent.extras!!.getString(
                    "params_nickname",
                    substitute.nickName
                )
    }
}
