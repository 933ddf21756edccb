/*
 * Passes received data unchanged to the success callback given at construction.
 */
package cn.calravio.usercenter.vm

class FindBuddySkillServiceOpenSuccess(private val success: (Any) -> Unit) {
    operator fun invoke(data: Any) {
        success.invoke(data)
    }

}
