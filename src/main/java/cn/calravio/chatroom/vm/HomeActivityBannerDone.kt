/*
 * Suspending callback for a finished home banner step; it returns Unit and has no effect.
 */
package cn.calravio.chatroom.vm

internal class HomeActivityBannerDone {
    suspend operator fun invoke() = Unit
}
