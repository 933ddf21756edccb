/*
 * Level record whose fields are all nullable and have no defaults, so each must be passed
 * explicitly when constructing it.
 */
package com.bralazo.chat.data

data class Level(
    val levelId: String?,
    val category: String?,
    val level: Int?,
    val levelUpGift: String?,
    val levelUpGiftNum: Int?,
    val levelUpQinMiValue: Int?,
    val nextLevel: Int?,
    val removeDiamond: Int?,
    var style: String?,
    val nameBgImg: String?,
    val levelNameBgImg: String?,
    val backgroundImg: String?,
    val dayCountBgImg: String?,
    val textColor: String?,
    val updateTime: Long?
)
