package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.ApiResponse

/**
 * 获取首充信息
 */
internal class FetchFirstRechargeInfoRequest(
    private val model: SkillViewModel
) {
    /**
     * Takes no parameters; each invoke makes a new call on the repository.
     */
    suspend operator fun invoke(): ApiResponse<FirstRechargeEntity> {
        return model.skillRepo.fetchFirstRechargeInfo()
    }
}
