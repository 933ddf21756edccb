/*
 * Hands a fetched gift-send inlet entity to the required success callback, unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.GiftSendInletEntity

class FetchSendGiftInletSuccess(
    private val success: (GiftSendInletEntity) -> Unit
) {

    suspend operator fun invoke(entity: GiftSendInletEntity) {
        success.invoke(entity)
    }
}
