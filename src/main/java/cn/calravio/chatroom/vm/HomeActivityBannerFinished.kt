/*
 * Invoking it does nothing: it holds no model and changes no state.
 */
package cn.calravio.chatroom.vm

internal class HomeActivityBannerFinished() {
    suspend operator fun invoke() {
    }

}
