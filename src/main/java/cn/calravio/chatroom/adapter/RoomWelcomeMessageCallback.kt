/*
 * Singleton, so every caller shares one instance that ignores any value, including null.
 */
package cn.calravio.chatroom.adapter

// 欢迎消息的回调，结果无需处理
internal object RoomWelcomeMessageCallback : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {}
}
