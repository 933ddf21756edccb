/*
 * Parcelable level entry whose mutable isSelected flag starts false and is never null.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SkillGameLevel(
    var duan: Int? = 0,
    var type: Int? = 0,
    var name: String? = "",
    var isSelected: Boolean = false,
): Parcelable
