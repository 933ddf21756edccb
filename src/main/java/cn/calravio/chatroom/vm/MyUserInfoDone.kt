/*
 * Suspending hook for a completed user-info request; calling it does nothing.
 */
package cn.calravio.chatroom.vm

internal class MyUserInfoDone {
    suspend operator fun invoke() = Unit
}
