/*
 * Sends the given map through the auth view model's repos.switchOp call and returns its
 * ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

internal class SwitchOpRequest(
    private val model: RealNameAuthViewModel,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<Map<String, Any>> = model.repos.switchOp(map)
}
