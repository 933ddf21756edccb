/*
 * Fills LoginBySelectAccountActivity's fields from its launch intent, and each int and string
 * field keeps its current value when its extra is missing.
 */
package cn.calravio.login.activity

import cn.calravio.common.core.data.UserInfo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginBySelectAccountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginBySelectAccountActivity
        substitute.type = substitute.intent.getIntExtra("params_get_phone_code_type", substitute.type)
        substitute.phone = substitute.intent.extras?.getString("params_login_phone", substitute.phone) ?: substitute.phone
        substitute.code = substitute.intent.extras?.getString("params_phone_code", substitute.code) ?: substitute.code
        // Unlike the other fields, a missing extra writes null here instead of keeping the old
        // list. The cast checks only for ArrayList because element types are erased, and any other
        // Serializable throws ClassCastException.
        substitute.userInfoDTO = substitute.intent.getSerializableExtra("params_login_userinfo_list") as ArrayList<UserInfo>?
        substitute.utoken = substitute.intent.extras?.getString("params_login_uclod_token", substitute.utoken) ?: substitute.utoken
        // authType changes only when an int is stored under this key.
        substitute.authType = substitute.intent.getIntExtra("params_login_auth_type", substitute.authType)
    }
}
