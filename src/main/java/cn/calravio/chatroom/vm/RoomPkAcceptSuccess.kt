/*
 * Passes the PK accept result map to the callback, then publishes it on the view model.
 */
package cn.calravio.chatroom.vm

class RoomPkAcceptSuccess(val success: (Map<String, Any>) -> Unit, private val model: ChatViewModel){
    suspend operator fun invoke(map: Map<String, Any>){
        success.invoke(map)
        model.roomPkAccept.value = map
    }
}
