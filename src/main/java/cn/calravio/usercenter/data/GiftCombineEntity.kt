/*
 * @Keep stops code shrinking from removing or renaming these nullable, defaulted fields.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep

@Keep
data class GiftCombineEntity(
    val _id:String? = "",
    val name:String? = "",
    val giftNum:Int? = 0,
    val sort: Int? = 0
)
