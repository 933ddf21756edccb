package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.SkillMusicUrl

/**
 * 更新技能信息成功处理
 */
fun updateSkillInfoSuccessHandler(success: (SkillMusicUrl?) -> Unit): suspend (SkillMusicUrl) -> Unit = {
    success.invoke(it)
}
