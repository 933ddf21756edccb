/*
 * Has an empty body, so calling it changes no state.
 */
package cn.calravio.chatroom.vm

internal fun giftEmoteGuiZuListEmptyCallback() {

}
