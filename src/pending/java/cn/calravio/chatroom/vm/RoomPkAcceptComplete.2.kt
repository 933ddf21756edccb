package cn.calravio.chatroom.vm

internal class RoomPkAcceptComplete (private val complete: () -> Unit) : suspend () -> Unit {

    override suspend fun invoke(){
        // Unlike the mike-op variant, this complete callback cannot be null.
        complete.invoke()
    }

}
