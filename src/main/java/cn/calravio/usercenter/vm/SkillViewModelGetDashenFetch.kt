/*
 * Returns a suspend lambda that calls model.skillRepo.getDashen(params); the map itself is
 * captured, so changes made to it before invocation are seen.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DaShenBeanDTO
import cn.calravio.common.net.ApiResponse

internal fun skillViewModelGetDashenFetch(
    model: SkillViewModel,
    params: HashMap<String, Any>
): suspend () -> ApiResponse<DaShenBeanDTO> = { model.skillRepo.getDashen(params) }
