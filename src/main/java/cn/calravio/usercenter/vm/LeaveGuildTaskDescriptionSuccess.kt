/*
 * Passes the GuideText from a leave-guild description request to the handler given at
 * construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuideText

class LeaveGuildTaskDescriptionSuccess(private val success: (data: GuideText) -> Unit) {
    operator fun invoke(data: GuideText) {
        success(data)
    }
}
