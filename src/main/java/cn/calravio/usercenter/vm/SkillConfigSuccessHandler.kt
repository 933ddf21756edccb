/*
 * Hands a loaded SkillConfigBean straight to the success callback, with no processing.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.SkillConfigBean

/**
 * 请求成功逻辑处理
 */
private class SkillConfigSuccessHandler(private val success: (SkillConfigBean) -> Unit) {
    suspend operator fun invoke(bean: SkillConfigBean) {
        success(bean)
    }
}
