/*
 * Hands the received data straight to the success callback, with no conversion.
 */
package cn.calravio.usercenter.vm

fun acceptOrderSuccess(success: (Any) -> Unit, data: Any) {
   success(data)
}
