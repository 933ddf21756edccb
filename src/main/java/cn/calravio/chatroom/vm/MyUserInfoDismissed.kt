/*
 * Suspending hook for a dismissed user-info step; its body performs no work.
 */
package cn.calravio.chatroom.vm

internal class MyUserInfoDismissed {
    suspend operator fun invoke() = Unit
}
