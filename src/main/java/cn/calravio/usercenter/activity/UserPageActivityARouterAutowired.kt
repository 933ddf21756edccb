/*
 * Copies the uid, page source and a boolean flag from the activity's intent extras into a
 * UserPageActivity, keeping each field's current value when its extra is absent.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserPageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a UserPageActivity, otherwise this cast throws.
        val activity = target as UserPageActivity
        // Extras are null-checked first so a missing bundle keeps the default.
        activity.uid = if (activity.intent.extras == null) activity.uid else activity.intent.extras!!.getString("params_uid", activity.uid)
        activity.source = if (activity.intent.extras == null) activity.source else activity.intent.extras!!.getString("params_page_source", activity.source)
        activity.finishShenMiRen = activity.intent.getBooleanExtra("params_page_shenmiren", activity.finishShenMiRen)
    }
}
