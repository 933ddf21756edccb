/*
 * Passes the params map straight to skillRepo.updateOrderCfg and returns its ApiResponse.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

/**
 * 修改接单配置
 */
suspend fun SkillViewModel.updateOrderCfgRequest(params: HashMap<String, Any?>): ApiResponse<Any?> {
    return skillRepo.updateOrderCfg(params)
}
