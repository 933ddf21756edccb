/*
 * Forwards a GuideTask result to the success callback given at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuideTask

class ActivateTaskSuccess(private val success: (GuideTask) -> Unit) {
    operator fun invoke(data: GuideTask) = success(data)
}
