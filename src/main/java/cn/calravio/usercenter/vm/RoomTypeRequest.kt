/*
 * Invoking suspends and returns the result of rep.getRoomType() on the view model.
 */
package cn.calravio.usercenter.vm

class RoomTypeRequest(private val viewModel: GuildViewModel) {
    suspend operator fun invoke() = viewModel.rep.getRoomType()
}
