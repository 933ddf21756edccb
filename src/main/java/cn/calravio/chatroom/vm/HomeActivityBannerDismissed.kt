/*
 * Suspending callback for a dismissed home banner; calling it does nothing.
 */
package cn.calravio.chatroom.vm

internal class HomeActivityBannerDismissed {
    suspend operator fun invoke() = Unit
}
