/*
 * Forwards untyped reject-leave success data to the handler given at construction.
 */
package cn.calravio.usercenter.vm

class RejectLeaveGuildSuccess(private val success: (data: Any) -> Unit) {
    operator fun invoke(data: Any) {
        success(data)
    }
}
