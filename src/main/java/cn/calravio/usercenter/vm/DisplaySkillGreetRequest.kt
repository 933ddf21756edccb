package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

/**
 * 显示技能招呼
 *
 * @param params Hash map of <String, Any>
 */
internal class DisplaySkillGreetRequest(
    private val model: SkillViewModel,
    private val params: HashMap<String, Any?>
) {
    /**
     * Uses the same map reference each time, so every invoke sends its current contents.
     */
    suspend operator fun invoke(): ApiResponse<Any> {
        return model.skillRepo.displaySkillGreet(params)
    }
}
