/*
 * Passes the GameCategoryDTO straight to the onSuccess callback without reading or changing it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.GameCategoryDTO

private suspend fun getAllSkillTypeInfoSuccess(
    data: GameCategoryDTO,onSuccess:(GameCategoryDTO)->Unit
) {
    onSuccess(data)
}
