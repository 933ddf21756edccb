/*
 * Wraps an ApiException handler as a suspend-callable operator object.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class BindBankError(val error:(ApiException)->Unit){
    suspend operator fun invoke(e:ApiException)= error(e)
}
