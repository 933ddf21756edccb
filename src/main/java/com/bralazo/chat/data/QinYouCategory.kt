/*
 * Plain data record of one category's id, name, sort order, status, update time and images.
 */
package com.bralazo.chat.data

data class QinYouCategory(
    val categoryId: String,
    val name: String,
    val sort: Int,
    val status: String,
    val updateTime: Long,
    val levelBgImg: String?,  // 可为空
    val coverImg: String?         // 可为空
) {

}
