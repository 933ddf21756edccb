/*
 * Forwards a success result of any type, unchanged, to the stored callback.
 */
package cn.calravio.usercenter.vm

/**
 * 删除技能
 */
internal class DelSkillSuccess(
    private val success: (Any) -> Unit
) {
    suspend operator fun invoke(t: Any) {
        success.invoke(t)
    }
}
