/*
 * Suspends while the model's skillRepo loads first-recharge info; takes no parameters and returns
 * its ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.net.ApiResponse

internal suspend fun skillViewModelFirstRechargeInfoRequest(model: SkillViewModel): ApiResponse<FirstRechargeInfoBean> =
        model.skillRepo.getFirstRechargeInfo()
