/*
 * The suspending invoke returns whatever viewModel.rep.abandonTask() returns and adds no handling
 * of its own.
 */
package cn.calravio.usercenter.vm

class AbandonTaskRequest(private val viewModel: GuildViewModel) {
    suspend operator fun invoke() = viewModel.rep.abandonTask()
}
