/*
 * One public order requirement: game levels, category and zones, plus a mutable selection flag
 * starting false.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.GameCategoryBean

data class PublicOrderRequirements(
    val duan: List<SkillGameLevel>?,
    val type: GameCategoryBean? = null,
    val zone: List<GameZone>? = null,
    var isSelected : Boolean = false,
)
