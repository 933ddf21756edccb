/*
 * Returns a suspend lambda that calls model.skillRepo.getBuddyInfo(uid); no request is made until
 * the lambda is invoked.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.net.ApiResponse

internal fun skillViewModelGetBudyyInfoFetch(
    model: SkillViewModel,
    uid: String
): suspend () -> ApiResponse<MasterInfoBeanTO> = { model.skillRepo.getBuddyInfo(uid) }
