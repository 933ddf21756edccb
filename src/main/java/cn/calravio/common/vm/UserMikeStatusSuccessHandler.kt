/*
 * Adapts a required success callback to a suspend handler; the callback is non-null, so every
 * entity is forwarded.
 */
package cn.calravio.common.vm

import cn.calravio.entity.UserMikeStatusEntity

class UserMikeStatusSuccessHandler(
    private val successCallback: (UserMikeStatusEntity) -> Unit
) : suspend (UserMikeStatusEntity) -> Unit {
    override suspend fun invoke(entity: UserMikeStatusEntity) {
        successCallback.invoke(entity)
    }
}
