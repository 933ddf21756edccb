/*
 * Fetches user info through the view model's chatRes, passing the map string fixed at
 * construction, and returns that call's result.
 */
package cn.calravio.chatroom.vm

internal class MyUserInfoRequest(
    private val viewModel: ChatGameViewModel,
    private val map: String
) {
    suspend operator fun invoke() = viewModel.chatRes.getUserInfo(map)
}
