/*
 * Forwards any result value to the success callback given at construction.
 */
package cn.calravio.usercenter.vm

class AgreeToJoinTheGuildSuccess(private val success: (Any) -> Unit) {
    operator fun invoke(data: Any) = success(data)
}
