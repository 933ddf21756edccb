/*
 * Both the function and the class's invoke operator have empty bodies, so calling either does
 * nothing.
 */
package cn.calravio.chatroom.vm

internal suspend fun onHomeActivityBannerEmpty() {
}

internal class HomeActivityBannerEmpty() {
    suspend operator fun invoke() {
    }

}
