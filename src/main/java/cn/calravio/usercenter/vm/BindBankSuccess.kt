/*
 * Wraps a nullable-result callback as a suspend-callable operator object.
 */
package cn.calravio.usercenter.vm

class BindBankSuccess(
    val success:(Any?)->Unit
){
    suspend operator fun invoke(result:Any?)=success(result)
}
