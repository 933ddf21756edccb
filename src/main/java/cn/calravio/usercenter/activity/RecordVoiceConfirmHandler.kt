/*
 * Takes a confirmed recording and passes it to voiceUpload with the duration in whole seconds. An
 * empty path is ignored.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.core.data.SoundBean

internal class RecordVoiceConfirmHandler(
    private val activity: UserInfoEditActivity
) : (String, Int?) -> Unit {
    override fun invoke(path: String, duration: Int?) {
        if (path.isNotEmpty()) {
            val soundBeans = mutableListOf<SoundBean>()
            soundBeans.add(SoundBean(path, (duration ?: 0) / 1000))
            // Integer division drops the remainder: 5600 becomes 5, and a null duration becomes 0.
            activity.voiceUpload(path, (duration ?: 0) / 1000)
        }
    }
}
