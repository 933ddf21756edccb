/*
 * Fetches getMyWeaDecorate from chatRes for the category fixed at construction.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModel2MyWeaDecorateRequest(private val model: ChatViewModel2, private val category: String) {
    suspend operator fun invoke() = model.chatRes.getMyWeaDecorate(
        category
    )

}
