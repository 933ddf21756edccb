/*
 * Returns its Boolean argument unchanged, for use as a predicate.
 */
package cn.calravio.chatroom.utils

val normalGiftIndexIdentity : (value: Boolean) -> Boolean = {
    it
}
