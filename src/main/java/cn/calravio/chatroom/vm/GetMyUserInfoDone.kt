/*
 * Declares a suspending, argument-less callback type that is called with the invoke operator.
 */
package cn.calravio.chatroom.vm

internal fun interface GetMyUserInfoDone {
    suspend operator fun invoke()
}
