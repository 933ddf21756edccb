/*
 * A suspend invoke that hands the result to the plain success lambda.
 */
package cn.calravio.usercenter.vm

/**
 * 显示技能招呼
 */
internal class DisplaySkillGreetSuccess(
    private val success: (Any) -> Unit
) {
    suspend operator fun invoke(t: Any) {
        success.invoke(t)
    }
}
