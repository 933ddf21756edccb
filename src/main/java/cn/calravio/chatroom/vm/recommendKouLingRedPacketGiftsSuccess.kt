/*
 * Hands the recommendation result, null included, straight to the success callback without storing
 * it in any view-model field.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecommendResult

suspend fun recommendKouLingRedPacketGiftsSuccess(
    success: (PasswordRedPacketRecommendResult?) -> Unit,
    result: PasswordRedPacketRecommendResult?
) {
    success.invoke(result)
}
