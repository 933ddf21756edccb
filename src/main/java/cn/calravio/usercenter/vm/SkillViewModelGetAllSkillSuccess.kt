/*
 * Hands the SkillInfoBeanDTO straight to the onSuccess callback without reading or changing it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.SkillInfoBeanDTO

private suspend fun getAllSkillSuccess(
    data: SkillInfoBeanDTO,onSuccess:(SkillInfoBeanDTO)->Unit
) {
    onSuccess(data)
}
