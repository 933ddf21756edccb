/*
 * Copies the two route parameters from the activity's Intent extras into its uid and roomId fields
 * when ARouter injects it.
 */
package cn.calravio.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonReportViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommonReportViewActivity
        // With no extras, or no string under the key, each field keeps its current value, which
        // starts as an empty string.
        substitute.uid = if (null == substitute.intent.extras) substitute.uid else substitute.intent.extras!!
            .getString("params_uid", substitute.uid)
        substitute.roomId = if (null == substitute.intent.extras) substitute.roomId else substitute.intent.extras!!
            .getString("params_room_id", substitute.roomId)
    }
}
