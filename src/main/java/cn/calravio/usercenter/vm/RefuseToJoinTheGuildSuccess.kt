/*
 * Forwards untyped refuse-to-join success data to the handler given at construction.
 */
package cn.calravio.usercenter.vm

class RefuseToJoinTheGuildSuccess(private val success: (data: Any) -> Unit) {
    operator fun invoke(data: Any) {
        success(data)
    }
}
