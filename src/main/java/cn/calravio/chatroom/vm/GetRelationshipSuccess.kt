/*
 * Publishes a successful relationship lookup's result map to the view model's getRelationship
 * holder.
 */
package cn.calravio.chatroom.vm

class GetRelationshipSuccess(private val vm: ChatViewModel) :
    suspend (Map<String, Any>) -> Unit {
    override suspend fun invoke(variant: Map<String, Any>) {
        vm.getRelationship.value=variant
    }
}
