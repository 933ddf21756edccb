/*
 * Forwards an untyped Any result to the success callback without casting or checking it.
 */
package cn.calravio.usercenter.vm

private fun describeFaceVerifySuccess(success: (Any) -> Unit, data: Any){
    success(data)
}
