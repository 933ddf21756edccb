/*
 * Wraps the service's room generation check as a function from a generation number to Boolean.
 */
package cn.calravio.chatroom.chat

internal class MainDispatchGenerationCheck(
    private val service: ChatRoomServiceV2
) : (Long) -> Boolean {
    override fun invoke(generation: Long): Boolean {
        return service.isRoomGenerationCurrent(generation)
    }
}
