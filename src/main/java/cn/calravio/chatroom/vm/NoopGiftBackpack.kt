/*
 * Both functions, one internal and one public, are suspend no-ops returning Unit.
 */
package cn.calravio.chatroom.vm

internal suspend fun noopGiftBackpack() = Unit

suspend fun noOpGiftBackpack() {
}
