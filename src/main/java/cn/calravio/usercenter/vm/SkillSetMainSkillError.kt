/*
 * Runs skillRepo.setMainSkill through SkillViewModel's request, handing the result to success or
 * the ApiException to error; both default to no-ops.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

//设置主要技能
fun SkillViewModel.setMainSkill(
    params: HashMap<String, Any?>,
    success: (Any) -> Unit = {},
    error: (ApiException) -> Unit = {}
) {
    request<Any> {
        onBlock = {
            skillRepo.setMainSkill(params)
        }
        onSuccess = {
            success(it)
        }
        onError = {
            error(it)
        }
    }
}
