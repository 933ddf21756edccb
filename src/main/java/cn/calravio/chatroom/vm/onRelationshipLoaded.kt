/*
 * Assigns the loaded relationship map to the view model's getRelationship holder.
 */
package cn.calravio.chatroom.vm

internal fun onRelationshipLoaded(viewModel: ChatViewModel2, relationship: Map<String, @JvmSuppressWildcards Any>) {
    viewModel.getRelationship.value = relationship
}
