/*
 * Suspends while the view model's skillRepo.findBuddySkillServiceClose gets the stored params,
 * whose values may be null, and returns its response unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

class FindBuddySkillServiceCloseRequest(
    private val model: SkillViewModel,
    private val params: HashMap<String, Any?>
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return model.skillRepo.findBuddySkillServiceClose(params)
    }

}
