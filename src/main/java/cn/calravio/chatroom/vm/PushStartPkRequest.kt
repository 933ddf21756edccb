/*
 * Suspends on model.chatRes.pushStartPk with the HashMap given at construction and returns its
 * ApiResponse; its values are non-null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRootEntity
import cn.calravio.common.net.ApiResponse

internal class PushStartPkRequest(
    private val model: ChatViewModel,
    private val map: HashMap<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<PkRootEntity> = model.chatRes.pushStartPk(map)
}
