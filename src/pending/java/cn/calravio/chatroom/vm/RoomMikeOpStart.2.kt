package cn.calravio.chatroom.vm

internal class RoomMikeOpStart (private val start:(()->Unit)?) : suspend () -> Unit {

    override suspend fun invoke(){
        // A null start callback makes this a no-op.
        start?.invoke()
    }

}
