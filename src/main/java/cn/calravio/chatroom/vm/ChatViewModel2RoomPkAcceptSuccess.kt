/*
 * Gives the accepted PK's map to the success callback, then stores the same map in roomPkAccept.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModel2RoomPkAcceptSuccess (private val model: ChatViewModel2,private  val success: (Map<String, Any>)-> Unit) : suspend (Map<String, Any>) -> Unit {

    override suspend fun invoke(bean: Map<String, Any>) {
        success.invoke(bean)
        model.roomPkAccept.value = bean
    }

}
