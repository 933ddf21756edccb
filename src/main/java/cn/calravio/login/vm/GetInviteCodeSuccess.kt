/*
 * Hands the response map unchanged to the success callback and does nothing else.
 */
package cn.calravio.login.vm

suspend fun GetInviteCodeSuccess(value: Map<String, Any?>, success: (Map<String, Any?>) -> Unit){
    success(value)
}
