/*
 * Passes the block-info DTO unchanged to the given success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.BlockInfoDTO

internal fun blockInfoSuccess(dto: BlockInfoDTO, success: (BlockInfoDTO) -> Unit) {
    success.invoke(dto)
}
