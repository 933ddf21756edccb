/*
 * Queries item status through the model's skillRepo, passing params on untouched and returning its
 * ApiResponse<SkillItemStatus>.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.SkillItemStatus

internal suspend fun skillViewModelItemsStatusRequest(model: SkillViewModel, params: HashMap<String, Any?>): ApiResponse<SkillItemStatus> =
        model.skillRepo.getItemsStatus(params)
