/*
 * Hands a received block list to the success callback as it is.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.BlockListDTO

class GetBlockListSuccess(
    private val success: (BlockListDTO) -> Unit
) {

    suspend operator fun invoke(dto: BlockListDTO) {
        success.invoke(dto)
    }
}
