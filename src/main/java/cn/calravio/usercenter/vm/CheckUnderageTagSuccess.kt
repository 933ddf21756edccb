/*
 * Wraps an UnderageTagEntity callback as a suspend-callable object; invoke passes the result on
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.UnderageTagEntity

/**
 * 校验是否未成年成功
 * @property success Function1<UnderageTagEntity, Unit>
 */
class CheckUnderageTagSuccess(
    val success:(UnderageTagEntity)->Unit
){
    suspend operator fun invoke(result: UnderageTagEntity)= success(result)
}
