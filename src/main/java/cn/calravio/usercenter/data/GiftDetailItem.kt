/*
 * @Keep, Serializable gift entry; num is a String, unlike GiftCombineEntity's Int giftNum.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GiftDetailItem(
    val giftId:String? = "",//礼物id
    val giftName:String? = "",//礼物名字
    val coverUrl:String? = "",//礼物地址
    val num:String? = ""
): Serializable
