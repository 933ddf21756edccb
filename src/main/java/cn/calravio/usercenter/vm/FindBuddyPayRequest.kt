/*
 * Suspends while the view model's skillRepo.findBuddyPay gets the given map, then returns that
 * response unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

class FindBuddyPayRequest(private val model: SkillViewModel, private val map: Map<String, Any>) {
    suspend operator fun invoke(): ApiResponse<Any>{
        return model.skillRepo.findBuddyPay(map)
    }

}
