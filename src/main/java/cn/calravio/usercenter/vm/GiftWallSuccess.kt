/*
 * Wraps a plain gift wall success callback as a suspend handler that passes the data through
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.UerGiftWallDTO

internal fun giftWallSuccess(success: (UerGiftWallDTO) -> Unit): suspend (UerGiftWallDTO) -> Unit = { data ->
    success.invoke(data)
}
