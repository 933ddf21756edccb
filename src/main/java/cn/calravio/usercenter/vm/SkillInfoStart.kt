/*
 * Wraps an optional start callback as a suspending function; a null callback makes it a no-op.
 */
package cn.calravio.usercenter.vm

internal class SkillInfoStart(
    private val start: (() -> Unit)?
) : suspend () -> Unit {
    override suspend fun invoke() {
        start?.invoke()
    }
}
