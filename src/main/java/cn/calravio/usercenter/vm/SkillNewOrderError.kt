/*
 * Extension functions on SkillViewModel pass a parameter map to the matching skillRepo call inside
 * request, then forward the result to success or the ApiException to error; both callbacks default
 * to doing nothing.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.net.exception.ApiException

//生成订单
suspend fun SkillViewModel.newOrder(
    params: HashMap<String, Any?>,
    success: (Any) -> Unit = {},
    error: (ApiException) -> Unit = {}
) {
    request<Any> {
        onBlock = { skillRepo.newOrder(params) }
        onSuccess = {
            success(it)
        }
        onError = {
            error(it)
        }
    }
}

//精选陪玩接口
fun SkillViewModel.selectedBuddy(
    map: Map<String, Any>,
    success: (FindBuddyOrderBean?) -> Unit = {},
    error: ((ApiException) -> Unit)? = null
) {
    // Because the result type is nullable, success may receive null when the repository returns no
    // buddy data.
    request<FindBuddyOrderBean?> {
        onBlock = {
            skillRepo.selectedBuddy(map)
        }
        onSuccess = {
            success(it)
        }
        onError = {
            // the error callback is optional here
            error?.invoke(it)
        }
    }
}
