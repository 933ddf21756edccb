/*
 * Identity predicate that returns its Boolean unchanged, so true gives true.
 */
package cn.calravio.chatroom.utils

// 原样返回传入布尔值的恒等函数
internal object GiftTrackIndexIdentity : (Boolean) -> Boolean {
    override fun invoke(entry: Boolean): Boolean = entry
}
