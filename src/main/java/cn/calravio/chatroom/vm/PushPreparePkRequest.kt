/*
 * Suspends on model.chatRes.pushPreparePK with the map given at construction and returns its
 * ApiResponse; the map's values may be null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRootEntity
import cn.calravio.common.net.ApiResponse

internal class PushPreparePkRequest(
    private val model: ChatViewModel,
    private val map: Map<String, Any?>
) {
    suspend operator fun invoke(): ApiResponse<PkRootEntity> = model.chatRes.pushPreparePK(map)
}
