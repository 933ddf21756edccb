package cn.calravio.chatroom.utils

/**
 * Identity on Boolean: invoke(true) returns true and invoke(false) returns false.
 */
object PlayNormalGiftTrackIndex : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean  = value
}
