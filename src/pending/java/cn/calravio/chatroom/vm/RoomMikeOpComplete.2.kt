package cn.calravio.chatroom.vm

internal class RoomMikeOpComplete (private val complete: (() -> Unit)?) : suspend () -> Unit {

    override suspend fun invoke(){
        // A null complete callback makes this a no-op.
        complete?.invoke()
    }

}
