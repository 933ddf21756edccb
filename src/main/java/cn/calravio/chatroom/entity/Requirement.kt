/*
 * Groups optional match filters for category, sex, zone and duan, each null unless given.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.GameCategoryBean

data class Requirement(
    val category: GameCategoryBean? = null,
    val sex: List<Int>? = null,
    val zone: List<GameZone>? = null,
    val duan: SkillGameLevel? = null,
    val note: String? = ""
)
