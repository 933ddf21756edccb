/*
 * Loads the FindBuddy skill status by handing the request map straight to the model's skillRepo,
 * suspending until it returns.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.SkillFindBuudyStatus
import cn.calravio.common.net.ApiResponse

internal suspend fun skillViewModelFindBuddySkillStatusRequest(model: SkillViewModel, map: HashMap<String, Any?>): ApiResponse<SkillFindBuudyStatus> =
        model.skillRepo.getFindBuddySkillStatus(map)
