/*
 * Stores a successfully fetched map in getRelationship.value, replacing any earlier value.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatGameViewModel.onRelationshipSuccess(map: Map<String, Any>) {
    getRelationship.value = map
}
