package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

/**
 * 删除技能
 *
 * @param params Hash map of <String, Any>
 */
internal class DelSkillRequest(
    private val model: SkillViewModel,
    private val params: HashMap<String, Any?>
) {
    /**
     * Sends the constructor's map itself, so edits made before invoke are included.
     */
    suspend operator fun invoke(): ApiResponse<Any> {
        return model.skillRepo.delSkill(params)
    }
}
