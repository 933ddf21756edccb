package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 更新技能信息失败处理
 */
fun updateSkillInfoErrorHandler(error: (ApiException) -> Unit): suspend (ApiException) -> Unit = {
    error.invoke(it)
}
