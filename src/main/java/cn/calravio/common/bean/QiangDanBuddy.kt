/*
 * Serializable record of a user with optional voice clip, skill and text, plus mutable isLoading
 * and play status (0 playing, 1 paused).
 */
package cn.calravio.common.bean

import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.UserInfo
import java.io.Serializable

data class QiangDanBuddy(
        var voice: String? = null,
        var voiceDuration: Int? = 0,
        var skill: SkillInfoBean? = null,
        var text: String? = null,
        var buddy: UserInfo? = null,
        var isLoading : Boolean = false,
        var voicePlayStatus : Int = 0  //0播放1暂停
) : Serializable
