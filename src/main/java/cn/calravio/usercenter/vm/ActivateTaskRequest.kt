/*
 * The suspending invoke returns the result of viewModel.rep.activateTask() and adds no error
 * handling.
 */
package cn.calravio.usercenter.vm

class ActivateTaskRequest(private val viewModel: GuildViewModel) {
    suspend operator fun invoke() = viewModel.rep.activateTask()
}
