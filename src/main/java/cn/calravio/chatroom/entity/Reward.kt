/*
 * Parcelable reward record with covers and card rewards; its type string can mark it special.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Reward(
    var categoryId: String? = null,
    var name: String? = null,
    var userCover: String? = null,
    var userCover2: String? = null,
    var coverImg: String? = null,
    val cardRewardL: List<CardRewardL>? = null,
    var type: String? = null,
) :Parcelable{
    fun isSpecial():Boolean{
        // A null type compares unequal, so this returns false.
        return "special"==type
    }
}
