package cn.calravio.chatroom.vm

internal class RoomPkAcceptStart (private val start:()->Unit) : suspend () -> Unit {

    override suspend fun invoke(){
        // Unlike the mike-op variant, this start callback cannot be null.
        start.invoke()
    }

}
