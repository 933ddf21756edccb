/*
 * Fills ImagePreviewActivity's route fields from its launch Intent: the single URL, the URL list
 * and the start position.
 */
package cn.calravio.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImagePreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ImagePreviewActivity
        substitute.imgUrl = if (null == substitute.intent.extras) substitute.imgUrl else substitute.intent.extras!!
            .getString("params_image_preview_url", substitute.imgUrl)

        // A missing list extra gives null, which the activity turns into an empty list; a missing
        // position keeps the field's value, which is 0 by default.
        substitute.imgUrlList = substitute.intent.getSerializableExtra("params_image_preview_url_list") as java.util.ArrayList<String>?
        substitute.position = substitute.intent.getIntExtra("params_image_preview_position", substitute.position)
    }
}
