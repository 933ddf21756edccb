/*
 * Stores the parsed relationship map in getRelationship, overwriting the previous value.
 */
package cn.calravio.chatroom.vm

fun ChatViewModelAuction.publishRelationship(parseResult: Map<String, Any>) {
    getRelationship.value = parseResult
}
