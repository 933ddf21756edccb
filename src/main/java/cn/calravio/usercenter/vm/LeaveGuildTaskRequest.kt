/*
 * Asks the view model's rep for the leave-guild task, with no arguments, and returns its response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GuideTask

/**
 * 获取退出公会任务接口
 */
private suspend fun leaveGuildTaskRequest(
    model: GuildViewModel,
): ApiResponse<GuideTask> {
  return model.rep.getLeaveGuildTask()
}
