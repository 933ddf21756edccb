package cn.calravio.chatroom.activity

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GuildGameSelectorRef(activity: GameRoomActivity) :
    FunctionReferenceImpl(0, activity, GameRoomActivity::class.java, "showGuildGameSelector", "showGuildGameSelector()V", 0),
    () -> Unit {
    override fun invoke() {
        (receiver as GameRoomActivity).showGuildGameSelector()
    }
}
