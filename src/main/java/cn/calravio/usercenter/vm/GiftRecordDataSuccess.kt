/*
 * Passes the GiftRecordEntity straight to the given success callback, unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GiftRecordEntity

internal fun giftRecordDataSuccess(entity: GiftRecordEntity, success: (GiftRecordEntity) -> Unit) {
    success(entity)
}
