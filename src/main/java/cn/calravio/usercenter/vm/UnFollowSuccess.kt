/*
 * Adapts a plain success callback into a suspend function forwarding received data.
 */
package cn.calravio.usercenter.vm

internal class UnFollowSuccess(
    private val onSuccess: (Any) -> Unit
) : suspend (Any) -> Unit {

    override suspend operator fun invoke(data: Any) = onSuccess(data)
}
