/*
 * Hands the received GuideTask unchanged to the caller's success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuideTask

/**
 * 获取退出公会任务成功回调
 */
private suspend fun leaveGuildTaskSuccess(
    task: GuideTask,
    success: (GuideTask) -> Unit,
) {
    success.invoke(task)
}
